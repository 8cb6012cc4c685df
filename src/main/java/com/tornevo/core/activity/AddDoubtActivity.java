/*
 * Collects a doubt's question with an optional photo and audio clip, then posts it through a chain
 * of callbacks. Tapping post validates the question, then either starts the image upload or goes
 * straight to onAudioRecorded with an empty URL. onAudioRecorded stores the image URL in imageUrl
 * and either starts the audio upload or calls submitDoubt. submitDoubt builds the AddDoubtModel
 * from imageUrl and the current question text. refreshDoubts closes the screen once the doubt is
 * posted, and the list and comment callbacks are left empty.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.io.File;
import java.util.List;

import app.listener.ChatListener;
import app.listener.DoubtCommentCallbacks;
import app.ui.listeners.AddDoubtOptionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DialogDismissListener;
import app.util.UserRepository;

/**
 * Posts a doubt: its question, with a photo (camera or gallery) and an audio file if chosen. The
 * photo is uploaded first, then the audio, then the doubt is posted.
 */
public final class AddDoubtActivity extends BaseActivity implements DoubtCommentCallbacks, ChatListener {
    public static final int REQUEST_CODE = 1;
    public String imagePath;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Uri> takePicture;
    /**
     * Used for the gallery pick; showImage stores the chosen URI, so a later pick replaces an
     * earlier one.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> audioLauncher;
    private CustomDoubtsViewModel viewModel;
    private Uri imageUri;
    private Uri audioUri;
    /**
     * Starts empty, so a doubt posted without a photo carries an empty image URL.
     */
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doubt);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        // On a grant nothing more happens here; only a denial is reported, with a toast.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Cannot Access Camera", Toast.LENGTH_SHORT).show();
            }
        });
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Cannot Access Gallery", Toast.LENGTH_SHORT).show();
            }
        });
        // imagePath must already name the file the camera wrote; if it is null, new File(null)
        // throws NullPointerException.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (taken) {
                showImage(Uri.fromFile(new File(imagePath)));
            }
        });
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled pick or a result with no data URI is ignored and keeps any earlier
            // choice.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                showImage(result.getData().getData());
            }
        });
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                // Only the URI is stored here; the clip is uploaded later, when post runs through
                // onAudioRecorded.
                audioUri = result.getData().getData();
                ((TextView) findViewById(R.id.audio_name)).setText(audioUri.getLastPathSegment());
            }
        });
        findViewById(R.id.attach).setOnClickListener(v -> {
            // A fresh dialog is built on each tap; the camera and audio buttons share
            // AddDoubtOptionClickListener and differ only in its last argument.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.image_dialog);
            dialog.findViewById(R.id.camera).setOnClickListener(new AddDoubtOptionClickListener(dialog, this, 0));
            dialog.findViewById(R.id.gallery).setOnClickListener(new ClickDispatcher(dialog, this, 0));
            dialog.findViewById(R.id.choose_audio).setOnClickListener(new AddDoubtOptionClickListener(dialog, this, 1));
            dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.show();
        });
        findViewById(R.id.post).setOnClickListener(v -> {
            // The question is trimmed first, so text made only of spaces counts as empty.
            if (question().isEmpty()) {
                Toast.makeText(this, "Please add question", Toast.LENGTH_SHORT).show();
            } else if (imageUri != null) {
                // The image upload runs first; with no photo, the empty string passed below stands
                // in for its URL and the chain continues directly.
                new ViewModelProvider(this).get(ImageHelperViewModel.class).uploadNow(this, imageUri, "", "");
            } else {
                onAudioRecorded("");
            }
        });
    }

    /**
     * Reads the field at call time, so submitDoubt posts whatever text the box holds when the
     * uploads finish.
     */
    private String question() {
        return ((EditText) findViewById(R.id.question)).getText().toString().trim();
    }

    private void showImage(Uri uri) {
        imageUri = uri;
        ImageView preview = findViewById(R.id.preview);
        preview.setImageURI(uri);
        preview.setVisibility(View.VISIBLE);
    }

    /** The photo is uploaded (or there is none): the audio goes next, or the doubt is posted. */
    @Override
    public void onAudioRecorded(String uploadedImageUrl) {
        // Kept in a field because submitDoubt reads imageUrl and ignores its own uploadedImageUrl
        // parameter, so this call must come first.
        imageUrl = uploadedImageUrl;
        if (audioUri != null) {
            viewModel.uploadAudioByApi(this, "", audioUri);
        } else {
            submitDoubt(imageUrl, "");
        }
    }

    @Override
    public void submitDoubt(String uploadedImageUrl, String audioUrl) {
        UserRepository user = UserRepository.getInstance();
        // The remaining fixed values ("-1" and empty strings) are passed as they are; user id and
        // name come from the UserRepository singleton.
        viewModel.addNewDoubt(this, new AddDoubtModel(question(), "", user.getUserId(), user.getName(), "-1", "", imageUrl, "", audioUrl), false);
    }

    /** The doubt is posted. */
    @Override
    public void refreshDoubts() {
        // Closing here means the screen stays open, with its inputs, until the post succeeds.
        Toast.makeText(this, "Doubt posted", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showDoubts(List<DoubtListDataModel> doubts) {
    }

    @Override
    public void showExams(List<DoubtExamDataModel> exams) {
    }

    @Override
    public void showTeachers(List<TeacherModel> teachers) {
    }

    @Override
    public void showComments(List<DoubtCommentDataModel> comments) {
    }

    @Override
    public void onDoubtDeleted(boolean deleted) {
    }
}
