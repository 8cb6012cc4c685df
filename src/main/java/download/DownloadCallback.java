package download;

import java.io.File;

/**
 * Follows one file download: progress, the saved file, or the failure.
 */
public interface DownloadCallback {
    void onProgress(int downloaded, int total);

    void onDownloaded(String url, File file);

    void onFailure(Exception exception);
}
