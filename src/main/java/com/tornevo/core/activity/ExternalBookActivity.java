package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.StoreFragment;
import app.ui.listeners.BaseActivity;

/**
 * The external-books tile (extra "title"): the store's books of the category the tile names,
 * listed by StoreFragment under that title.
 */
public class ExternalBookActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_book);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("category", title);
            args.putString("subCategory", "");
            StoreFragment books = new StoreFragment();
            books.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, books).commit();
        }
    }
}
