package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

/**
 * Contract results of DoubtExpandedFragment: kind 0 is the storage permission asked before the
 * image picker, kind 1 the audio permission, kind 2 a picked document, kept and previewed as the
 * reply's attachment.
 */
public final class ContractResultCallback<T> implements ActivityResultCallback<T> {
    public final DoubtExpandedFragment fragment;
    public final int kind;

    public ContractResultCallback(DoubtExpandedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(T result) {
        switch (kind) {
            case 0:
                if (!Boolean.TRUE.equals(result)) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (!Boolean.TRUE.equals(result)) {
                    Toast.makeText(fragment.requireContext(), "Need Audio Permission to upload audio", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (result != null) {
                    fragment.imageUri = (Uri) result;
                    fragment.binding.uploadedImage.setVisibility(View.VISIBLE);
                    fragment.binding.uploadedImage.setImageURI((Uri) result);
                }
        }
    }
}
