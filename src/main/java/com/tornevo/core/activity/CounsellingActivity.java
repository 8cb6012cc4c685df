/*
 * Lists counselling sessions and handles the payment results for them. onCreate builds the payment
 * helpers and the failure dialog once, then asks the CounsellingViewModel for sessions, with this
 * activity as the CounsellingView that receives them. Messages from the payment flow show as
 * toasts, and each one then runs follow-up task kind 14.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import java.util.List;

import androidx.activity.TaskRunnable;
import app.adapter.CounsellingAdapter;
import app.binding.PaymentsBinding;
import app.listener.CounsellingView;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.listeners.BaseActivity;
import app.ui2.PlayBillingHelper;

/**
 * The counselling sessions on offer. A session is bought through the payment sheet; when the sheet
 * closes unpaid, the payment-failed dialog shows.
 */
public final class CounsellingActivity extends BaseActivity implements CounsellingView, CourseActionListener, CourseView {
    public static int stableFlag;
    /**
     * The same preferences instance the base activity provides.
     */
    public SharedPreferences sharedpreferences;
    public CustomPaymentViewModel customPaymentViewModel;
    public PlayBillingHelper playBillingHelper;
    /**
     * The payment sheet's views; the payment flow sets this field.
     */
    public PaymentsBinding paymentsBinding;
    /**
     * Built once and shown whenever it is needed, so it is never recreated for each payment.
     */
    public Dialog failedDialog;
    private CounsellingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling);
        sharedpreferences = sharedPreferences;
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        playBillingHelper = new PlayBillingHelper(this, this);
        failedDialog = new AlertDialog.Builder(this).setTitle("Payment failed").setMessage("The payment was not completed.")
                .setPositiveButton(android.R.string.ok, null).create();
        adapter = new CounsellingAdapter(this);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        new ViewModelProvider(this).get(CounsellingViewModel.class).getCounsellingSessions(this);
    }

    @Override
    public void showCounsellingSessions(List<CounsellingDataModel> sessions) {
        // An empty session list shows no_data and leaves the adapter empty.
        findViewById(R.id.no_data).setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(sessions);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // run() is called directly, so the task runs synchronously on the calling thread right
        // after the toast, not posted to a queue.
        new TaskRunnable(this, 14).run();
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // Only the coupon message is shown; nothing here changes the price.
        Toast.makeText(this, discount.getCouponMessage(), Toast.LENGTH_SHORT).show();
    }
}
