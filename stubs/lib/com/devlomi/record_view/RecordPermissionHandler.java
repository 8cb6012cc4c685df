/*
 * Stand-in for record-view's RecordPermissionHandler (not served): asked before each recording.
 */
package com.devlomi.record_view;

public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
