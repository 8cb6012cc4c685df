/*
 * Reads the recorded class stored by AppUtils.getSavedRecord and loads its embed URL, or its
 * current URL, into a WebView. It keeps a comment list in step with the Firebase node for that
 * class's id. Buttons for the quiz, sending, PDFs and the two downloads get
 * WebViewPlayerClickListener instances holding this activity, or local lambdas. All fields are
 * filled in onCreate before any listener is attached. Downloads go through the system
 * DownloadManager into this app's external Movies folder.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.binding.PlayerBinding;
import app.listener.VideoQuizListener;
import app.router.ActionRouter;
import app.ui2.AppConfig;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.WebViewPlayerClickListener;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * Plays the selected recorded class (the record the list kept) in a web player at its embed URL,
 * with its comments, PDFs, quiz and downloads (extra "hide_download_buttons" hides them).
 */
public final class WebViewPlayerActivity extends BaseActivity implements VideoQuizListener {
    public PlayerBinding binding;
    public AllRecordModel allRecordModel;
    public UserRepository loginManager;
    public FirebaseViewModel firebaseViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public String firebaseNode;
    /**
     * Holds the comments currently shown; the Firebase callback refills this same list in place,
     * so the adapter keeps working on one list object.
     */
    public final ArrayList<Map<String, RecordedCommentModel>> localChat = new ArrayList<>();
    public CommentsAdapter commentsAdapter;
    /**
     * Starts true and is not changed in this class.
     */
    public boolean commentAllowed = true;
    /**
     * Chat delay from AppConfig turned into milliseconds, e.g. a configured 5 becomes 5000; it is
     * not read in this class.
     */
    public int commentDelay;
    public String pickerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepOutOfScreenshots();
        setContentView(R.layout.activity_web_view_player);
        binding = PlayerBinding.bind(findViewById(R.id.root));
        // Every step below reads this record, so it has to be stored before this screen starts.
        allRecordModel = AppUtils.getSavedRecord(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(allRecordModel.getTitle());
        loginManager = UserRepository.getInstance();
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentDelay = AppConfig.chatDelay() * 1000;
        // Comments for a class live under its id, e.g. id 42 reads recorded_comments/42.
        firebaseNode = "recorded_comments/" + allRecordModel.getId();

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Prefers the embed URL; when it is null or empty, the record's current URL is loaded
        // instead.
        binding.webView.loadUrl(AppUtils.isNullOrEmpty(allRecordModel.getEmbedUrl()) ? allRecordModel.getCurrentUrl() : allRecordModel.getEmbedUrl());

        commentsAdapter = new CommentsAdapter();
        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsList.setAdapter(commentsAdapter);
        // Each delivery replaces the whole list rather than appending to it, so repeated updates
        // from the node never duplicate entries.
        firebaseViewModel.getRecordedComments(firebaseNode, comments -> {
            localChat.clear();
            localChat.addAll(comments);
            commentsAdapter.updateComments(localChat);
        });

        binding.quizButton.setVisibility(AppUtils.isNullOrEmpty(allRecordModel.getQuizTitleId()) ? View.GONE : View.VISIBLE);
        binding.quizButton.setOnClickListener(new WebViewPlayerClickListener(this, 0));
        binding.sendButton.setOnClickListener(new WebViewPlayerClickListener(this, 2));
        // The PDF button shows when either of the two PDF links is present and hides only when
        // both are null or empty.
        binding.pdfButton.setVisibility(AppUtils.isNullOrEmpty(allRecordModel.getPdfLink()) && AppUtils.isNullOrEmpty(allRecordModel.getPdfLink2()) ? View.GONE : View.VISIBLE);
        binding.pdfButton.setOnClickListener(new WebViewPlayerClickListener(this, 3));
        // When the extra is true the whole download row is hidden, though its two icons still get
        // click handlers below.
        binding.controls.root.setVisibility(getIntent().getBooleanExtra("hide_download_buttons", false) ? View.GONE : View.VISIBLE);
        new ActionRouter(this, 0).hideLoadingState();
        binding.controls.leftIcon.setOnClickListener(v -> download(allRecordModel.getDownloadLink()));
        binding.controls.rightIcon.setOnClickListener(v -> download(allRecordModel.getDownloadLink2()));
    }

    private void download(String link) {
        // A missing link only shows a toast, so tapping either icon is harmless for a record that
        // has just one download.
        if (AppUtils.isNullOrEmpty(link)) {
            Toast.makeText(this, "No download available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file is named after the link's last path segment, e.g. a link ending in /lesson1.mp4
        // is saved as lesson1.mp4 in the app's external Movies folder, with a notification left
        // visible after completion.
        Uri uri = Uri.parse(link);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(uri)
                .setTitle(allRecordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES, uri.getLastPathSegment()));
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    /** Lets the user pick a file from the device. */
    public void openFilePicker() {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), null));
    }

    /** Opens one of the class's PDFs in the viewer, with its key when it has one. */
    public void openPdf(String link, String key) {
        // The record's save flag is passed through to the viewer unchanged.
        Intent intent = new Intent(this, PdfViewerActivity.class).putExtra("url", link).putExtra("title", allRecordModel.getTitle())
                .putExtra("save_flag", allRecordModel.getSaveFlag());
        // For a null or empty key the intent carries no "key" extra at all.
        if (!AppUtils.isNullOrEmpty(key)) {
            intent.putExtra("key", key);
        }
        startActivity(intent);
    }

    @Override
    public void fetchQuiz(String videoId) {
        // Passes this activity along with the id to the view model.
        videoQuizViewModel.fetchQuizByTitleId(this, videoId);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        // The chosen quiz travels as an intent extra, so QuizTitleModel must be a type putExtra
        // accepts.
        startActivity(new Intent(this, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quizTitleModel));
    }

    @Override
    public TestPaperModel getTestPaper(String testTitleId) {
        // The test-paper callbacks of VideoQuizListener give nothing here: no paper is returned,
        // canOpen refuses every id, and the title callbacks do nothing.
        return null;
    }

    @Override
    public boolean canOpen(String testId) {
        return false;
    }

    @Override
    public void onTestTitleClicked(TestTitleModel testTitleModel) {
    }

    @Override
    public void onTestTitleChecked(TestTitleModel testTitleModel, boolean isChecked) {
    }

    @Override
    public void onTestTitleUpdated(TestTitleModel testTitleModel, boolean isChecked) {
    }
}
