/*
 * Stand-in for Android-Image-Cropper's CropImageView (not served): only its guideline setting,
 * which the app puts in the crop options; the stand-in crop step shows no crop view.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
