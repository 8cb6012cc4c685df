/*
 * Lists every comment on one recorded video, titled from the "title" extra. The adapter starts
 * empty and is filled by the callback from FirebaseViewModel.getRecordedComments for the "key"
 * extra. Each callback replaces the list and shows the empty-state view when no comments came
 * back.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.adapter.CommentsAdapter;
import app.ui.listeners.BaseActivity;

/** All the comments on a video, the extra title, stored in the realtime database under the extra key. */
public final class AllCommentsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        CommentsAdapter adapter = new CommentsAdapter();
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        new ViewModelProvider(this).get(FirebaseViewModel.class).getRecordedComments(getIntent().getStringExtra("key"), comments -> {
            // Toggled on every delivery, so the empty message hides again as soon as comments
            // arrive.
            findViewById(R.id.no_data).setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.updateComments(comments);
        });
    }
}
