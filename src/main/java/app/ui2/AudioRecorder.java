/*
 * Records audio to a file path with one platform MediaRecorder held in a field. startRecording
 * creates and configures the recorder only when the field is null, then sets the output file,
 * prepares and starts it. stopRecording stops and releases it and clears the field, so the next
 * start builds a fresh one.
 */
package app.ui2;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRecorder {

    /**
     * Null before the first start and after each stop; non-null while a recording may be in
     * progress.
     */
    public MediaRecorder recorder;

    public final Context context;

    public AudioRecorder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void startRecording(String outputPath) {
        try {
            if (this.recorder == null) {
                // From API 31 the recorder is built with the context; earlier versions use the
                // no-argument constructor.
                if (Build.VERSION.SDK_INT >= 31) {
                    this.recorder = new MediaRecorder(this.context);
                } else {
                    this.recorder = new MediaRecorder();
                }
                MediaRecorder sourceRecorder = this.recorder;
                Intrinsics.checkNotNull(sourceRecorder);
                sourceRecorder.setAudioSource(1);
                MediaRecorder formatRecorder = this.recorder;
                Intrinsics.checkNotNull(formatRecorder);
                formatRecorder.setOutputFormat(1);
                MediaRecorder encoderRecorder = this.recorder;
                Intrinsics.checkNotNull(encoderRecorder);
                encoderRecorder.setAudioEncoder(1);
            }
            // The output file is set on every call, and prepare must follow it and come before
            // start.
            MediaRecorder outputRecorder = this.recorder;
            Intrinsics.checkNotNull(outputRecorder);
            outputRecorder.setOutputFile(outputPath);
            MediaRecorder preparedRecorder = this.recorder;
            Intrinsics.checkNotNull(preparedRecorder);
            preparedRecorder.prepare();
            MediaRecorder startedRecorder = this.recorder;
            Intrinsics.checkNotNull(startedRecorder);
            startedRecorder.start();
        } catch (Throwable thrown) {
            // Checked exceptions, such as one from prepare, are rethrown unchanged through
            // sneakyThrow rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void stopRecording() {
        try {
            MediaRecorder mediaRecorder = this.recorder;
            Intrinsics.checkNotNull(mediaRecorder);
            // If stop throws, or no recorder exists, the exception is printed, and any recorder
            // is still released and the field cleared.
            mediaRecorder.stop();
            MediaRecorder releasedRecorder = this.recorder;
            Intrinsics.checkNotNull(releasedRecorder);
            releasedRecorder.release();
            this.recorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (this.recorder != null) {
                this.recorder.release();
                this.recorder = null;
            }
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
