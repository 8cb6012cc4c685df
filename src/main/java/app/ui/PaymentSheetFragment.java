/*
 * Shows a course's name and price from the "courseModel" argument and offers its buy options. The
 * buy button opens a bottom sheet with two buttons: pay now, and buy with the book, which shows
 * only when the course has a book. startPayment packs the course, the isBookSelected flag and the
 * stored price plan into a DialogPaymentModel and opens PaymentDialogHelper's payment options.
 * That step also keeps the payments binding, which onDiscountApplied later updates, so a discount
 * can only be shown after startPayment has run.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.adapter.ActionClickListener2;
import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.listeners.PdfOptionClickListener;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;

/**
 * A course's buy options (argument "courseModel"): go to the course on the host screen
 * (ActionClickListener2 kind 3), or buy it, now (kind 4) or with its book (PdfOptionClickListener's
 * last kind).
 */
public final class PaymentSheetFragment extends BaseFragment implements CourseView, CourseActionListener {
    /** The buy option picked: 1 pays for the course now. */
    public int selectedOption;
    /** 1 when the course's book is bought with it. */
    public int isBookSelected;
    /**
     * Set from the arguments in onCreateView; every later step reads the course from here.
     */
    private CourseModel course;
    /**
     * Null until startPayment inflates it.
     */
    private PaymentsBinding paymentsBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_sheet, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        course = (CourseModel) requireArguments().getSerializable("courseModel");
        ((TextView) view.findViewById(R.id.course_name)).setText(course.getCourseName());
        ((TextView) view.findViewById(R.id.total_price)).setText(AppUtils.formatPrice(course.getPrice()));
        // Kind 3 of ActionClickListener2 gets this fragment and the course.
        view.findViewById(R.id.open_button).setOnClickListener(new ActionClickListener2(this, course, 3));
        view.findViewById(R.id.buy_button).setOnClickListener(v -> showBuyOptions());
        return view;
    }

    private void showBuyOptions() {
        // Inflated with no parent because the BottomSheetDialog becomes its parent through
        // setContentView.
        View sheet = getLayoutInflater().inflate(R.layout.installment_sheet, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
        dialog.setContentView(sheet);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(course.getCourseName());
        // The shared sheet layout's list is not used here, so only the title and the two buttons
        // show.
        sheet.findViewById(R.id.sheet_recycler).setVisibility(View.GONE);
        Button payNow = sheet.findViewById(R.id.sheet_positive);
        payNow.setText("Pay now");
        // The listener gets the dialog, not the course; the course stays in this fragment's field.
        payNow.setOnClickListener(new ActionClickListener2(this, dialog, 4));
        Button withBook = sheet.findViewById(R.id.sheet_negative);
        withBook.setText("Buy with the book");
        // AppUtils.hasBook decides whether the second option exists at all.
        withBook.setVisibility(AppUtils.hasBook(course) ? View.VISIBLE : View.GONE);
        withBook.setOnClickListener(new PdfOptionClickListener(this, dialog, null, 29));
        dialog.show();
    }

    /** Opens the payment sheet for the course. */
    public void startPayment() {
        // Both prices, with and without GST, go in along with the MRP, and isBookSelected carries
        // the book choice into the payment. The last argument is the price plan id saved under
        // COURSE_SELECTED_PRICE_PLAN_ID, or "" when none was stored.
        DialogPaymentModel payment = new DialogPaymentModel(course.getId(), PurchaseType.Course, course.getCourseName(),
                course.getCourseThumbnail(), AppUtils.getPriceWithGst(course), course.getPriceWithoutGst(), course.getMrp(),
                course.getPriceKicker(), 0, isBookSelected, course.getTest_series_id(), null, "", null, false, null, null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));
        // Kept in the field so that a later onDiscountApplied can redraw the same payment views.
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        // ViewModelProvider(this) scopes the payment view model to this fragment, and the fragment
        // is passed twice, once as the CourseView and once as the CourseActionListener.
        new PaymentDialogHelper(requireContext(), new PlayBillingHelper(requireActivity(), this)).showPaymentOptions(paymentsBinding,
                payment, new ViewModelProvider(this).get(CustomPaymentViewModel.class), this, this, null);
    }

    /** The book's delivery is asked first (BookOrderDetailActivity), which then goes on to the payment. */
    public void proceedWithBook() {
        // Uses the same "courseModel" key as this fragment's own argument, with "frompaid" set to
        // "1".
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseModel", course);
        bundle.putString("frompaid", "1");
        startActivity(new Intent(requireContext(), BookOrderDetailActivity.class).putExtras(bundle));
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // Relies on paymentsBinding set by startPayment.
        applyDiscount(paymentsBinding, discount);
    }

    @Override
    public void showMessage(String message) {
        // Short toast for any message the payment flow reports.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
