/*
 * Reads the selected course from the activity-scoped CourseViewModel and places a YouTube player
 * fragment in the page. The player is initialized with a video id taken from the course's demo
 * link. A dialog holding an OTP view is built once per view and opened by the verify button; its
 * verify and close buttons go to separate listener classes. The DashboardViewModel is scoped to
 * this fragment and holds the verification side.
 */
package app.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.util.YouTubeConfig;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * The demo of the selected course: its video on a YouTube player, and the demo code sent to the
 * user checked in a dialog.
 */
public class DemoFragment extends BaseFragment {
    /**
     * If no course was selected before this screen opened, this is null and reading its demo video
     * below throws.
     */
    public CourseModel demoModel;
    public DashboardViewModel demoViewModel;
    public Dialog dialog;
    public OtpTextView otpView;
    public View playerControl;
    /** Shows the server's answer to the code and closes the dialog. */
    public final Consumer<String> verificationListener = message -> {
        dialog.dismiss();
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        demoViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        demoModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getSelectedCourse();
        playerControl = view.findViewById(R.id.play_video);
        YouTubePlayerSupportFragmentX player = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the player fragment right away, before initialize is called on it.
        getChildFragmentManager().beginTransaction().replace(R.id.youtube_player_view, player).commitNow();
        Uri video = Uri.parse(demoModel.getCourseDemoVideo());
        // A link with a "v" query parameter uses that value as the id; any other link, such as a
        // short link whose path is just the id, uses its last path segment.
        String videoId = video.getQueryParameter("v") != null ? video.getQueryParameter("v") : video.getLastPathSegment();
        player.initialize(YouTubeConfig.apiKey, new YouTubeInitListener(this, videoId));

        // The dialog is created once and shown again on each tap, so the OTP view keeps what was
        // typed between openings.
        dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_demo_otp);
        otpView = dialog.findViewById(R.id.otp_view);
        dialog.findViewById(R.id.verify).setOnClickListener(new DemoVerificationClickListener(this));
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(this));
        view.findViewById(R.id.verify_demo).setOnClickListener(v -> dialog.show());
    }
}
