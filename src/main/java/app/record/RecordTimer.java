package app.record;

import android.os.SystemClock;

/** Times a voice note from the moment its recording starts. */
public final class RecordTimer {
    private long startTime;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
