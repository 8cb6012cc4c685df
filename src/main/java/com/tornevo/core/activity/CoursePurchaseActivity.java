package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.HashMap;
import java.util.List;

import app.adapter.CourseUpSellAdapter;
import app.binding.CourseTabsBinding;
import app.binding.PaymentsBinding;
import app.binding.UpSellDialogBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.listener.FolderCourseListener;
import app.listeners.CustomPaymentListener;
import app.ui.listeners.CustomAppCompatActivity;
import app.ui.listeners.FolderPagerAdapter;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;

/**
 * The course screens that sell what they list: one course container, the up-sells chosen on the
 * up-sell sheet, and the payment sheet a course is bought through.
 */
public abstract class CoursePurchaseActivity extends CustomAppCompatActivity implements CourseView, CourseActionListener,
        CourseUpSellAdapter.UpSellListener {
    public SharedPreferences sharedpreferences;
    public SharedPreferences preferences;
    /** The up-sell sheet shown before paying; its buttons save the choice and pay. */
    public BottomSheetDialog upSellDialog;
    public final HashMap<String, String> upSellSelectedItems = new HashMap<>();
    /** The same choice under the name some sheets use. */
    public final HashMap<String, String> upSellItems = upSellSelectedItems;
    public CourseModel courseModel;
    public int isBookSelected;
    public int selectedPosition;
    public CourseViewModel courseViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public PaymentViewModel paymentViewModel;
    public PaymentViewModel discountViewModel;
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    /** Told the outcome of an order made here. */
    public CustomPaymentListener paymentListener = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = sharedPreferences;
        preferences = sharedPreferences;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        discountViewModel = paymentViewModel;
        playBillingHelper = new PlayBillingHelper(this, this);
        upSellDialog = new BottomSheetDialog(this);
        setContentView(contentLayout());
    }

    /** The screen's layout; the default holds the container that showFragment fills. */
    protected int contentLayout() {
        return R.layout.activity_course_container;
    }

    /**
     * Shows a screen over the container's current one (a form such as the address step removes
     * itself when done); without arguments it gets the intent's extras.
     */
    public void showFragment(Fragment fragment) {
        if (fragment.getArguments() == null) {
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        }
        getSupportFragmentManager().beginTransaction().add(R.id.course_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Offers the course's add-ons on the up-sell sheet, whose button then runs confirm (the
     * screen's own dispatcher case); false, and no sheet, when the course has none. Either way the
     * add-ons of an earlier purchase are forgotten.
     */
    public boolean offerUpSells(CourseModel course, View.OnClickListener confirm) {
        upSellSelectedItems.clear();
        if (AppUtils.isEmptyList(course.getUpSellModelList())) {
            return false;
        }
        UpSellDialogBinding binding = UpSellDialogBinding.inflate(getLayoutInflater());
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(binding.root);
        CourseUpSellAdapter adapter = new CourseUpSellAdapter(this, course, upSellSelectedItems);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        binding.totalPriceText.setText("Total Price : ₹ " + AppUtils.planPrice(course));
        binding.buyButton.setOnClickListener(confirm);
        upSellDialog.show();
        return true;
    }

    @Override
    public void onCartToggled(CourseUpSellModel model, boolean checked, CourseModel course) {
        if (checked) {
            upSellSelectedItems.put(model.getId(), model.getDiscountPrice());
        } else {
            upSellSelectedItems.remove(model.getId());
        }
    }

    /** A bought course opens its contents; any other goes to payment. */
    public void openCourse(CourseModel course) {
        if ("1".equals(course.getIsPaid())) {
            Z6(course);
        } else {
            showPaymentDialog(course, 0, 0, null);
        }
    }

    public void openCourse(CourseModel course, int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        if ("1".equals(course.getIsPaid())) {
            openCourse(course);
        } else {
            showPaymentDialog(course, studyMaterialSelected, bookSelected, bookUser);
        }
    }

    public void proceedToPayment(CourseModel course, int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        showPaymentDialog(course, studyMaterialSelected, bookSelected, bookUser);
    }

    /** The payment sheet for the course, with the chosen up-sells and price plan. */
    public void showPaymentDialog(CourseModel course, int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        showPaymentDialog(course, PurchaseType.Course, studyMaterialSelected, bookSelected);
    }

    public void showPaymentDialog(CourseModel course, PurchaseType type, int studyMaterialSelected, int bookSelected) {
        courseModel = course;
        DialogPaymentModel model = new DialogPaymentModel(course.getId(), type, course.getCourseName(),
                course.getCourseThumbnail(), AppUtils.planPrice(course).replace("EMI - ", ""), course.getPriceWithoutGst(),
                course.getMrp(), course.getPriceKicker(), studyMaterialSelected, bookSelected, course.getTest_series_id(),
                new HashMap<>(upSellSelectedItems), "", null, false, null, null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));
        playBillingHelper.openPayment(model, this);
    }

    /**
     * Shows the selected folder course as tabs (overview, contents, demo ...), each page getting
     * the course id and whether it is bought.
     */
    public void showFolderCourseTabs(String... titles) {
        CourseTabsBinding binding = CourseTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FolderPagerAdapter pagerAdapter = new FolderPagerAdapter(getSupportFragmentManager());
        Bundle pages = new Bundle();
        pages.putString("courseid", courseModel.getId());
        pages.putString("vod_course_id", courseModel.getId());
        pages.putString("isPurchased", courseModel.getIsPaid());
        pages.putBoolean("isFolderCourse", true);
        pagerAdapter.bundle = pages;
        for (String title : titles) {
            pagerAdapter.addTitle(title);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setTitle(courseModel.getCourseName());
    }

    /** Finds the folder course the intent names ("id"), else takes the one last selected, then runs the step. */
    public void loadFolderCourse(Runnable then) {
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        CourseModel selected = folderCourseViewModel.getSelectedCourse();
        String id = getIntent().getStringExtra("id");
        if (id == null || (selected != null && id.equals(selected.getId()))) {
            courseModel = selected;
            then.run();
            return;
        }
        folderCourseViewModel.getFolderCourses(new FolderCourseListener() {
            /** The offset of the page being searched: the course may be on any page. */
            int start = 0;

            @Override
            public void onCoursesLoaded(List<? extends CourseModel> courses, int page) {
                for (CourseModel course : courses) {
                    if (id.equals(course.getId())) {
                        folderCourseViewModel.setSelectedCourse(course);
                        courseModel = course;
                        then.run();
                        return;
                    }
                }
                if (!courses.isEmpty()) {
                    start += courses.size();
                    folderCourseViewModel.getFolderCourses(this, start);
                    return;
                }
                showMessage(getString(R.string.no_data_available));
                finish();
            }

            @Override
            public void showFolderFilterOne(List<? extends CourseModel> courses, boolean horizontal) {
            }

            @Override
            public void showFolderFilterTwo(List<? extends CourseModel> courses, boolean horizontal) {
            }

            @Override
            public void showFolderFilterThree(List<? extends CourseModel> courses, boolean horizontal) {
            }
        }, 0);
    }

    /** The course asks for Aadhaar first: the user is sent to upload it. */
    public void showAadharDialog(CourseModel course) {
        new AlertDialog.Builder(this)
                .setMessage("Aadhaar verification is required for this course")
                .setPositiveButton("Verify", (dialog, which) -> startActivity(new Intent(this, AadhaarActivity.class).putExtra("courseId", course.getId())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows one of the screen's hidden buttons (buy, back, search), with what its tap does. */
    public void showButton(int id, View.OnClickListener action) {
        View button = findViewById(id);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(action);
    }

    /** The course's contents open, unlocked only as far as the course says it is bought. */
    public void Z6(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", course.getId());
        intent.putExtra("testid", course.getTest_series_id());
        intent.putExtra("isPurchased", course.getIsPaid());
        startActivity(intent);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        showMessage(discount.getCouponMessage());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
