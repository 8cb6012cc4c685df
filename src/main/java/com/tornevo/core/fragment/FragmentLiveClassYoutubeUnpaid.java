/*
 * Builds the purchase view for a course from the CourseModel stored in the fragment's arguments:
 * title, price with a rupee sign, and thumbnail. A Buy click goes to a PaymentClickListener built
 * with this fragment.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;

import app.ui.BaseFragment;
import app.ui.PaymentClickListener;

/** An unpaid live course (argument "courseModel"): its name, picture and price, and the Buy button. */
public final class FragmentLiveClassYoutubeUnpaid extends BaseFragment {
    /**
     * Public and assigned only in onCreateView, so it is null until the view has been created.
     */
    public CourseModel courseModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_class_unpaid, container, false);
        // requireArguments throws when the fragment has no arguments; a missing "courseModel"
        // entry gives null, which fails on the next line.
        courseModel = (CourseModel) requireArguments().getSerializable("courseModel");
        ((TextView) view.findViewById(R.id.title)).setText(courseModel.getCourseName());
        ((TextView) view.findViewById(R.id.price)).setText("\u20b9 " + courseModel.getPrice());
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(courseModel.getCourseThumbnail()).into((ImageView) view.findViewById(R.id.thumbnail));
        view.findViewById(R.id.buy).setOnClickListener(new PaymentClickListener(this));
        return view;
    }
}
