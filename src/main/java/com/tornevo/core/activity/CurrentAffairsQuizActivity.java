package com.tornevo.core.activity;

/** The current affairs quizzes of the home tiles: the daily quiz list, for current affairs only. */
public final class CurrentAffairsQuizActivity extends DailyQuizActivity {

    @Override
    protected String uniqueExam() {
        return "CURRENT_AFFAIRS";
    }
}
