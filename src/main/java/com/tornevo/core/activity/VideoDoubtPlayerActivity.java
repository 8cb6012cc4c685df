/*
 * Shows one of the user's video doubts, passed as the serializable "userDoubt" extra. Its photo is
 * loaded with Glide into the photo view. The rotate and rate-teacher buttons each get a listener
 * built with this activity. The view model and the doubt are assigned before those listeners are
 * attached, so both are set by the time a button is tapped.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.MultiActionClickListener;

/**
 * One of the user's live video doubts, the extra userDoubt: its photo, turned between portrait and
 * landscape, and the rating of the teacher who answered it.
 */
public final class VideoDoubtPlayerActivity extends BaseActivity {
    public CourseLiveDoubtsViewModel courseLiveDoubtsViewModel;
    public VideoDoubtUserDataModel doubtUserData;
    public boolean isLandscape;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt_player);
        courseLiveDoubtsViewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        // The extra must hold a VideoDoubtUserDataModel; any other serialized type makes this cast
        // throw ClassCastException.
        doubtUserData = (VideoDoubtUserDataModel) getIntent().getSerializableExtra("userDoubt");
        // Glide.with(this) ties the image request to this activity's lifecycle, so the load is
        // dropped when the activity is destroyed.
        Glide.with(this).load(doubtUserData.getPhoto()).into((ImageView) findViewById(R.id.photo));
        findViewById(R.id.rotate).setOnClickListener(new ActionClickListener(this, 11));
        findViewById(R.id.rate_teacher).setOnClickListener(new MultiActionClickListener(this, 1));
    }
}
