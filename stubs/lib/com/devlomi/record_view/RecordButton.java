/*
 * Stand-in for record-view's RecordButton (not served; it records nothing itself): pressing it
 * starts a recording on its RecordView, releasing it ends the recording, and sliding off to the
 * left cancels it.
 */
package com.devlomi.record_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Turns touches into calls on its RecordView: a press starts, a release ends, and a cancelled
 * gesture or a slide left farther than the button's own width cancels.
 */
public class RecordButton extends ImageView {
    public boolean isLocked;
    private RecordView recordView;
    private float downX;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
        recordView.recordButton = this;
        setOnTouchListener((view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    this.recordView.onActionDown();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (downX - event.getRawX() > getWidth()) {
                        this.recordView.cancel();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    this.recordView.onActionUp();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    this.recordView.cancel();
                    return true;
                default:
                    return false;
            }
        });
    }

    public void startScale(float scaleFactor) {
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
    }

    void stopScale() {
        setScaleX(1f);
        setScaleY(1f);
    }
}
