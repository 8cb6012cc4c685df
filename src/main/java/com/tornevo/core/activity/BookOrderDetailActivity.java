/*
 * Collects the delivery details for a course's book and prices the order. onCreate fills the book
 * card when a course is given, and on a first launch it hands every extra, plus an "activity" tag
 * naming this screen, to the address fragment. getPayablePrice adds the book's price to the plan
 * price when there is a delivery, and discounts applied through the payment sheet update
 * paymentsBinding.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.AddressFragment;
import app.ui.listeners.BaseActivity;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;

/**
 * The book that ships with a course (extra "courseModel"), or the books of the cart (extra
 * "fromCart"), and the delivery address asked for it (AddressFragment), which then goes on to the
 * payment. A course bought as a plain course, not a folder course, comes with "frompaid" "1".
 */
public class BookOrderDetailActivity extends BaseActivity implements CourseView, CourseActionListener {
    /**
     * Holds the raw "frompaid" extra, which is null when the extra is absent.
     */
    public String isCourse;
    /**
     * The payment sheet's views; the payment flow must set this field before a discount arrives,
     * since onDiscountApplied passes it on.
     */
    public PaymentsBinding paymentsBinding;
    public PlayBillingHelper playBillingHelper;
    public CustomPaymentViewModel customPaymentViewModel;
    public FolderCourseViewModel folderCourseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_order_detail);
        ViewModelProvider provider = new ViewModelProvider(this);
        customPaymentViewModel = provider.get(CustomPaymentViewModel.class);
        folderCourseViewModel = provider.get(FolderCourseViewModel.class);
        playBillingHelper = new PlayBillingHelper(this, this);
        // getExtras() must not be null here: the screen always needs its extras.
        Bundle extras = getIntent().getExtras();
        isCourse = extras.getString("frompaid");
        CourseModel course = (CourseModel) extras.getSerializable("courseModel");
        // In the cart case there is no courseModel, so the book card stays in its layout's default
        // visibility.
        if (course != null) {
            CourseUpSellModel book = course.getBookModel();
            ((TextView) findViewById(R.id.book_title)).setText(book.getTitle());
            ((TextView) findViewById(R.id.book_price)).setText(AppUtils.formatPrice(book.getPrice()));
            Glide.with(this).load(book.getImage()).into((ImageView) findViewById(R.id.book_image));
            findViewById(R.id.book_layout).setVisibility(View.VISIBLE);
        }
        // Only on a first creation: after a configuration change the fragment manager restores the
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle args = new Bundle(extras);
            args.putString("activity", "BookOrderDetailActivity");
            AddressFragment fragment = new AddressFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.book_order_container, fragment).commit();
        }
    }

    /** What the course costs with its book: the course's price, and the book's when it ships. */
    public String getPayablePrice(CourseModel course, StoreOrderModel delivery) {
        // planPrice can carry an "EMI - " prefix, which is stripped before parsing. A value that
        // is still not numeric throws NumberFormatException.
        double total = Double.parseDouble(AppUtils.planPrice(course).replace("EMI - ", ""));
        // A null delivery means the book isn't shipped, so only the course is charged. With "EMI -
        // 1000" and a book at "250", the total is 1250.0.
        if (delivery != null) {
            total += Double.parseDouble(course.getBookModel().getPrice());
        }
        return AppUtils.plainAmount(total);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        applyDiscount(paymentsBinding, discount);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
