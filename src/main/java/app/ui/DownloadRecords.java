package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.request.FetchDownload;
import app.util.AppUtils;

/**
 * The app's record of its downloads, kept in preferences: the ids of the queued downloads, and one
 * list of file URLs per kind of download (PDF_DOWNLOAD_LIST, ...). A record whose file is gone is
 * dropped from both.
 */
public final class DownloadRecords {
    private static final String DOWNLOAD_IDS = "DOWNLOAD_IDS";
    private final SharedPreferences preferences;

    public DownloadRecords(Context context) {
        preferences = AppUtils.getAppPreferences(context);
    }

    /** A download whose file is still on disk stays recorded under its id. */
    public void onFileExists(FetchDownload download) {
        update(DOWNLOAD_IDS, String.valueOf(download.getId()), true);
    }

    public void removeDownload(int id) {
        update(DOWNLOAD_IDS, String.valueOf(id), false);
    }

    public void deleteFileFromDownloadList(String url, String listKey) {
        update(listKey, url, false);
    }

    private void update(String key, String value, boolean add) {
        Set<String> values = new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
        if (add) {
            values.add(value);
        } else {
            values.remove(value);
        }
        preferences.edit().putStringSet(key, values).apply();
    }
}
