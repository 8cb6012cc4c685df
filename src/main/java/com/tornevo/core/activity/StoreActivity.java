/*
 * Shows the whole store or a single product to order, chosen by the "id" extra. With no id the
 * product list fragment is placed at once. With an id the product is requested from
 * StoreViewModel, which is handed this screen as its StoreView. The StoreView methods below then
 * put the order fragment in place or report the outcome with a toast.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

import app.ui.ProductOrderFragment;
import app.ui.StoreFragment;
import app.ui.listeners.BaseActivity;
import listener.StoreView;

/**
 * The store: its products (StoreFragment), or one product to order (ProductOrderFragment) when the
 * extra "id" names it, as sliders, pop-ups, notifications and the product list do. Its search
 * button opens the store search.
 */
public class StoreActivity extends BaseActivity implements StoreView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Set before the restored-state check, so the search button also works after the screen is
        // recreated.
        findViewById(R.id.search_button).setOnClickListener(v -> startActivity(new Intent(this, StoreSearchActivity.class)));
        // On recreation the fragment manager brings back the fragment that was shown, so nothing
        // is added or fetched again.
        if (savedInstanceState != null) {
            return;
        }
        String productId = getIntent().getStringExtra("id");
        if (productId == null || productId.isEmpty()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new StoreFragment()).commit();
        } else {
            new ViewModelProvider(this).get(StoreViewModel.class).getProductById(this, productId);
        }
    }

    @Override
    public void showProducts(List<ProductDataItem> products) {
        // An id that matches nothing leaves the frame empty and only shows the toast.
        if (products.isEmpty()) {
            onResult(false, "Product not found");
            return;
        }
        Bundle args = new Bundle();
        // Only the first match is used; it reaches the order fragment as the serialized "product"
        // argument.
        args.putSerializable("product", products.get(0));
        ProductOrderFragment fragment = new ProductOrderFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    /**
     * Loading changes are ignored on this screen, so no progress is shown while the product is
     * fetched.
     */
    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onResult(Boolean success, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
