/*
 * Receives download callbacks for the streaming screen's PDF. Progress updates its bar and
 * percentage label, a finished file is loaded into the PDF view with annotation rendering, and a
 * failure shows a toast.
 */
package app.ui.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.StreamingActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.kiran.guruji.R;

import java.io.File;

import download.DownloadCallback;

public final class PdfLoadListener implements DownloadCallback {

    public final StreamingActivity activity;

    public PdfLoadListener(StreamingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDownloaded(String fileName, File savedPdfFile) {
        // The configurator is given the render listener before load() is called on it.
        PDFView.Configurator configurator = activity.binding.pdfLayout.pdfView.fromFile(savedPdfFile);
        configurator.onRender(new PdfRenderListener(activity));
        configurator.enableAnnotationRendering(true);
        configurator.load();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int downloaded, int total) {
        // The max is reset on every callback, so a changing total still scales the bar.
        activity.binding.pdfLayout.progressBar.setMax(total);
        activity.binding.pdfLayout.progressBar.setProgress(downloaded);
        // For 50 of 200 the float ratio is 0.25, times 100 gives 25, and the label reads 25 %. A
        // total of 0 gives NaN or Infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
        int percentage = Math.round((float) downloaded / total * 100.0F);
        activity.binding.pdfLayout.progressText.setText(percentage + " %");
    }
}
