/*
 * Plays a saved recorded class and shows its PDFs. onCreate reads the record with
 * AppUtils.getSavedRecord, builds an ExoPlayer on it and wires the rotate, full-screen and PDF
 * buttons. The PDF button leads through choosePdf to openPdf, which hands an encrypted PDF to
 * PdfViewerActivity and downloads a plain one for the panel under the player. onPdfShown then
 * hides that panel's progress. The player is paused in onStop and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.TaskRunnable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;

import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.PdfLoadListener;
import app.ui.listeners.PdfOptionClickListener;
import app.ui.listeners.BaseActivity;
import app.util.AppUtils;

/**
 * Plays the selected recorded class (the record the list kept: its current URL, else its download
 * link, as a live class's player picker and an audio class keep it) in ExoPlayer, with
 * its PDFs shown under the player and a full-screen mode.
 */
public final class StreamingActivity extends BaseActivity {
    public Binding binding;
    public AllRecordModel record;
    public ExoPlayer player;
    public ImageView fullscreenIcon;
    public boolean isFullScreen;
    public boolean fullScreenPending;
    public boolean isLoading;
    private PlayerControls playerControls;

    /**
     * Holds the screen's views, looked up once; it has to be built after setContentView, since
     * before that the lookups find nothing.
     */
    public static final class Binding {
        public final Toolbar toolbar;
        public final FrameLayout playerContainer;
        public final PlayerView playerView;
        public final LinearLayout bottomControls;
        public final PdfLayout pdfLayout;

        Binding(StreamingActivity activity) {
            toolbar = activity.findViewById(R.id.toolbar);
            playerContainer = activity.findViewById(R.id.player_container);
            playerView = activity.findViewById(R.id.player_view);
            bottomControls = activity.findViewById(R.id.bottom_controls);
            pdfLayout = new PdfLayout(activity.findViewById(R.id.pdf_layout));
        }
    }

    /** The PDF under the player and its download progress. */
    public static final class PdfLayout {
        public final View root;
        public final PDFView pdfView;
        public final ProgressBar progressBar;
        public final TextView progressText;

        PdfLayout(View root) {
            this.root = root;
            pdfView = root.findViewById(R.id.pdf_view);
            progressBar = root.findViewById(R.id.progress_bar);
            progressText = root.findViewById(R.id.progress_text);
        }
    }

    /** The player's own controls. */
    public static final class PlayerControls {
        private final PlayerView playerView;

        PlayerControls(PlayerView playerView) {
            this.playerView = playerView;
        }

        public void hideControls() {
            playerView.hideController();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepOutOfScreenshots();
        setContentView(R.layout.activity_streaming);
        binding = new Binding(this);
        // The record is the one saved before this screen opened; its title names the toolbar and
        // is passed to the PDF viewer.
        record = AppUtils.getSavedRecord(this);
        binding.toolbar.setTitle(record.getTitle());
        playerControls = new PlayerControls(binding.playerView);
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // A null or empty current URL falls back to the download link; otherwise the current URL
        // is used, even when both are set.
        player.setMediaItem(MediaItem.fromUri(AppUtils.isNullOrEmpty(record.getCurrentUrl()) ? record.getDownloadLink() : record.getCurrentUrl()));
        player.prepare();
        // With prepare called and play-when-ready set, playback starts as soon as enough is
        // buffered, without a tap.
        player.setPlayWhenReady(true);
        fullscreenIcon = findViewById(R.id.fullscreen);
        ImageView rotateIcon = findViewById(R.id.rotate);
        // Sensor landscape lets the picture follow either landscape side, as the device is held.
        rotateIcon.setOnClickListener(v -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
        fullscreenIcon.setOnClickListener(v -> {
            // In full screen the same icon leads back; otherwise the click goes to ClickDispatcher
            // with the rotate icon and code 10.
            if (isFullScreen) {
                exitFullScreen();
            } else {
                new ClickDispatcher(this, rotateIcon, 10).onClick(v);
            }
        });
        View pdfButton = findViewById(R.id.pdf_button);
        // The button is hidden only when both links are null or empty, so choosePdf has at least
        // one link when it runs.
        pdfButton.setVisibility(AppUtils.isNullOrEmpty(record.getPdfLink()) && AppUtils.isNullOrEmpty(record.getPdfLink2()) ? View.GONE : View.VISIBLE);
        pdfButton.setOnClickListener(v -> choosePdf());
    }

    /** Both PDFs: the user picks one; one PDF opens at once. */
    private void choosePdf() {
        // Example: with both links set the picker dialog opens; with only the first set it opens
        // directly; otherwise the second one opens.
        if (!AppUtils.isNullOrEmpty(record.getPdfLink()) && !AppUtils.isNullOrEmpty(record.getPdfLink2())) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.open_pdf_options);
            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.findViewById(R.id.pdf1_btn).setOnClickListener(new ClickActionHandler(this, close, record, 9));
            dialog.findViewById(R.id.pdf2_btn).setOnClickListener(new PdfOptionClickListener(this, close, record, 10));
            dialog.show();
        } else if (!AppUtils.isNullOrEmpty(record.getPdfLink())) {
            openPdf(record.getPdfLink(), record.getPdfEncryptionKey());
        } else {
            openPdf2(record.getPdfLink2(), record.getPdf2EncryptionKey());
        }
    }

    /**
     * Returns the wrapper built in onCreate; it is null before onCreate has run.
     */
    public PlayerControls getPlayerControls() {
        return playerControls;
    }

    /** Shows or hides the player's controls. */
    public void handleControlClick() {
        if (binding.playerView.isControllerVisible()) {
            binding.playerView.hideController();
        } else {
            binding.playerView.showController();
        }
    }

    /** Back from full screen: the player at its own height with the bars shown. */
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.bottomControls.setVisibility(View.VISIBLE);
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        ViewGroup.LayoutParams params = binding.playerContainer.getLayoutParams();
        // The height comes from the potrairtsize2 dimension, in pixels for this device's density.
        params.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerContainer.setLayoutParams(params);
        // The full-screen icon reads this flag, so its next click takes the entering path again.
        isFullScreen = false;
    }

    /**
     * Shows a PDF under the player. An encrypted one (with a key) opens in the PDF viewer, which
     * decrypts it.
     */
    public void openPdf(String link, String key) {
        // A null or empty key means a plain file, shown in the panel here. Any key sends the link,
        // the record's title and the key to PdfViewerActivity instead, and the panel stays as it
        // was.
        if (!AppUtils.isNullOrEmpty(key)) {
            startActivity(new Intent(this, PdfViewerActivity.class).putExtra("url", link).putExtra("title", record.getTitle()).putExtra("key", key));
            return;
        }
        isLoading = true;
        binding.pdfLayout.root.setVisibility(View.VISIBLE);
        binding.pdfLayout.progressBar.setVisibility(View.VISIBLE);
        binding.pdfLayout.progressText.setVisibility(View.VISIBLE);
        // The file name comes from the link's hash code in hexadecimal, so the same link always
        // gets the same name. A hash of 255 gives "pdf_ff.pdf", and a negative hash such as -1
        // gives "pdf_ffffffff.pdf". The outcome goes to PdfLoadListener.
        AppUtils.downloadFile(this, link, "pdf_" + Integer.toHexString(link.hashCode()) + ".pdf", new PdfLoadListener(this));
    }

    /** The record's second PDF. */
    public void openPdf2(String link, String key) {
        // The second PDF takes the same path as the first, with its own key.
        openPdf(link, key);
    }

    /** The PDF is on screen. */
    public void onPdfShown() {
        binding.pdfLayout.progressBar.setVisibility(View.GONE);
        binding.pdfLayout.progressText.setVisibility(View.GONE);
        // Queued on the view, so the task runs on the main thread after the work already waiting
        // there.
        binding.pdfLayout.pdfView.post(new TaskRunnable(this, 23));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player keeps its media and position; it is released only in onDestroy.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and resources; it must not be used after this.
        player.release();
    }
}
