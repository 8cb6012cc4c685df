/*
 * Stand-in for record-view's OnRecordListener (not served): what a hold on the record button
 * ends in.
 */
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
