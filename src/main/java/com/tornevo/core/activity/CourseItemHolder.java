/*
 * Binds one course card of SliderCourseActivity: the course's name, description and price go into
 * the card's text views, and its three buttons get click listeners that dispatch back through this
 * holder.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CourseItemClickListener;

/** The course card of SliderCourseActivity: name, text, price and the buy, demo and installment buttons. */
public final class CourseItemHolder {
    public final SliderCourseActivity activity;
    public final View root;

    public CourseItemHolder(SliderCourseActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    public void bind(CourseModel course) {
        ((TextView) root.findViewById(R.id.title)).setText(course.getCourseName());
        ((TextView) root.findViewById(R.id.description)).setText(course.getCourseDescription());
        ((TextView) root.findViewById(R.id.price)).setText(course.getPrice());
        // Each listener gets the holder itself, not the course, plus a kind number: 3 for buy, 1
        // for demo and 0 for installments.
        root.findViewById(R.id.buy_button).setOnClickListener(new ActionClickListener(this, 3));
        root.findViewById(R.id.demo_button).setOnClickListener(new CourseItemClickListener(this, 1));
        root.findViewById(R.id.installment_button).setOnClickListener(new CourseItemClickListener(this, 0));
    }
}
