package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kiran.guruji.R;

import app.adapter.ClickListener;

/**
 * The language switch of the solution tabs: flips the stored CHANGE_SOLUTION_LANGUAGE flag and
 * refreshes the tabs that exist (ClickListener's last case). Solution mode comes from the argument
 * "isSolutionMode".
 */
public final class SolutionLanguageFragment extends BaseFragment {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean isSolutionMode;
    public Fragment firstTabFragment;
    public Fragment secondTabFragment;
    public Fragment thirdTabFragment;
    public SolutionFragment activeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        prefs = sharedPreferences;
        editor = prefs.edit();
        isSolutionMode = getArguments() != null && getArguments().getBoolean("isSolutionMode");
        view.findViewById(R.id.language_button).setOnClickListener(new ClickListener(this, 29));
        return view;
    }
}
