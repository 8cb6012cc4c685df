package app.request;

/** A file the app downloaded: its download id, the url it came from and its path on the device. */
public final class FetchDownload {
    private final int id;
    private final String url;
    private final String filePath;

    public FetchDownload(int id, String url, String filePath) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String toString() {
        return "FetchDownload(id=" + id + ", url=" + url + ", filePath=" + filePath + ")";
    }
}
