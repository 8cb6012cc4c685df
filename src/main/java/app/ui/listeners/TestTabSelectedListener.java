package app.ui.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

import logging.AppLogger;

/**
 * A TabSelectedListener for the Test interface tabs.
 */
public final class TestTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    public TestTabSelectedListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // This callback and onTabUnselected only stop the question timer, skipping a null timer.
        // onTabSelected does the same before switching section.
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        
        if (activity.currentQuestion != null) {
            // The time spent is saved before the current section changes, so it is filed under the
            // question being left.
            activity.testViewModel.updateQuestionTimeConsumed(activity.currentQuestion.getQuestionNumber(), activity.questionTimeConsumed);
        }
        
        AppLogger.log("Unrestricted " + tab.getPosition() + " " + activity.testViewModel.isCurrentTabDisabled(tab.getPosition()));
        
        activity.testViewModel.setCurrentTestSectionId(tab.getPosition());
        activity.testViewModel.getCurrentQuestion(activity.currentQuestionCallback);
        
        if (activity.hasPartTabs) {
            // Find the part tab that matches the selected section and select it
            int i10 = -1;
            for (int i11 = 0; i11 < activity.partTitles.size(); i11++) {
                if (activity.testViewModel.getSelectedTestSection().getPartTitle().equals(activity.partTitles.get(i11))) {
                    i10 = i11;
                }
                if (i10 >= 0) {
                    break;
                }
            }
            // Stores the tab position under the selected section's part title, then selects the
            // part tab found by the loop above, when the section has a part.
            activity.partTabPositions.put(activity.testViewModel.getSelectedTestSection().getPartTitle(), tab.getPosition());
            if (i10 >= 0) {
                activity.partTabLayout.getTabAt(i10).select();
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
