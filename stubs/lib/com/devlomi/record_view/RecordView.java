/*
 * Stand-in for record-view's RecordView (not served; the microphone is not rebuilt here, and the
 * app records through its own recorder): it times a hold on its RecordButton and tells the
 * listener how it ended: shorter than a second, finished with its length, or cancelled. It plays
 * no sounds.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.record.RecordTimer;

public class RecordView extends RelativeLayout {
    public RecordButton recordButton;
    public float scaleFactor = 1.5f;
    public boolean isRecordStarted;
    public int recordStartSound;
    public RecordTimer recordTimer = new RecordTimer();
    private OnRecordListener recordListener;
    private RecordPermissionHandler recordPermissionHandler;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler recordPermissionHandler) {
        this.recordPermissionHandler = recordPermissionHandler;
    }

    public boolean isRecording() {
        return isRecordStarted;
    }

    public void resetRecord() {
        isRecordStarted = false;
        if (recordButton != null) {
            recordButton.stopScale();
        }
    }

    public void playSound(int soundRes) {
        // No sound is played.
    }

    void onActionDown() {
        if (recordPermissionHandler != null && !recordPermissionHandler.isPermissionGranted()) {
            return;
        }
        recordButton.startScale(scaleFactor);
        if (isRecording()) {
            resetRecord();
        }
        isRecordStarted = true;
        recordButton.isLocked = false;
        recordTimer.start();
        playSound(recordStartSound);
        if (recordListener != null) {
            recordListener.onStart();
        }
    }

    void onActionUp() {
        if (!isRecordStarted) {
            return;
        }
        long recordTime = recordTimer.getElapsedMillis();
        resetRecord();
        if (recordListener != null) {
            if (recordTime < 1000) {
                recordListener.onLessThanSecond();
            } else {
                recordListener.onFinish(recordTime, false);
            }
        }
    }

    void cancel() {
        if (!isRecordStarted) {
            return;
        }
        resetRecord();
        if (recordListener != null) {
            recordListener.onCancel();
        }
    }
}
