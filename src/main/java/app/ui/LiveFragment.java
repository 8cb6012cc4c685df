package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kiran.guruji.R;

import app.adapter.ClickListener;
import app.ui2.AppConfig;
import fragment.LiveVideosFragment;

/**
 * The Live tab of a folder course (arguments "courseid", "isPurchased", "isFolderCourse"): its live
 * and upcoming classes, and a button to the previous ones unless they are hidden.
 */
public final class LiveFragment extends LiveVideosFragment {
    public String isPurchased;
    public boolean isFolderCourse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isPurchased = requireArguments().getString("isPurchased");
        isFolderCourse = requireArguments().getBoolean("isFolderCourse");
        View previousLive = view.findViewById(R.id.previous_live);
        previousLive.setVisibility(AppConfig.isHidePreviousLive() ? View.GONE : View.VISIBLE);
        previousLive.setOnClickListener(new ClickListener(this, 19));
        return view;
    }
}
