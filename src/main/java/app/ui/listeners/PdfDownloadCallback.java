/*
 * Receives the result of a PDF download for the viewer activity. On success it stores the file on
 * the activity and displays it. When the activity holds an encryption key, it first decrypts the
 * file through the helper from the factory and displays the decrypted copy instead. On failure it
 * shows an error toast, and progress updates are ignored.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.kiran.guruji.R;

import java.io.File;

import app.util.AppUtils;
import download.DownloadCallback;
import logging.AppLogger;
import utils.PdfHelperFactory;

public final class PdfDownloadCallback implements DownloadCallback {
    public final PdfViewerActivity activity;

    public PdfDownloadCallback(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        Toast.makeText(this.activity, R.string.error_loading_pdf, 0).show();
    }

    @Override
    public final void onProgress(int downloaded, int total) {
    }

    @Override
    public final void onDownloaded(String url, File file) {
        AppLogger.log(file.getPath());
        PdfViewerActivity pdfViewerActivity = this.activity;
        pdfViewerActivity.pdfFile = file;
        // A null or empty key means the file is shown as downloaded, without creating the helper.
        if (AppUtils.isNullOrEmpty(pdfViewerActivity.encryptionKey)) {
            PdfViewerActivity.displayPdf(this.activity, this.activity.pdfFile);
            return;
        }
        // encrypted PDFs are decrypted with the key before display
        this.activity.pdfHelper = PdfHelperFactory.getInstance();
        PdfViewerActivity viewer = this.activity;
        viewer.decryptedPdf = viewer.pdfHelper.decrypt(viewer.pdfFile, viewer.encryptionKey);
        PdfViewerActivity.displayPdf(this.activity, viewer.decryptedPdf);
    }
}
