/*
 * Lets the user take a photo of an Aadhaar card or pick any file, previews a cropped photo, and on
 * submit only checks that something was chosen before closing. Both result launchers are
 * registered in onCreate, and the take-photo button records the target path before launching the
 * camera. The cropped result arrives through onActivityResult, which swaps the upload layout for
 * the image preview and sets imageUri, the field the submit check reads.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;

/**
 * The Aadhaar upload a course can ask for: a photo taken or a file picked (images are cropped
 * first, a PDF is shown as it is), previewed before it is sent.
 */
public class AadhaarActivity extends BaseActivity {
    public static final int flag = 0;
    public Binding binding;
    public String fileExtension;
    public String photoExtension;
    /**
     * Holds the absolute path of the last camera target, because the TakePicture contract reports
     * only whether a picture was saved, not where.
     */
    public String takePhotoPath;
    /**
     * Read by the submit check together with imageUri; either one being non-null counts as a
     * chosen document.
     */
    public Uri pdfUri;
    private Uri imageUri;

    /** The views of activity_aadhaar. */
    public static final class Binding {
        public final View uploadLayout;
        public final ImageView imagePreview;
        public final View pdfContainer;
        public final View pdfView;

        Binding(AadhaarActivity activity) {
            uploadLayout = activity.findViewById(R.id.upload_layout);
            imagePreview = activity.findViewById(R.id.image_preview);
            pdfContainer = activity.findViewById(R.id.pdf_container);
            pdfView = activity.findViewById(R.id.pdf_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar);
        binding = new Binding(this);
        // Launchers must be registered before the activity reaches STARTED, so both are created
        // here rather than inside the click handlers.
        ActivityResultLauncher<String> pickFile = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActionRouter(this, 1));
        ActivityResultLauncher<Uri> takePhoto = registerForActivityResult(new ActivityResultContracts.TakePicture(), new CallbackDispatcher(this, 0));
        findViewById(R.id.pick_file).setOnClickListener(v -> pickFile.launch("*/*"));
        findViewById(R.id.take_photo).setOnClickListener(v -> {
            // The file name is fixed, so each new photo overwrites the previous one in the cache
            // directory.
            File photo = new File(getCacheDir(), "aadhaar.jpg");
            takePhotoPath = photo.getAbsolutePath();
            // The authority must match a FileProvider declared for packageName + ".provider", or
            // getUriForFile throws IllegalArgumentException.
            takePhoto.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Passes if either a cropped image or a PDF has been set; nothing is uploaded from
            // this handler, which only shows a toast and finishes.
            if (imageUri == null && pdfUri == null) {
                Toast.makeText(this, "Please choose your Aadhaar first", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Aadhaar submitted for verification", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /** The cropped photo comes back here and is previewed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled crop, leaves the current preview and imageUri
        // unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            imageUri = CropImage.getActivityResult(data).getUri();
            // Both the upload layout and the PDF container are hidden, so a crop that follows a
            // PDF choice replaces the PDF view with the image.
            binding.uploadLayout.setVisibility(View.GONE);
            binding.pdfContainer.setVisibility(View.GONE);
            binding.imagePreview.setVisibility(View.VISIBLE);
            binding.imagePreview.setImageURI(imageUri);
        }
    }
}
