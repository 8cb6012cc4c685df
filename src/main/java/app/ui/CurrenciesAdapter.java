package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.binding.LiveDoubtsBinding;
import app.util.AppUtils;
import kotlin.Pair;

/**
 * The live-doubt ask form (the name is the one its click and photo handlers give it): an image from
 * the gallery or the camera, cropped (request 203), is attached to the doubt; the doubts list opens
 * from DoubtClickListener2's other kind.
 */
public final class CurrenciesAdapter extends BaseFragment {
    public static final int REQUEST_CODE = 203;

    public LiveDoubtsBinding binding;
    public Uri selectedImage;
    public String takePhotoPath = "";
    /** The longest side, in pixels, an attached photo is scaled down to. */
    public final int imageSettings = 1280;
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null && result.getData().getData() != null) showImage(result.getData().getData());
    });
    public final ActivityResultLauncher<String> readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PhotoResultCallback(this, 0));
    public final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) takePhoto();
    });
    public final ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new PhotoResultCallback(this, 1));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LiveDoubtsBinding.inflate(inflater, container, false);
        binding.doubtImage.setOnClickListener(new DoubtClickListener2(this, 0));
        binding.doubtsLayout.setOnClickListener(new DoubtClickListener2(this, 1));
        return binding.getRoot();
    }

    /** True when the user owns a course, which doubts are posted from. */
    public boolean isCoursePurchased() {
        return new ViewModelProvider(requireActivity()).get(CourseViewModel.class).isMyCoursePresent();
    }

    /** Scales the photo down so its longest side is at most maxSide; the first value tells whether it was scaled. */
    public static Pair<Boolean, Bitmap> prepareBitmap(CurrenciesAdapter fragment, Bitmap bitmap, int maxSide) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) return new Pair<>(false, bitmap);
        float scale = maxSide / (float) longest;
        return new Pair<>(true, Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true));
    }

    /** Writes the bitmap to a cache file for the crop screen. */
    public Uri getImageUri(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("doubt", ".jpg", requireContext().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        if (requestCode == REQUEST_CODE && result != null) showImage(result.getUri());
    }

    /** Opens the camera on a new image file, whose path the photo result reads. */
    private void takePhoto() {
        try {
            File file = AppUtils.createImageFile(requireContext());
            takePhotoPath = file.getAbsolutePath();
            takePicture.launch(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file));
        } catch (IOException e) {
            Toast.makeText(requireContext(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
        }
    }

    private void showImage(Uri image) {
        selectedImage = image;
        binding.doubtImage.setImageURI(image);
    }
}
