/*
 * Plays one saved recorded class. onCreate loads the AllRecordModel that AppUtils kept, builds an
 * ExoPlayer and picks the first link to play. It then loads the class's comments from the
 * recorded_comments node keyed by its id and prepares the rating, quality, settings, speed and
 * download dialogs. Each button is handed to StreamingClickListener or StreamingClickListener2
 * with a case number. The public methods playVideo, onOptionSelected, openPdf, the full-screen
 * pair and startDownload share the player, the two links and the binding. The player must exist
 * before playVideo runs, is paused in onStop and is released in onDestroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.binding.PlayerSettingsBinding;
import app.binding.StreamingLayoutBinding;
import app.binding.VideoItemBinding;
import app.adapter.ItemHolder;
import app.listener.VideoQuizListener;
import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.StreamingClickListener;
import app.ui.listeners.StreamingClickListener2;
import app.util.AppUtils;
import app.util.UserRepository;
import download.DownloadCallback;
import utils.PdfHelperFactory;

/**
 * Plays the selected recorded class (the record the list kept) in ExoPlayer at a standard or high
 * quality, with its comments, PDFs (shown under the player), quiz, teacher rating, speed and
 * quality settings, downloads and marking the class complete.
 */
public final class NewStreamingActivity extends BaseActivity implements VideoQuizListener {
    public static int flag;
    public static int staticCode;
    /**
     * These labels appear in the quality spinner; onOptionSelected maps LOW_QUALITY to url and any
     * other label to url2.
     */
    private static final String LOW_QUALITY = "Low Quality";
    private static final String HIGH_QUALITY = "High Quality";
    public StreamingLayoutBinding binding;
    public AllRecordModel allRecordModel;
    public SpecialCourseModel specialCourseModel;
    public ExoPlayer player;
    /**
     * url is the standard link from getDownloadLink and url2 the high one from getDownloadLink2;
     * either may be null or empty.
     */
    public String url;
    public String url2;
    /**
     * Holds only the qualities whose link exists, low before high, so a spinner index matches a
     * position in this list.
     */
    public final ArrayList<String> videoQualities = new ArrayList<>();
    public QualityModel selectedQuality;
    public boolean useDrmPlayer;
    /**
     * Kept as its label, such as "1.5x"; onOptionSelected strips the x to get the speed factor.
     */
    public String selectedSpeed = "1x";
    public boolean isFullScreen;
    public UserRepository loginManager;
    public FirebaseViewModel firebaseViewModel;
    public DashboardViewModel dashboardViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public String firebaseNode;
    /**
     * Cleared and refilled on each comment load, then handed to the adapter.
     */
    public List<Map<String, RecordedCommentModel>> localChat = new ArrayList<>();
    public CommentsAdapter commentsAdapter;
    public boolean canPostComment = true;
    /**
     * The preferences key whose stored string isCompleted searches for this class's id in double
     * quotes.
     */
    public final String completionHandler = "COMPLETED_VIDEOS";
    public Dialog downloadDialog;
    public String downloadType;
    public String storageActionFlag;
    /**
     * Checked in onRequestPermissionsResult to tell this storage request apart from others.
     */
    public final int storagePermissionRequestCode = 10011;
    public Dialog ratingDialog;
    public DialogViews ratingDialogLayoutBinding;
    public String teacherRating;
    public String ratingFeedback = "";
    public AppCompatDialog settingsDialog;
    public PlayerSettingsBinding playerSettingsLayoutBinding;
    public Dialog qualityDialog;
    public DialogViews playerQualityLayoutBinding;
    public Dialog speedDialog;
    public ItemHolder playerSpeedLayoutBinding;

    /** A small dialog's views: its text, its input (a rating bar or a label) and its action. */
    public static final class DialogViews {
        public final View contentView;
        public final View inputView;
        public final View actionView;

        /**
         * Called after the dialog's setContentView in onCreate, so the three views can be found in
         * its content.
         */
        public DialogViews(Dialog dialog) {
            contentView = dialog.findViewById(R.id.content_view);
            inputView = dialog.findViewById(R.id.input_view);
            actionView = dialog.findViewById(R.id.action_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_streaming);
        binding = StreamingLayoutBinding.bind(findViewById(R.id.root_layout));
        // Every later step reads this record, so one must have been saved before the activity
        // starts.
        allRecordModel = AppUtils.getSavedRecord(this);
        specialCourseModel = allRecordModel.getSpecialCourse();
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(allRecordModel.getTitle());
        loginManager = UserRepository.getInstance();
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // Comments live under recorded_comments/ plus the record id; for example, id 42 gives
        // recorded_comments/42.
        firebaseNode = "recorded_comments/" + allRecordModel.getId();

        url = allRecordModel.getDownloadLink();
        url2 = allRecordModel.getDownloadLink2();
        // Low is added first, so with both links the list is [Low Quality, High Quality], and with
        // only url2 it is [High Quality].
        if (!AppUtils.isNullOrEmpty(url)) {
            videoQualities.add(LOW_QUALITY);
        }
        if (!AppUtils.isNullOrEmpty(url2)) {
            videoQualities.add(HIGH_QUALITY);
        }
        MaterialSpinner qualitySpinner = (MaterialSpinner) binding.qualitySpinner;
        // With no link at all the spinner is hidden and gets no items or listener.
        qualitySpinner.setVisibility(videoQualities.isEmpty() ? View.GONE : View.VISIBLE);
        if (!videoQualities.isEmpty()) {
            qualitySpinner.setItems(videoQualities);
            qualitySpinner.setOnItemSelectedListener(new ActionRouter(this, 0));
        }
        // Built and attached to the view before playVideo, which uses the player.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // The first link is the record's current URL when it is set, else url, else url2. For
        // example, with no current URL, an empty url and url2 set, url2 plays. Playback starts at
        // position 0.
        playVideo(AppUtils.isNullOrEmpty(allRecordModel.getCurrentUrl()) ? (AppUtils.isNullOrEmpty(url) ? url2 : url) : allRecordModel.getCurrentUrl(), false);

        commentsAdapter = new CommentsAdapter();
        RecyclerView comments = findViewById(R.id.comments_list);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(commentsAdapter);
        // Each callback clears localChat before adding what was loaded, so the adapter always
        // receives exactly the latest list.
        firebaseViewModel.getRecordedComments(firebaseNode, loaded -> {
            localChat.clear();
            localChat.addAll(loaded);
            commentsAdapter.updateComments(localChat);
        });

        // Each dialog is built once here and shown or dismissed later; its view holder is made
        // right after its setContentView.
        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        ratingDialogLayoutBinding = new DialogViews(ratingDialog);
        qualityDialog = new Dialog(this);
        qualityDialog.setContentView(R.layout.dialog_quality);
        playerQualityLayoutBinding = new DialogViews(qualityDialog);
        settingsDialog = new AppCompatDialog(this);
        playerSettingsLayoutBinding = PlayerSettingsBinding.inflatePlayerSettings(getLayoutInflater());
        settingsDialog.setContentView(playerSettingsLayoutBinding.root);
        speedDialog = new Dialog(this);
        View speedView = getLayoutInflater().inflate(R.layout.dialog_player_options, null, false);
        speedDialog.setContentView(speedView);
        playerSpeedLayoutBinding = ItemHolder.bind(speedView);
        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(R.layout.dialog_download);
        downloadDialog.findViewById(R.id.close).setOnClickListener(new StreamingClickListener(this, 0));

        VideoItemBinding pdf = (VideoItemBinding) binding.videoItem;
        pdf.upcomingContainer.setOnClickListener(new StreamingClickListener(this, 1));
        binding.markCompleteButton.setOnClickListener(new StreamingClickListener(this, 2));
        // Hidden when preferences already mark this class as complete.
        binding.markCompleteButton.setVisibility(isCompleted() ? View.GONE : View.VISIBLE);
        findViewById(R.id.download_button).setOnClickListener(new StreamingClickListener(this, 3));
        findViewById(R.id.web_player_button).setOnClickListener(new StreamingClickListener(this, 4));
        findViewById(R.id.pdf_button).setOnClickListener(new StreamingClickListener(this, 5));
        findViewById(R.id.rate_button).setOnClickListener(new StreamingClickListener(this, 6));
        View course = findViewById(R.id.special_course);
        // The course link shows only when the record has a special course.
        course.setVisibility(specialCourseModel == null ? View.GONE : View.VISIBLE);
        course.setOnClickListener(new StreamingClickListener(this, 8));
        View quiz = findViewById(R.id.quiz_button);
        // The quiz button shows only when the record names a quiz title id.
        quiz.setVisibility(AppUtils.isNullOrEmpty(allRecordModel.getQuizTitleId()) ? View.GONE : View.VISIBLE);
        quiz.setOnClickListener(new StreamingClickListener2(this, 0));
        findViewById(R.id.send_button).setOnClickListener(new StreamingClickListener2(this, 3));
        findViewById(R.id.all_comments).setOnClickListener(new StreamingClickListener2(this, 4));
        findViewById(R.id.settings_button).setOnClickListener(new StreamingClickListener2(this, 5));
        findViewById(R.id.fullscreen_button).setOnClickListener(new StreamingClickListener2(this, 6));
        // Tapping the action layout brings the player's controls back.
        binding.actionLayout.setOnClickListener(v -> binding.playerView.showController());
    }

    /**
     * Wrapping the id in double quotes stops partial matches: for id 3 the search is for "3" in
     * quotes, which a stored "34" does not contain. With nothing stored, the default "" never
     * matches.
     */
    private boolean isCompleted() {
        String completed = AppUtils.getSharedPreferences(this).getString(completionHandler, "");
        return completed.contains("\"" + allRecordModel.getId() + "\"");
    }

    /** Plays a link; a quality change keeps the position reached. */
    public void playVideo(String link, boolean keepPosition) {
        // The position is read before setMediaItem replaces the media. For example, switching
        // quality at 95000 ms resumes the new link at 95000 ms, while a fresh start uses 0.
        long position = keepPosition ? player.getCurrentPosition() : 0;
        player.setMediaItem(MediaItem.fromUri(link), position);
        player.prepare();
        // Playback starts as soon as the media is ready.
        player.setPlayWhenReady(true);
    }

    /** A speed or a quality was picked in its dialog. */
    public void onOptionSelected(String option, boolean isSpeed) {
        if (isSpeed) {
            selectedSpeed = option;
            // For example, "1.5x" becomes 1.5f and "1x" becomes 1.0f; the label must be a number
            // followed by x, or parseFloat throws.
            player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(option.replace("x", ""))));
            speedDialog.dismiss();
        } else {
            ((MaterialSpinner) binding.qualitySpinner).setSelectedIndex(videoQualities.indexOf(option));
            // Any option other than LOW_QUALITY plays url2, and the current position is kept.
            playVideo(LOW_QUALITY.equals(option) ? url : url2, true);
            qualityDialog.dismiss();
        }
    }

    public void enterFullScreen() {
        isFullScreen = true;
        // Sensor landscape allows either landscape side, and the player view then takes its
        // parent's full height.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding.playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerView.requestLayout();
    }

    public void exitFullScreen() {
        isFullScreen = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Returns to portrait and to the fixed portrait height from the dimension resource.
        binding.playerView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerView.requestLayout();
    }

    /** Shows a PDF of the class under the player, decrypted with its key when it has one. */
    public void openPdf(String link, String key) {
        VideoItemBinding pdf = (VideoItemBinding) binding.videoItem;
        // Hides the main content and shows the PDF panel, with its progress icon, in its place.
        binding.contentLayout.setVisibility(View.GONE);
        pdf.getRootLayout().setVisibility(View.VISIBLE);
        pdf.iconView.setVisibility(View.VISIBLE);
        // The file name comes from the link's hash code, so the same link always gives the same
        // name: pdf_, then the hash in hex, then .pdf.
        AppUtils.downloadFile(this, link, "pdf_" + Integer.toHexString(link.hashCode()) + ".pdf", new DownloadCallback() {
            @Override
            public void onProgress(int downloaded, int total) {
                ((ProgressBar) pdf.youtubeVideoButton).setMax(total);
                ((ProgressBar) pdf.youtubeVideoButton).setProgress(downloaded);
                ((TextView) pdf.upcomingText).setText(Math.round((float) downloaded / total * 100) + " %");
            }

            @Override
            public void onDownloaded(String url, File file) {
                // Without a key the downloaded file is shown as it is; with a key it goes through
                // PdfHelperFactory's decrypt, and a null result counts as a failure.
                File shown = AppUtils.isNullOrEmpty(key) ? file : PdfHelperFactory.getInstance().decrypt(file, key);
                if (shown == null) {
                    // Routed to onFailure so that a failed decrypt shows the same toast as a
                    // failed download.
                    onFailure(new IOException("The PDF could not be decrypted"));
                    return;
                }
                ((PDFView) pdf.youtubeTitleContainer).fromFile(shown).onRender(pages -> new CallbackDispatcher(NewStreamingActivity.this, 5).onReady()).load();
            }

            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(NewStreamingActivity.this, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The download the user asked for. */
    public void proceedWithStorageAccess() {
        // Starts the download directly.
        startDownload();
    }

    /** Downloads the class (the high quality for download type "2") through the download manager. */
    public void startDownload() {
        // For example, download type "2" with url2 set downloads url2, while type "2" without
        // url2, or any other type, downloads url.
        String link = "2".equals(downloadType) && !AppUtils.isNullOrEmpty(url2) ? url2 : url;
        if (AppUtils.isNullOrEmpty(link)) {
            Toast.makeText(this, "No download available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The link's last path segment names the saved file in the app's external Movies folder,
        // and the notification stays after the download completes.
        Uri uri = Uri.parse(link);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(uri)
                .setTitle(allRecordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES, uri.getLastPathSegment()));
        // The download dialog appears only once the request has been queued.
        downloadDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only for this request code with a non-empty result whose first entry
        // is 0, which is PERMISSION_GRANTED; a cancelled request gives empty arrays.
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0 && grantResults[0] == 0) {
            startDownload();
        }
    }

    @Override
    public void fetchQuiz(String videoId) {
        // Passes this activity to the view model together with the given id, which is looked up as
        // a quiz title id.
        videoQuizViewModel.fetchQuizByTitleId(this, videoId);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        // The chosen quiz is passed to the attempt screen as the quizTitleModel extra.
        startActivity(new Intent(this, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quizTitleModel));
    }

    @Override
    public TestPaperModel getTestPaper(String testTitleId) {
        // Returns null here, canOpen returns false, and the three test title callbacks below do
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
    protected void onStop() {
        super.onStop();
        // Pauses rather than releases, so the player keeps its media and position until onDestroy.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the player must not be used after this point.
        player.release();
    }
}
