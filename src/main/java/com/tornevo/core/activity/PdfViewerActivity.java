/*
 * Downloads a PDF named by the intent and shows it in a PDFView. onCreate binds the views and
 * wires retry, save and share, then load fetches the file through AppUtils.downloadFile with a
 * PdfDownloadCallback. displayPdf renders a file and, once it is rendered, marks isPdfLoaded and
 * lets PdfViewerVisibilityListener case 1 set the buttons. A missing url and a null file are both
 * reported as an IOException through CallbackDispatcher case 8's onError.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;

import java.io.File;
import java.io.IOException;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.PdfDownloadCallback;
import app.ui.listeners.PdfViewerVisibilityListener;
import app.util.AppUtils;
import utils.PdfHelperFactory;

/**
 * Shows a PDF: extras "url", "title", "save_flag" (the access type that decides the buttons) and
 * "key" (set when the file is encrypted).
 */
public final class PdfViewerActivity extends BaseActivity {
    public Binding binding;
    public String accessType;
    public boolean actionFabHidden;
    /**
     * Null when the intent has no "key".
     */
    public String encryptionKey;
    public boolean isPdfLoaded;
    public File pdfFile;
    public File decryptedPdf;
    public PdfHelperFactory pdfHelper;

    /** The views of activity_pdf_viewer; some are read under two names by their callers. */
    public static final class Binding {
        /**
         * The root passed in is cast to RelativeLayout, so the view with id pdf_root must be a
         * RelativeLayout.
         */
        public final RelativeLayout upcomingContainer;
        public final PDFView pdfView;
        public final View loadingView;
        public final TextView loadingText;
        public final View progressBar;
        public final View extendedFab;
        public final View upcomingText;
        public final View actionFab;
        public final View floatingButton;
        public final View secondaryFab;
        public final View fabDownload;
        public final View iconView;
        public final View rootView;
        public final View youtubeVideoButton;

        Binding(View root) {
            upcomingContainer = (RelativeLayout) root;
            pdfView = root.findViewById(R.id.pdf_view);
            loadingView = root.findViewById(R.id.loading_view);
            loadingText = root.findViewById(R.id.loading_text);
            // The casts check each view's type when the binding is built; a layout whose view has
            // another type fails here with a ClassCastException.
            progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
            extendedFab = (ExtendedFloatingActionButton) root.findViewById(R.id.extended_fab);
            // upcomingText, floatingButton and fabDownload are second names for extendedFab,
            // actionFab and secondaryFab, so a change made through either name affects the same
            // view.
            upcomingText = extendedFab;
            actionFab = (FloatingActionButton) root.findViewById(R.id.action_fab);
            floatingButton = actionFab;
            secondaryFab = (FloatingActionButton) root.findViewById(R.id.secondary_fab);
            fabDownload = secondaryFab;
            // iconView holds the retry control, rootView the error layout and youtubeVideoButton
            // the error text.
            iconView = root.findViewById(R.id.retry);
            rootView = root.findViewById(R.id.error_layout);
            youtubeVideoButton = root.findViewById(R.id.error_text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepOutOfScreenshots();
        setContentView(R.layout.activity_pdf_viewer);
        binding = new Binding(findViewById(R.id.pdf_root));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        accessType = getIntent().getStringExtra("save_flag");
        encryptionKey = getIntent().getStringExtra("key");
        // Retry reruns load, which hides the error layout again before the new attempt.
        binding.iconView.setOnClickListener(v -> load());
        // Save and Share show as the save flag allows (PdfViewerVisibilityListener): Save keeps the
        // file in the downloads folder, Share sends its title and link.
        binding.actionFab.setOnClickListener(v -> AppUtils.savePdf(this, link()));
        binding.secondaryFab.setOnClickListener(v -> AppUtils.shareText(this, getIntent().getStringExtra("title") + "\n" + link()));
        load();
    }

    /** The file's full link ("url" may be relative to the server's base URL). */
    private String link() {
        return AppUtils.fullUrl(getIntent().getStringExtra("url"));
    }

    private void load() {
        // Each attempt resets the screen to its loading state before anything is fetched.
        binding.rootView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        // A null or empty url never reaches the downloader.
        if (AppUtils.isNullOrEmpty(url)) {
            new CallbackDispatcher(this, 8).onError(new IOException("No url"));
            return;
        }
        // The cache name depends only on the url's hashCode in hex: a hash of 255 gives
        // "pdf_ff.pdf" and a hash of -1 gives "pdf_ffffffff.pdf". The same url therefore maps to
        // the same name each time, and two urls with equal hashes share one name.
        AppUtils.downloadFile(this, url, "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf", new PdfDownloadCallback(this));
    }

    /** Shows the file, or the error screen when there is none (an encrypted file that didn't decrypt). */
    public static void displayPdf(PdfViewerActivity activity, File file) {
        if (file == null) {
            new CallbackDispatcher(activity, 8).onError(new IOException("The PDF could not be opened"));
            return;
        }
        // isPdfLoaded turns true only inside the onRender callback, after the library has rendered
        // the document, not when load() is called.
        activity.binding.pdfView.fromFile(file).onRender(pages -> {
            activity.isPdfLoaded = true;
            new PdfViewerVisibilityListener(activity, 1).onLoaded();
        }).load();
    }
}
