/*
 * Plays the stored recorded class in a WebViewPlayerView and shows its Firebase comments. On
 * request it swaps the comment area for a downloaded PDF. It builds a ReportBinding by hand from
 * this layout's views for WebViewPlayerClickListener2, PlayerClickListener and the repeating
 * WebViewTimerTask. Downloads pick one of the record's two links from storageAction or
 * storageRequestType, either straight from a handler or after a storage permission result. The
 * watermark timer started in onCreate is cancelled in onDestroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import app.adapter.CommentsAdapter;
import app.binding.ReportBinding;
import app.binding.WatermarkBinding;
import app.binding.VideoItemBinding;
import app.listener.VideoQuizListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.PdfLoadListener2;
import app.ui.listeners.PlayerClickListener;
import app.ui.listeners.WebViewPlayerClickListener2;
import app.ui.listeners.WebViewTimerTask;
import app.ui2.AppConfig;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * Plays the selected recorded class (the record the list kept) in the web player at its embed URL,
 * with its comments, PDFs (shown in place of the comments), quiz, downloads, rotation and, when the
 * configuration asks for it, a moving watermark.
 */
public final class WebViewPlayerActivityNew extends BaseActivity implements VideoQuizListener {
    /**
     * Static, so one value is shared by every instance and outlives this activity; it is not
     * assigned in this class.
     */
    public static int flag;
    public ReportBinding binding;
    public AllRecordModel allRecordModel;
    public UserRepository loginManager;
    public FirebaseViewModel firebaseViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public String firebaseNode;
    public final List<Map<String, RecordedCommentModel>> localChat = new ArrayList<>();
    public CommentsAdapter commentsAdapter;
    /**
     * Starts true and is not changed in this class.
     */
    public boolean canComment = true;
    public int commentDelay;
    public boolean isLandscape;
    public Dialog dialog;
    /**
     * "1" sends onRequestPermissionsResult to handleStorageAction; any other value, null included,
     * goes to handleStorageAccess.
     */
    public String storageAction;
    /**
     * Read by handleStorageAccess: "2" picks getDownloadLink, anything else getDownloadLink2.
     */
    public String storageRequestType;
    /**
     * Matched in onRequestPermissionsResult; a permission request made with any other code never
     * resumes a download.
     */
    public final int storagePermissionRequestCode = 10011;
    /**
     * A pool of five RelativeLayout position rules, kept with the random source below; neither is
     * read in this class.
     */
    public final ArrayList<Integer> positionProperties = new ArrayList<>(Arrays.asList(RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_IN_PARENT));
    public final Random random = new Random();
    /**
     * Non-null only when the watermark is configured, which is why onDestroy checks it.
     */
    private Timer watermarkTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_player_new);
        LinearLayout root = findViewById(R.id.root);
        WebViewPlayerView playerView = findViewById(R.id.player_view);
        // The views this screen has go to the binding's fields its handlers read; the rest belong
        // to the binding's other layout.
        VideoItemBinding pdfViewer = VideoItemBinding.bindPdfViewer(findViewById(R.id.pdf_layout));
        // The later casts of binding fields to EditText, VideoItemBinding, Button and
        // RelativeLayout depend on what this constructor call puts in those fields, so reordering
        // its arguments can make those casts throw ClassCastException.
        binding = new ReportBinding(root, null, null, null, null, findViewById(R.id.content_view), null, findViewById(R.id.comment_input), null, null,
                findViewById(R.id.download_high), findViewById(R.id.download_standard), null, null, null, null, null,
                pdfViewer, null, null, null, null, null, null, null, null, null, null, null, playerView);
        binding.videoItem = pdfViewer;
        // commentInput takes whatever view the constructor stored in titleText, so that view must
        // be an EditText.
        binding.commentInput = (EditText) binding.titleText;
        binding.watermarkLayout = WatermarkBinding.bind(findViewById(R.id.watermark));
        allRecordModel = AppUtils.getSavedRecord(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(allRecordModel.getTitle());
        loginManager = UserRepository.getInstance();
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // Configured seconds to milliseconds, e.g. 5 becomes 5000.
        commentDelay = AppConfig.chatDelay() * 1000;
        firebaseNode = "recorded_comments/" + allRecordModel.getId();

        playerView.webView.setWebViewClient(new WebViewClient());
        playerView.webView.setWebChromeClient(new WebChromeClient());
        // Prefers the embed URL and falls back to the current URL when it is null or empty.
        playerView.webView.loadUrl(AppUtils.isNullOrEmpty(allRecordModel.getEmbedUrl()) ? allRecordModel.getCurrentUrl() : allRecordModel.getEmbedUrl());

        commentsAdapter = new CommentsAdapter();
        RecyclerView comments = findViewById(R.id.comments_list);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(commentsAdapter);
        // Each delivery clears and refills the same list, so updates never duplicate entries.
        firebaseViewModel.getRecordedComments(firebaseNode, loaded -> {
            localChat.clear();
            localChat.addAll(loaded);
            commentsAdapter.updateComments(localChat);
        });

        View quiz = findViewById(R.id.quiz_button);
        // The quiz button is hidden for a record without a quiz title id.
        quiz.setVisibility(AppUtils.isNullOrEmpty(allRecordModel.getQuizTitleId()) ? View.GONE : View.VISIBLE);
        quiz.setOnClickListener(new WebViewPlayerClickListener2(this, 1));
        findViewById(R.id.send_button).setOnClickListener(new WebViewPlayerClickListener2(this, 3));
        findViewById(R.id.pdf_button).setOnClickListener(new WebViewPlayerClickListener2(this, 4));
        ((Button) binding.dividerB).setOnClickListener(new WebViewPlayerClickListener2(this, 2));
        binding.cancelButton.setOnClickListener(new PlayerClickListener(this, 1));
        findViewById(R.id.rotate_button).setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.all_comments).setOnClickListener(new PlayerClickListener(this, 3));
        ((VideoItemBinding) binding.chartPie).upcomingContainer.setOnClickListener(new PlayerClickListener(this, 4));
        if (AppConfig.isWaterMarkForVideos()) {
            watermarkTimer = new Timer();
            // First run at once, then every 10000 ms on the Timer's own background thread; Android
            // requires view changes from there to be posted to the UI thread.
            watermarkTimer.schedule(new WebViewTimerTask(this), 0, 10000);
        }
    }

    /** Shows a PDF of the class in place of the comments. */
    public void openPdf(String link, String key) {
        ((RelativeLayout) binding.dividerTop).setVisibility(View.GONE);
        // Hiding dividerTop and showing the bound PDF layout puts the PDF where the comments were.
        VideoItemBinding pdf = (VideoItemBinding) binding.chartPie;
        pdf.getRootLayout().setVisibility(View.VISIBLE);
        // The cache name comes from the link's hash code in hex, so the same link always maps to
        // the same file, e.g. a hash of -1 gives pdf_ffffffff.pdf; PdfLoadListener2 handles the
        // result.
        AppUtils.downloadFile(this, link, "pdf_" + Integer.toHexString(link.hashCode()) + ".pdf", new PdfLoadListener2(this));
    }

    /** The standard-quality download (request type "2"). */
    public void handleStorageAccess() {
        // e.g. storageRequestType "2" downloads getDownloadLink; null or any other value downloads
        // getDownloadLink2.
        download("2".equals(storageRequestType) ? allRecordModel.getDownloadLink() : allRecordModel.getDownloadLink2());
    }

    /** The high-quality download (action "1"). */
    public void handleStorageAction() {
        // e.g. storageAction "1" downloads getDownloadLink2; any other value downloads
        // getDownloadLink.
        download("1".equals(storageAction) ? allRecordModel.getDownloadLink2() : allRecordModel.getDownloadLink());
    }

    private void download(String link) {
        // A null or empty link only shows a toast and enqueues nothing.
        if (AppUtils.isNullOrEmpty(link)) {
            Toast.makeText(this, "No download available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved under the link's last path segment in the app's external Movies folder, with a
        // notification left after completion.
        Uri uri = Uri.parse(link);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(uri)
                .setTitle(allRecordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES, uri.getLastPathSegment()));
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant (0, PackageManager.PERMISSION_GRANTED) of the first requested permission
        // resumes the pending download; a denial or an empty result leaves it undone.
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0 && grantResults[0] == 0) {
            // e.g. storageAction null with storageRequestType "2" goes to handleStorageAccess and
            // ends with getDownloadLink.
            if ("1".equals(storageAction)) {
                handleStorageAction();
            } else {
                handleStorageAccess();
            }
        }
    }

    @Override
    public void fetchQuiz(String videoId) {
        videoQuizViewModel.fetchQuizByTitleId(this, videoId);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        startActivity(new Intent(this, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quizTitleModel));
    }

    @Override
    public TestPaperModel getTestPaper(String testTitleId) {
        // No test paper is returned, canOpen refuses every id, and the title callbacks below do
        // nothing.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the background thread so the task no longer runs against a destroyed
        // activity.
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
        }
    }
}
