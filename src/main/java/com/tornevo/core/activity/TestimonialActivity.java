/*
 * Sets up the testimonial form by finding its rating, review and submit views, creating a
 * UserRepository for this context and the DashboardViewModel. The submit tap is then handed to a
 * ClickDispatcher2 built with this activity and -1. All public fields are assigned before that
 * listener is attached, so the first tap never finds them unset.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.util.UserRepository;

/** The user writes a testimonial: a rating and a review, sent through ClickDispatcher2's default case. */
public final class TestimonialActivity extends BaseActivity {
    public Binding binding;
    public UserRepository loginManager;
    public DashboardViewModel testimonialViewModel;

    /** The form's views (layout activity_testimonial). */
    public static final class Binding {
        public final View ratingBar;
        public final View reviewInput;
        public final View submitButton;

        /**
         * Each view is looked up under the given root; an id missing from the layout leaves that
         * field null.
         */
        Binding(View root) {
            ratingBar = root.findViewById(R.id.rating_bar);
            reviewInput = root.findViewById(R.id.review_input);
            submitButton = root.findViewById(R.id.submit_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimonial);
        // android.R.id.content is the frame holding the inflated layout, so this must follow
        // setContentView or every lookup in Binding returns null.
        binding = new Binding(findViewById(android.R.id.content));
        loginManager = new UserRepository(this);
        testimonialViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        binding.submitButton.setOnClickListener(new ClickDispatcher2(this, -1));
    }
}
