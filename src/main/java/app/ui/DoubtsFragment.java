package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CourseViewModel;

import app.binding.DoubtsLayoutBinding;

/**
 * The doubts tab of the course screens: the user's video doubts, a photo of the doubt picked from
 * the gallery, and the live doubts screen to ask a teacher. Posting a photo needs a course of the
 * user's.
 */
public final class DoubtsFragment extends BaseFragment {
    public DoubtsLayoutBinding binding;
    public Uri selectedImage;
    public ActivityResultLauncher<android.content.Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DoubtsLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                selectedImage = result.getData().getData();
                binding.previewImage.setImageURI(selectedImage);
                binding.previewLayout.setVisibility(View.VISIBLE);
                binding.attachLayout.setVisibility(View.GONE);
            }
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(requireContext(), "Cannot Access Gallery", Toast.LENGTH_SHORT).show();
            }
        });
        binding.myDoubts.setOnClickListener(new ClickActionHandler(this, 0));
        binding.attachLayout.setOnClickListener(new ClickActionHandler(this, 1));
        binding.askDoubt.setOnClickListener(new ClickActionHandler(this, 2));
    }

    /** A doubt's photo is for users who own a course. */
    public boolean isPurchaseRequired() {
        return !new ViewModelProvider(requireActivity()).get(CourseViewModel.class).isMyCoursePresent();
    }
}
