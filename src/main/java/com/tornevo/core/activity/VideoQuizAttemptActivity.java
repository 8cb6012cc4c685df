/*
 * Hosts QuizResultFragment in the frame and passes the "quizTitleModel" extra to it unchanged,
 * under the same key, as a fragment argument. The fragment is added only on first creation; after
 * a re-creation the fragment manager restores it with its arguments.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.QuizResultFragment;
import app.ui.listeners.BaseActivity;

/** The attempt of the quiz in the "quizTitleModel" extra, then its score and solutions. */
public final class VideoQuizAttemptActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_host);
        if (savedInstanceState == null) {
            QuizResultFragment fragment = new QuizResultFragment();
            Bundle arguments = new Bundle();
            // Placing the model in the arguments bundle, rather than a constructor, lets it
            // survive when the system re-creates the fragment.
            arguments.putSerializable("quizTitleModel", getIntent().getSerializableExtra("quizTitleModel"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }
    }
}
