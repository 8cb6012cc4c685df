/*
 * Receives download callbacks for a PDF on the web player screen and drives its views. Progress
 * updates set a progress bar's range and value and write a rounded percentage label. A finished
 * download loads the file into a PDF view with annotations rendered, and a failure shows a short
 * error toast. Each view is reached through the activity's binding, which must be set before the
 * first callback or UninitializedPropertyAccessException is thrown.
 */
package app.ui.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ReportBinding;
import app.binding.VideoItemBinding;

import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.github.barteksc.pdfviewer.PDFView;
import com.kiran.guruji.R;

import java.io.File;

import download.DownloadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PdfLoadListener2 implements DownloadCallback {

    public final WebViewPlayerActivityNew activity;

    public PdfLoadListener2(WebViewPlayerActivityNew webViewPlayerActivityNew) {
        this.activity = webViewPlayerActivityNew;
    }

    @Override // download.DownloadCallback
    public final void onProgress(int progress, int total) {
        ReportBinding reportBinding = this.activity.binding;
        if (reportBinding != null) {
            ((ProgressBar) ((VideoItemBinding) reportBinding.chartPie).youtubeVideoButton).setMax(total);
            ReportBinding reportBinding2 = this.activity.binding;
            if (reportBinding2 != null) {
                ((ProgressBar) ((VideoItemBinding) reportBinding2.chartPie).youtubeVideoButton).setProgress(progress);
                ReportBinding reportBinding3 = this.activity.binding;
                if (reportBinding3 != null) {
                    ((TextView) ((VideoItemBinding) reportBinding3.chartPie).upcomingText).setText(Math.round((((float) progress) / ((float) total)) * 100.0f) + " %");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // download.DownloadCallback
    public final void onDownloaded(String str, File file) {
        ReportBinding reportBinding = this.activity.binding;
        if (reportBinding != null) {
            // Only the File is loaded; the string argument is not used.
            PDFView.Configurator configurator = ((PDFView) ((VideoItemBinding) reportBinding.chartPie).youtubeTitleContainer).fromFile(file);
            // Options are set on the Configurator first and take effect when load() runs, so they
            // must stay ahead of that call.
            configurator.onRender(new com.google.firebase.heartbeatinfo.CallbackDispatcher(this.activity, 11));
            configurator.enableAnnotationRendering(true);
            configurator.load();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // download.DownloadCallback
    public final void onFailure(Exception exc) {
        // Only a toast is shown; the progress bar and percentage label keep their last values.
        Toast.makeText(this.activity, R.string.error_loading_pdf, 0).show();
    }
}
