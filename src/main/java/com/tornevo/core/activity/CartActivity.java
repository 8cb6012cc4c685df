/*
 * Builds and prices the cart of one course. onCreate wraps the course in an OrderModel, loads the
 * saved add-on choices from the COURSE_UPSELL_ITEMS JSON in preferences, and shows the add-ons.
 * The adapter and this activity share one upsellItems map, which is keyed by add-on id and holds
 * the discount price as a string. Each toggle edits that map and recomputes the total through
 * paymentListener.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.MainPaymentViewModel;

import app.adapter.CourseUpSellAdapter;
import app.binding.PaymentsBinding;
import app.listener.CourseView;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.CartClickListener2;
import app.util.AppUtils;

/**
 * The cart of one course (extra "courseModel"): its add-ons chosen on the course page
 * (COURSE_UPSELL_ITEMS) can be ticked off here, and the total is paid from the payment sheet.
 */
public class CartActivity extends BaseActivity implements CourseView, CourseUpSellAdapter.UpSellListener {
    public SharedPreferences prefs;
    /**
     * Add-on id mapped to its discount price string; only the values are summed.
     */
    public ArrayMap<String, String> upsellItems;
    /**
     * Wraps the course; paymentListener reads the course price back from it.
     */
    public OrderModel orderModel;
    /**
     * The payment sheet's views, passed on when a discount is applied; they must be set before a
     * discount arrives.
     */
    public PaymentsBinding paymentBinding;
    public BottomSheetDialog paymentDialog;
    public MainPaymentViewModel viewModel;
    public BharatXViewModel bharatXViewModel;
    private TextView totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        prefs = sharedPreferences;
        CourseModel course = (CourseModel) getIntent().getSerializableExtra("courseModel");
        // The course id must be a decimal integer; any other value makes parseInt throw.
        orderModel = new OrderModel(course, PurchaseType.Course.getKey(), Integer.parseInt(course.getId()));
        // A missing key passes null to Gson, which returns null, so a new cart starts with an
        // empty map.
        ArrayMap<String, String> stored = new Gson().fromJson(prefs.getString("COURSE_UPSELL_ITEMS", null),
                new TypeToken<ArrayMap<String, String>>() {
                }.getType());
        upsellItems = stored == null ? new ArrayMap<>() : stored;
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(MainPaymentViewModel.class);
        bharatXViewModel = provider.get(BharatXViewModel.class);

        ((TextView) findViewById(R.id.course_name)).setText(course.getCourseName());
        totalPrice = findViewById(R.id.total_price);
        CourseUpSellAdapter adapter = new CourseUpSellAdapter(this, course, upsellItems);
        RecyclerView recycler = findViewById(R.id.upsell_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The differ compares list versions off the main thread before it updates the rows.
        adapter.differ.submitList(course.getUpSellModelList());
        ((Button) findViewById(R.id.checkout_button)).setOnClickListener(new CartClickListener2(this, 0));
        // The first total includes the add-ons restored from preferences.
        totalPrice.setText(AppUtils.formatPrice(paymentListener()));
    }

    /** The total to pay: the course's price and every add-on still ticked. */
    public double paymentListener() {
        // "EMI - " is stripped before parsing. For "EMI - 999" with add-ons "100" and "50" ticked,
        // the total is 1149.0.
        double total = Double.parseDouble(((CourseModel) orderModel.getItem()).getPrice().replace("EMI - ", ""));
        for (String price : upsellItems.values()) {
            total += Double.parseDouble(price);
        }
        return total;
    }

    @Override
    public void onCartToggled(CourseUpSellModel model, boolean checked, CourseModel course) {
        if (checked) {
            // Putting an id that is already there replaces its price, so a repeated tick never
            // counts an add-on twice. Removing an absent id does nothing.
            upsellItems.put(model.getId(), model.getDiscountPrice());
        } else {
            upsellItems.remove(model.getId());
        }
        totalPrice.setText(AppUtils.formatPrice(paymentListener()));
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        applyDiscount(paymentBinding, discount);
    }
}
