/*
 * Reads the language from the activity-scoped SettingViewModel once, when the view is made, and
 * hands the button's taps to ClickListener with this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.SettingViewModel;

import app.adapter.ClickListener;

/** The language choice: shows the display language and switches it between English and Hindi (ClickListener case 18). */
public final class LanguageActivityFragment extends BaseFragment {
    public SettingViewModel prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        prefs = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        ((TextView) view.findViewById(R.id.language_text)).setText("hi".equals(prefs.getLanguage()) ? "Hindi" : "English");
        view.findViewById(R.id.language_button).setOnClickListener(new ClickListener(this, 18));
        return view;
    }
}
