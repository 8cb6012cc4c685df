/*
 * Shows one approved testimonial in full: its name, its rating followed by a star, and its text,
 * all read from the serialized model passed in the "testimonial" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestimonialsDataModel;

import app.ui.listeners.BaseActivity;

/** One approved testimonial in full, given as the extra testimonial. */
public final class ApprovedTestimonialsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_testimonials);
        // The extra must be set; without it the testimonial is null and the first getter call
        // throws. A rating of 4 shows as "4 ★".
        TestimonialsDataModel testimonial = (TestimonialsDataModel) getIntent().getSerializableExtra("testimonial");
        ((TextView) findViewById(R.id.name)).setText(testimonial.getName());
        ((TextView) findViewById(R.id.rating)).setText(testimonial.getRating() + " \u2605");
        ((TextView) findViewById(R.id.text)).setText(testimonial.getTestimonial());
    }
}
