/*
 * Opens the record returned by AppUtils.getSavedRecord, or closes with a toast when there is none.
 * onCreate plays its YouTube video and keeps its comments in sync from FirebaseViewModel. It also
 * builds the rating dialog and hands each control to a listener object built with this activity
 * and a case number. startDownload enqueues the record's download link with DownloadManager into
 * video_<id>.mp4 in the app's external files folder, and openLocalPlayer plays that file in
 * Exo2Activity once it exists. When permission request 10011 is granted, selectedOption "2" opens
 * the local player and any other value starts the download.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.youtube.YTubePlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.binding.VideoItemBinding;
import app.listener.VideoQuizListener;
import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.PdfOptionClickListener;
import app.ui.listeners.VideoDownloadClickListener;
import app.ui.listeners.VideoDownloadClickListener2;
import app.ui2.AppConfig;
import app.util.AppUtils;
import app.util.UserRepository;
import binding.PlayerControlsBinding;

/**
 * Plays the selected recorded class (the record the list kept) on YouTube, with its comments, PDF,
 * quiz and teacher rating, and downloads it to play it offline in the local player.
 */
public final class VideoDownloadActivity extends BaseActivity implements VideoQuizListener {
    public Binding binding;
    /**
     * recordModel and videoModel are set to the same object in onCreate, so a change made through
     * one is seen through the other.
     */
    public AllRecordModel recordModel;
    public AllRecordModel videoModel;
    /**
     * loginManager and preferenceHelper hold the same UserRepository.getInstance() object.
     */
    public UserRepository loginManager;
    public UserRepository preferenceHelper;
    public VideoRecordViewModel currentUser;
    public FirebaseViewModel commentViewModel;
    public VideoQuizViewModel quizViewModel;
    public DashboardViewModel viewModel;
    public String commentKey;
    public final List<Map<String, RecordedCommentModel>> commentList = new ArrayList<>();
    public CommentsAdapter commentAdapter;
    public boolean canComment = true;
    /**
     * Delay in milliseconds, derived from AppConfig.chatDelay() in seconds.
     */
    public int commentDelay;
    public final String completionKey = "COMPLETED_VIDEOS";
    public Dialog ratingDialog;
    public NewStreamingActivity.DialogViews ratingDialogBinding;
    public String teacherRating;
    public String ratingType = "";
    /**
     * The record's download link, kept so startDownload can run after permission is granted.
     */
    public String downloadSource;
    public String downloadType;
    /**
     * Where the downloaded file is written and where the local player looks for it.
     */
    public String localVideo;
    /**
     * After permission is granted, "2" opens the local player and any other value, null included,
     * starts the download.
     */
    public String selectedOption;

    public static final class Binding {
        public final YTubePlayerView playerView;
        public final YTubePlayerView youtubePlayerView;
        public final View overlayView;
        public final View forwardIcon;
        public final PlayerControlsBinding controls;
        public final View standardQualityButton;
        public final View highQualityButton;
        public final View markCompleteButton;
        public final View contentLayout;
        public final VideoItemBinding videoItemLayout;
        public final EditText commentInput;

        Binding(VideoDownloadActivity activity) {
            playerView = activity.findViewById(R.id.player_view);
            // playerView and youtubePlayerView are two names for the same view.
            youtubePlayerView = playerView;
            overlayView = playerView.overlayView;
            forwardIcon = activity.findViewById(R.id.forward_icon);
            controls = PlayerControlsBinding.bind(activity.findViewById(R.id.controls));
            standardQualityButton = activity.findViewById(R.id.standard_quality_button);
            highQualityButton = activity.findViewById(R.id.high_quality_button);
            markCompleteButton = activity.findViewById(R.id.mark_complete_button);
            contentLayout = activity.findViewById(R.id.content_layout);
            videoItemLayout = VideoItemBinding.bindPdfViewer(activity.findViewById(R.id.pdf_layout));
            commentInput = activity.findViewById(R.id.comment_input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordModel = AppUtils.getSavedRecord(this);
        // A null record means no class has been chosen yet, so the screen closes before any layout
        // or view model is set up.
        if (recordModel == null) {
            // The Downloads entry with no class chosen yet.
            Toast.makeText(this, "Open a class to download it", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_video_download);
        binding = new Binding(this);
        // Both fields share this one record object.
        videoModel = recordModel;
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(recordModel.getTitle());
        loginManager = UserRepository.getInstance();
        preferenceHelper = loginManager;
        currentUser = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Example: a chatDelay of 5 seconds gives a commentDelay of 5000 ms.
        commentDelay = AppConfig.chatDelay() * 1000;
        // Example: a record id of "42" gives the path "recorded_comments/42".
        commentKey = "recorded_comments/" + recordModel.getId();
        downloadSource = recordModel.getDownloadLink();
        // The same path is used for the download destination, the right icon's visibility and the
        // local player's check. Changing it in one place would break the others.
        File downloaded = new File(getExternalFilesDir(null), "video_" + recordModel.getId() + ".mp4");
        localVideo = downloaded.getPath();
        // The video id is taken from the file link, which is separate from the download link in
        // downloadSource.
        binding.playerView.loadVideo(AppUtils.getYoutubeVideoId(recordModel.getFileLink()));

        commentAdapter = new CommentsAdapter();
        RecyclerView comments = findViewById(R.id.comments_list);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(commentAdapter);
        // Every delivery replaces the whole comment list, so repeated updates never duplicate
        // comments.
        commentViewModel.getRecordedComments(commentKey, loaded -> {
            commentList.clear();
            commentList.addAll(loaded);
            commentAdapter.updateComments(commentList);
        });
        // The rating dialog is built once here and reused for every rating.
        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        ratingDialogBinding = new NewStreamingActivity.DialogViews(ratingDialog);

        new ActionRouter(this, 15).hideLoadingState();
        binding.controls.leftIcon.setOnClickListener(new VideoDownloadClickListener2(this, 2));
        // The local-play icon shows only when the file is already on disk; startDownload shows it
        // once a download is enqueued.
        binding.controls.rightIcon.setVisibility(downloaded.exists() ? View.VISIBLE : View.GONE);
        binding.controls.rightIcon.setOnClickListener(new VideoDownloadClickListener(this, 4));
        binding.markCompleteButton.setOnClickListener(new VideoDownloadClickListener(this, 0));
        findViewById(R.id.rewind_button).setOnClickListener(new VideoDownloadClickListener2(this, 1));
        findViewById(R.id.forward_button).setOnClickListener(new VideoDownloadClickListener(this, 1));
        View quiz = findViewById(R.id.quiz_button);
        // The quiz button is hidden when the record has no quiz title id.
        quiz.setVisibility(AppUtils.isNullOrEmpty(recordModel.getQuizTitleId()) ? View.GONE : View.VISIBLE);
        quiz.setOnClickListener(new VideoDownloadClickListener(this, 2));
        binding.videoItemLayout.upcomingContainer.setOnClickListener(new VideoDownloadClickListener(this, 3));
        findViewById(R.id.all_comments).setOnClickListener(new VideoDownloadClickListener(this, 5));
        findViewById(R.id.rate_button).setOnClickListener(new VideoDownloadClickListener2(this, 0));
        findViewById(R.id.pdf_button).setOnClickListener(this::choosePdf);
        findViewById(R.id.send_button).setOnClickListener(new VideoDownloadClickListener2(this, 4));
    }

    /** Both PDFs: the user picks one; else the first opens at once. */
    private void choosePdf(View button) {
        // A dialog appears only when both links are non-empty. Example: pdfLink set and pdfLink2
        // empty skips the dialog and goes straight to listener case 3.
        if (AppUtils.isNullOrEmpty(recordModel.getPdfLink()) || AppUtils.isNullOrEmpty(recordModel.getPdfLink2())) {
            new VideoDownloadClickListener2(this, 3).onClick(button);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.open_pdf_options);
        ImageView close = dialog.findViewById(R.id.close);
        // The close icon dismisses the dialog. Both option handlers also receive it together with
        // the record.
        close.setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.findViewById(R.id.pdf1_btn).setOnClickListener(new PdfOptionClickListener(this, close, recordModel, 13));
        dialog.findViewById(R.id.pdf2_btn).setOnClickListener(new ClickActionHandler(this, close, recordModel, 10));
        dialog.show();
    }

    /** Plays the downloaded file in the local player, once it is there. */
    public void openLocalPlayer(String path) {
        // Only the file's presence on disk is checked before playing.
        if (!new File(path).exists()) {
            Toast.makeText(this, "Download the video first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The player receives the file path in the "path" extra.
        startActivity(new Intent(this, Exo2Activity.class).putExtra("path", path));
    }

    /** Downloads the class into the app's files, where the local player finds it. */
    public void startDownload(String link) {
        // A null or empty link stops here with a toast; nothing is enqueued.
        if (AppUtils.isNullOrEmpty(link)) {
            Toast.makeText(this, "No download available", Toast.LENGTH_SHORT).show();
            return;
        }
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(link))
                .setTitle(recordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(new File(localVideo))));
        // The icon appears once the download is enqueued, before it finishes. The file goes to
        // localVideo, the path that openLocalPlayer checks.
        binding.controls.rightIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    /** Opens one of the class's PDFs in the viewer, with its key when it has one. */
    public void openPdf(String link, String key) {
        Intent intent = new Intent(this, PdfViewerActivity.class).putExtra("url", link).putExtra("title", recordModel.getTitle())
                .putExtra("save_flag", recordModel.getSaveFlag());
        // The key extra is added only when the key is non-empty.
        if (!AppUtils.isNullOrEmpty(key)) {
            intent.putExtra("key", key);
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 10011 is handled, and only the first result is read. 0 is
        // PackageManager.PERMISSION_GRANTED. A denial does nothing.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == 0) {
            if ("2".equals(selectedOption)) {
                openLocalPlayer(localVideo);
            } else {
                startDownload(downloadSource);
            }
        }
    }

    @Override
    public void fetchQuiz(String videoId) {
        // This activity is passed to the view model as the listener.
        quizViewModel.fetchQuizByTitleId(this, videoId);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        // The quiz model goes in the serializable "quizTitleModel" extra, which
        // VideoQuizAttemptActivity forwards to its fragment.
        startActivity(new Intent(this, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quizTitleModel));
    }

    @Override
    public TestPaperModel getTestPaper(String testTitleId) {
        // This screen serves no test paper, so null is returned for every id.
        return null;
    }

    @Override
    public boolean canOpen(String testId) {
        // Every test id is refused here.
        return false;
    }

    /**
     * Test titles are not shown on this screen, so these callbacks do nothing.
     */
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
