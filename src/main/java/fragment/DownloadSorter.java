package fragment;

import java.util.function.ToLongFunction;

import app.request.FetchDownload;

/** Orders downloads by id, so they are checked in the order they were queued. */
public final class DownloadSorter {
    public static final ToLongFunction<Object> sortKey = download -> ((FetchDownload) download).getId();

    private DownloadSorter() {
    }
}
