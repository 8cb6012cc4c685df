/*
 * Lists a course's installments from the JSON stored under COURSE_INSTALLMENT_MODEL and sells the
 * ones the user has chosen. The pay button runs payInstallments, which stops when nothing is
 * chosen and may show the add-on sheet. showPaymentDialog may then show the book sheet, and
 * startPayment totals the chosen installments and opens the payment sheet. The add-on choice lives
 * in upSellSelectedItems, filled by onCartToggled and handed to the payment model, while
 * selectedBook and paymentsBinding hold the latest book choice and payment sheet.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseUpSellAdapter;
import app.adapter.InstallmentViewHolder;
import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;

/**
 * The installments of a course (COURSE_INSTALLMENT_MODEL): the user selects the next unpaid ones in
 * order (ClickActionHandler kind 15) and pays for them, after the course's add-ons
 * (DispatchClickListener kind 1) and its book (ClickActionHandler kind 0, ClickDispatcher kind 2).
 */
public class CourseInstallmentActivity extends BaseActivity implements CourseView, CourseActionListener,
        CourseUpSellAdapter.UpSellListener {
    public static final int REQUEST_CODE = 1001;
    public SharedPreferences sharedpreferences;
    public CourseModel courseModel;
    public CourseModel selectedCourseModel;
    /**
     * Nothing in this class adds to it; the rows get the activity itself. Its order is the order
     * in which installment numbers appear in the payment title and number string.
     */
    public final List<CourseInstallationModel> selectedInstallments = new ArrayList<>();
    /** The number of the last installment paid, 0 when none is. */
    public int lastPaidInstallmentNo;
    /** 1 when the course's book is ordered with the installments. */
    public int selectedBook;
    public BottomSheetDialog upSellDialog;
    /**
     * Maps an add-on id to its discount price. The same map goes to the add-on adapter and into
     * the payment model, so every toggle shows up in the next payment.
     */
    public final ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    /**
     * Set by each startPayment, so onDiscountApplied acts on the latest payment sheet; it is null
     * until the first one opens.
     */
    public PaymentsBinding paymentsBinding;
    private PlayBillingHelper playBillingHelper;
    private CustomPaymentViewModel customPaymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_installment);
        // Only an alias of the inherited preferences object, so reads through either name see the
        // same values.
        sharedpreferences = sharedPreferences;
        // Both fields end up as the same parsed object. The screen needs this preference to hold a
        // course's JSON before it starts, because the course name is read on the next line.
        courseModel = selectedCourseModel = new Gson().fromJson(sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        playBillingHelper = new PlayBillingHelper(this, this);
        ((TextView) findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        // Taken once; the adapter counts and binds from this same list.
        List<CourseInstallationModel> installments = courseModel.getInstallationModels();
        RecyclerView recycler = findViewById(R.id.installment_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerView.Adapter<InstallmentViewHolder>() {
            @NonNull
            @Override
            public InstallmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row holder gets the activity, which gives it the public selection state.
                return new InstallmentViewHolder(CourseInstallmentActivity.this,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_installment, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InstallmentViewHolder holder, int position) {
                holder.bind(installments.get(position));
            }

            @Override
            public int getItemCount() {
                return installments.size();
            }
        });
        findViewById(R.id.pay_button).setOnClickListener(view -> payInstallments());
    }

    /** Pays the selected installments: the course's add-ons are offered first, when it has any. */
    private void payInstallments() {
        // Without this guard startPayment would build a payment with total 0 and an empty number
        // list.
        if (selectedInstallments.isEmpty()) {
            Toast.makeText(this, "Select the installments to pay", Toast.LENGTH_SHORT).show();
            return;
        }
        List<CourseUpSellModel> upSells = selectedCourseModel.getUpSellModelList();
        // A course without add-ons skips the sheet and goes straight to the book step.
        if (AppUtils.isEmptyList(upSells)) {
            showPaymentDialog(selectedCourseModel);
            return;
        }
        View sheet = getLayoutInflater().inflate(R.layout.installment_sheet, null, false);
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(sheet);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText("Add to your course");
        // The adapter gets the shared choice map. Nothing in this class clears it, so add-ons
        // chosen on an earlier opening of the sheet are still in it.
        CourseUpSellAdapter adapter = new CourseUpSellAdapter(this, selectedCourseModel, upSellSelectedItems);
        RecyclerView recycler = sheet.findViewById(R.id.sheet_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.differ.submitList(upSells);
        Button proceed = sheet.findViewById(R.id.sheet_positive);
        proceed.setText("Continue");
        proceed.setOnClickListener(new DispatchClickListener(this, selectedCourseModel, 1));
        // With the second button hidden, the sheet moves on only through Continue; dismissing it
        // keeps the choice but pays nothing.
        sheet.findViewById(R.id.sheet_negative).setVisibility(View.GONE);
        upSellDialog.show();
    }

    @Override
    public void onCartToggled(CourseUpSellModel model, boolean checked, CourseModel course) {
        if (checked) {
            // Keyed by id, so checking an add-on twice keeps one entry, and unchecking it removes
            // that entry.
            upSellSelectedItems.put(model.getId(), model.getDiscountPrice());
        } else {
            upSellSelectedItems.remove(model.getId());
        }
    }

    /** The course's book is offered before paying, when it has one; else the payment opens. */
    public void showPaymentDialog(CourseModel course) {
        // Without a book the book sheet is skipped and the payment opens with book 0.
        if (!AppUtils.hasBook(course)) {
            startPayment(0);
            return;
        }
        View sheet = getLayoutInflater().inflate(R.layout.installment_sheet, null, false);
        BottomSheetDialog bookSelectionDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookSelectionDialog.setContentView(sheet);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(course.getBookModel().getTitle() + "  " + AppUtils.formatPrice(course.getBookModel().getPrice()));
        // The book sheet reuses the add-on layout with its list hidden, leaving a title with the
        // book's name and price plus the two buttons.
        sheet.findViewById(R.id.sheet_recycler).setVisibility(View.GONE);
        Button order = sheet.findViewById(R.id.sheet_positive);
        order.setText("Order the book");
        order.setOnClickListener(new ClickActionHandler(this, bookSelectionDialog, course, 0));
        sheet.findViewById(R.id.sheet_negative).setOnClickListener(new ClickDispatcher(bookSelectionDialog, this, 2));
        bookSelectionDialog.show();
    }

    /** The book is ordered with the installments; its delivery is asked next. */
    public void prepareBookOrder() {
        // Only records the choice and opens nothing. startPayment later sets selectedBook again
        // from its own argument.
        selectedBook = 1;
    }

    /** Opens the payment sheet for the selected installments and add-ons. */
    public void startPayment(int book) {
        // The argument wins over an earlier prepareBookOrder, so startPayment(0) after it clears
        // the book choice.
        selectedBook = book;
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder numbers = new StringBuilder();
        for (CourseInstallationModel installment : selectedInstallments) {
            // Each amount is a string parsed after trimming, and BigDecimal keeps the decimal sum
            // exact.
            total = total.add(new BigDecimal(installment.getInsAmount().trim()));
            // Numbers are comma-joined in selection order, so installments 2 and 3 give "2,3".
            numbers.append(numbers.length() == 0 ? "" : ",").append(installment.getInsNo());
        }
        CourseModel course = selectedCourseModel;
        // A folder-wise course ("1") pays as FolderCourse and any other as Course. For the price,
        // "1500.00" plus "500.00" sums to 2000.00; stripTrailingZeros gives 2E+3, which
        // toPlainString turns into "2000", while "750.50" alone gives "750.5". The plan id is the
        // stored COURSE_SELECTED_PRICE_PLAN_ID, or empty when none was stored.
        DialogPaymentModel payment = new DialogPaymentModel(course.getId(), "1".equals(course.getFolderWiseCourse()) ? PurchaseType.FolderCourse : PurchaseType.Course,
                course.getCourseName() + " - installments " + numbers, course.getCourseThumbnail(),
                total.stripTrailingZeros().toPlainString(),
                null, course.getMrp(), null, 0, book, course.getTest_series_id(), upSellSelectedItems, "", numbers.toString(),
                false, null, null, sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));
        // A fresh binding for each payment sheet, kept so that a later discount lands on this
        // sheet.
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        new PaymentDialogHelper(this, playBillingHelper).showPaymentOptions(paymentsBinding, payment, customPaymentViewModel, this, this, null);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // Applies the discount to the binding of the last payment sheet opened.
        applyDiscount(paymentsBinding, discount);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
