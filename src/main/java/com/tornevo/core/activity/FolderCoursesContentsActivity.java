/*
 * Hosts a FolderCourseContentsFragment in courseContainer and hands every FolderContentsListener
 * and TestListener callback straight to it, so the fragment does the work. onCreate takes the
 * course id from the "vod_course_id" extra, or from the view model's selected course when the
 * extra is absent. It also takes the folder and parent folder ids from the intent and passes all
 * three to the fragment. It then commits the fragment with commitNow, so the fragment is attached
 * before any callback can reach it.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.List;

import app.binding.FolderCoursesContentsBinding;
import app.ui.FolderCourseContentsFragment;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SearchEditorActionListener;
import app.ui2.AppConfig;
import listeners.FolderContentsListener;
import listeners.TestListener;

/**
 * One folder of a folder course ("currentFolderId", "vod_course_id" extras): its contents list,
 * searchable when the app allows it. Contents, tests and quizzes are handled by the list.
 */
public class FolderCoursesContentsActivity extends BaseActivity implements FolderContentsListener, TestListener {
    public FolderCoursesContentsBinding binding;
    public FolderCourseViewModel folderCourseViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public Context activityContext;
    public String courseId;
    public String folderId;
    /**
     * Set in onCreate; every forwarding method below dereferences it, so none may run before
     * onCreate.
     */
    private FolderCourseContentsFragment contents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FolderCoursesContentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityContext = this;
        // Both view models are scoped to this activity, so the hosted fragment can obtain the same
        // instances.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        courseId = getIntent().getStringExtra("vod_course_id");
        // With no "vod_course_id" extra, the id falls back to the course selected in
        // FolderCourseViewModel.
        if (courseId == null) {
            courseId = folderCourseViewModel.getSelectedCourse().getId();
        }
        folderId = getIntent().getStringExtra("currentFolderId");
        // The search box is hidden unless AppConfig allows content search, but its editor listener
        // is attached either way.
        binding.searchEditText.setVisibility(AppConfig.isContentSearchInFolderCourses() ? View.VISIBLE : View.GONE);
        binding.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        contents = new FolderCourseContentsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("vod_course_id", courseId);
        contents.setArguments(arguments);
        // The folder id is set as a field rather than an argument, and stays null when the intent
        // carries no "currentFolderId".
        contents.currentFolderId = folderId;
        // A folder opened from the list shows its own contents ("parentFolderId" is set), a sub-course its first folder.
        contents.currentParentId = getIntent().getStringExtra("parentFolderId");
        // commitNow adds the fragment synchronously, after its arguments and ids are set, so later
        // forwarded calls find it in place.
        getSupportFragmentManager().beginTransaction().replace(binding.courseContainer.getId(), contents).commitNow();
    }

    @Override
    public void onContentsReceived(List<FolderCourseContentsModel> list, String parentId) {
        // This and each method below forward their arguments to the fragment unchanged and return
        // its result, if any.
        contents.onContentsReceived(list, parentId);
    }

    @Override
    public void onParentContentsLoaded(List<FolderCourseContentsModel> parentContents) {
        contents.onParentContentsLoaded(parentContents);
    }

    @Override
    public void showFolderContents(List<? extends AllRecordModel> list, String parentId) {
        contents.showFolderContents(list, parentId);
    }

    @Override
    public void showSubCourses(List<? extends CourseModel> courses) {
        contents.showSubCourses(courses);
    }

    @Override
    public void fetchTestByTitle(String testTitleId, boolean isMock) {
        contents.fetchTestByTitle(testTitleId, isMock);
    }

    @Override
    public TestPaperModel getTestPaper(String testTitleId) {
        return contents.getTestPaper(testTitleId);
    }

    @Override
    public boolean hasTestPaper(String testTitleId) {
        return contents.hasTestPaper(testTitleId);
    }

    @Override
    public void loadQuiz(String quizTitleId) {
        contents.loadQuiz(quizTitleId);
    }

    @Override
    public void onTestTitleClick(TestTitleModel testTitleModel) {
        contents.onTestTitleClick(testTitleModel);
    }

    @Override
    public void onTestTitleClicked(TestTitleModel testTitleModel, boolean isStart) {
        contents.onTestTitleClicked(testTitleModel, isStart);
    }

    @Override
    public void showTestDialog(TestTitleModel testTitleModel, boolean isStart) {
        contents.showTestDialog(testTitleModel, isStart);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        contents.openQuizAttempt(quizTitleModel);
    }
}
