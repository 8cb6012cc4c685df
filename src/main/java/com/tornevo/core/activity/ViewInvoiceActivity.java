/*
 * Parses the purchase passed as JSON and builds one multi-line text from its item id, each bought
 * course with its formatted price, and its end date. It then shows that text in a single TextView.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.util.AppUtils;

/** The invoice of one purchase (extra "purchase", its JSON): what was bought, for how much, and until when. */
public class ViewInvoiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_invoice);
        MyPurchaseModel purchase = new Gson().fromJson(getIntent().getStringExtra("purchase"), MyPurchaseModel.class);
        StringBuilder invoice = new StringBuilder("Item: ").append(purchase.getItemid()).append('\n');
        // Each course adds one line with its name and price separated by two spaces. A purchase
        // with two courses therefore gives four lines in all: the item, two courses, then the
        // validity line.
        for (PurchasedCourseModel course : purchase.getCourse()) {
            invoice.append(course.getCourseName()).append("  ").append(AppUtils.formatPrice(course.getPrice())).append('\n');
        }
        invoice.append("Valid till: ").append(purchase.getEnddatetime());
        ((TextView) findViewById(R.id.invoice_text)).setText(invoice);
        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(this, 12));
    }
}
