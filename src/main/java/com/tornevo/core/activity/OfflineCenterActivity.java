/*
 * Lists the offline centres fetched through DashboardViewModel in a plain ListView, titled by the
 * "title" extra. Each result sets a new adapter, and the empty view shows only when the returned
 * list has no entries.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.ui.listeners.BaseActivity;

/** The offline centres, each with its address. */
public final class OfflineCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list_view);
        setTitle(getIntent().getStringExtra("title"));
        ListView list = findViewById(R.id.list);
        View noData = findViewById(R.id.no_data);
        new ViewModelProvider(this).get(DashboardViewModel.class).getOfflineCenters(centers -> {
            // simple_list_item_1 shows each item's toString text in one line.
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, centers));
            noData.setVisibility(centers.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
