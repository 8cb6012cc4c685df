/*
 * Lists quiz titles fetched through VideoQuizViewModel for the exam key that uniqueExam() returns,
 * and starts VideoQuizAttemptActivity with the tapped QuizTitleModel. The fetch callback chooses
 * between an empty-state message and the list adapter, which gets this activity as its
 * QuizListener.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import app.adapter.QuizAdapter;
import app.ui.listeners.BaseActivity;

/** The daily quizzes of the home tiles: the quiz titles, each opening its attempt. */
public class DailyQuizActivity extends BaseActivity implements QuizAdapter.QuizListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        RecyclerView list = findViewById(R.id.quiz_list);
        TextView empty = findViewById(R.id.empty);
        list.setLayoutManager(new LinearLayoutManager(this));
        // ViewModelProvider scopes the model to this activity, and that same instance is passed to
        // QuizAdapter below.
        VideoQuizViewModel quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        quizViewModel.fetchQuizTitles(uniqueExam(), quizzes -> {
            if (quizzes == null || quizzes.isEmpty()) {
                // A null list is shown as no connection and an empty one as "No Data"; in both
                // cases the list gets no adapter.
                empty.setText(quizzes == null ? getString(R.string.no_internet_connection) : "No Data");
                empty.setVisibility(View.VISIBLE);
                return;
            }
            empty.setVisibility(View.GONE);
            list.setAdapter(new QuizAdapter(quizzes, this, quizViewModel));
        });
    }

    /** Which quizzes to list: every exam's. */
    protected String uniqueExam() {
        // An empty key means no exam filter; the method is protected and the class non-final, so a
        // subclass can return one exam's key instead.
        return "";
    }

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        startActivity(new Intent(this, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quiz));
    }
}
