/*
 * Shows one course, chosen by the "id" extra, on top of CoursePurchaseActivity. onCreate binds a
 * CourseItemHolder to the course card and asks courseViewModel for all courses. The load callbacks
 * reach showCourses, which finds the match, stores it in courseModel with its GST-inclusive price,
 * and binds it to the card. startPurchase first offers up-sells through the base class, and only
 * if none are offered does it choose a path. Compulsory study material is bought with the course,
 * optional material is offered in a bottom sheet, and a course without material goes straight to
 * payment. The three-argument purchase methods use the stored courseModel, so they depend on
 * showCourses having found the course.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StoreOrderModel;

import java.util.List;

import app.binding.StudyMaterialDialogBinding;
import app.listener.AllCoursesView;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;
import app.util.AppUtils;
import logging.AppLogger;

/**
 * One course opened from a slider, pop-up or notification by its "id" extra: its name, text and
 * price, with buy, demo and installment buttons in the bottom bar.
 */
public class SliderCourseActivity extends CoursePurchaseActivity implements AllCoursesView {
    public LinearLayout bottomLayout;
    public double coursePrice;
    public int selectedFilter;
    public CourseItemHolder holder;

    @Override
    protected int contentLayout() {
        // Only the layout id is given here. onCreate looks up its views after super.onCreate
        // returns.
        return R.layout.activity_slider_course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomLayout = findViewById(R.id.bottom_layout);
        holder = new CourseItemHolder(this, findViewById(R.id.course_card));
        // The start and search arguments are ignored by loadCourses; only the filter is stored.
        loadCourses(0, selectedFilter, null);
    }

    /** Loads the courses and shows the one the intent names. */
    public void loadCourses(int start, int filter, String search) {
        selectedFilter = filter;
        // Always fetches the full list. Narrowing it to one course happens in showCourses, by id.
        courseViewModel.fetchAllCourses(this);
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        // Compared with equals on the course id, so a missing extra matches no course and ends in
        // the no-data toast.
        String id = getIntent().getStringExtra("id");
        for (CourseModel course : courses) {
            if (course.getId().equals(id)) {
                courseModel = course;
                // A GST-inclusive price string such as "118.00" becomes 118.0. A price that is not
                // numeric throws NumberFormatException here.
                coursePrice = Double.parseDouble(AppUtils.getPriceWithGst(course));
                holder.bind(course);
                // The first matching course wins, and returning here skips the no-data toast.
                return;
            }
        }
        Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // Both load callbacks lead to the same lookup in showCourses.
        showCourses(courses);
    }

    @Override
    public void showNoNetwork() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openMainMenu() {
        finish();
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    /** Buys the shown course. */
    public void startPurchase(CourseModel course, String id, String itemType) {
        // offerUpSells returning true means the up-sell sheet took over; its choice comes back
        // through ClickDispatcher case 9.
        if (!offerUpSells(course, new ClickDispatcher(this, course, 9))) {
            // Study material counts as compulsory only when the flag is the string "1".
            if (AppUtils.hasStudyMaterial(course) && "1".equals(course.getStudyMaterialCompulsory())) {
                // Passes 1 as studyMaterialSelected, so compulsory material is always paid for
                // with the course.
                startPurchase(1, 0, null);
            } else if (AppUtils.hasStudyMaterial(course)) {
                offerStudyMaterial(course);
            } else {
                showPaymentDialog(course, 0, 0, null);
            }
        }
    }

    /** Offers the course's study material before paying: Add takes it, Skip pays for the course alone. */
    private void offerStudyMaterial(CourseModel course) {
        StudyMaterialDialogBinding binding = StudyMaterialDialogBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
        sheet.setContentView(binding.root);
        binding.title.setText(course.getStudyMaterial().getTitle());
        binding.price.setText(course.getStudyMaterial().getPrice());
        // Add goes through DispatchClickListener case 8 with the sheet, so that listener can close
        // it.
        binding.primaryButton.setOnClickListener(new DispatchClickListener(this, sheet, 8));
        binding.secondaryButton.setOnClickListener(v -> {
            sheet.dismiss();
            // The sheet is dismissed before the payment dialog opens, with 0 meaning no study
            // material.
            startPurchase(0, 0, null);
        });
        sheet.show();
    }

    public void startPurchase(int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        showPaymentDialog(courseModel, studyMaterialSelected, bookSelected, bookUser);
    }

    /**
     * Does the same as the three-argument startPurchase, paying for the stored courseModel.
     */
    public void proceedToPayment(int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        showPaymentDialog(courseModel, studyMaterialSelected, bookSelected, bookUser);
    }

    /** After the up-sell sheet: opens the course when bought, else pays for it. */
    public void openCourse(int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        // Hands the stored course to the base class's four-argument openCourse.
        openCourse(courseModel, studyMaterialSelected, bookSelected, bookUser);
    }

    /** Records what the user did with the course. */
    public void trackEvent(String event, int itemType, int itemId, boolean purchased) {
        // The event goes through a format string, so ("purchase", 1, 42, true) logs "purchase:
        // type 1, item 42, purchased true".
        AppLogger.log("%s: type %d, item %d, purchased %b", event, itemType, itemId, purchased);
    }
}
