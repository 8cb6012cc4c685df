package recording;

import com.devlomi.record_view.RecordPermissionHandler;

/** Asked before a voice note is recorded: false while the microphone permission is still missing. */
public interface RecordPermissionChecker extends RecordPermissionHandler {
    boolean requestRecordAudioPermission();

    @Override
    default boolean isPermissionGranted() {
        return requestRecordAudioPermission();
    }
}
