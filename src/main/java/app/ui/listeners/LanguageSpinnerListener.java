/*
 * Keeps the test activity's non-English flag in step with the language spinner by looking up each
 * selected position in the list given at construction.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.TestActivity;

import java.util.List;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TestActivity activity;
    public final List<String> items;

    public LanguageSpinnerListener(TestActivity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The comparison is exact and case-sensitive, so any label other than "English", even
        // "english", sets the flag.
        if (!this.items.get(position).equals("English")) {
            this.activity.isNonEnglish = true;
        } else {
            this.activity.isNonEnglish = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
