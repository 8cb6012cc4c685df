/*
 * Shows a share's name, price and percent change. onCreate observes a LiveData owned by the
 * activity, then asks SensexDataViewModel to fill it for the ticker id in the "TICKER_ID" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import app.ui.listeners.BaseActivity;

/** The details of the share whose ticker id the extra "TICKER_ID" names. */
public final class ShareDetailPageActivity extends BaseActivity {
    /**
     * Owned by the activity, not a view model, so each recreation builds a new one and fetches
     * again.
     */
    public final MutableLiveData<AllShareModel> shareDetails = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail_page);
        TextView name = findViewById(R.id.share_name);
        TextView price = findViewById(R.id.share_price);
        TextView change = findViewById(R.id.share_change);
        // Observed with the activity as owner, so updates reach the views only while the screen is
        // active and stop once it is destroyed. A null value shows a message and leaves the views
        // as they were.
        shareDetails.observe(this, share -> {
            if (share == null) {
                Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
                return;
            }
            name.setText(share.getName());
            price.setText(share.getPrice());
            // The percent sign is appended to the raw value, so "1.25" is shown as "1.25%".
            change.setText(share.getPercent_change() + "%");
        });
        new ViewModelProvider(this).get(SensexDataViewModel.class).getShareDetails(getIntent().getStringExtra("TICKER_ID"), shareDetails);
    }
}
