/*
 * Shows one paid course: its name, description, content counts, up to five feature lines, a price
 * and a demo video or thumbnail. It also handles the coupon and OTP dialogs. onCreateView finds
 * the views and asks the course view model for the selected course, passing this fragment as the
 * CourseView. showCourse then fills the views and starts the YouTube player. The coupon and
 * progress callbacks update the views in response to the payment flow. The bottom sheet is
 * dismissed on pause, stop and destroy, so it does not outlive the visible screen.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.CouponView;
import app.listener.CourseView;
import app.text.HtmlFormatter;
import app.ui.listeners.DelayedActionRunnable;
import app.ui.listeners.PlayVideoClickListener;
import app.util.UserRepository;
import app.util.YouTubeConfig;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.bumptech.glide.Glide;
import com.kiran.guruji.R;

import in.aabhasjindal.otptextview.OtpTextView;

import timber.log.Timber;

public class CourseDetailFragment extends BaseFragment implements CouponView, CourseView {

    /**
     * Set to zero; no shown code reads it.
     */
    public static final int DEFAULT_VALUE = 0;
    public TeacherPaidCourseModel courseModel;
    public ProgressDialog progressDialog;

    public LinearLayout requestDemoLayout;
    public Dialog demoDialog;
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    public TextView courseNameText, descriptionText;
    public TextView priceText, videoCountText, pdfCountText, testCountText;
    public TextView feature1Text, feature2Text, feature3Text, feature4Text, feature5Text;
    public ImageView thumbnailView, couponStatusIcon;
    public MainActivity mainActivity;
    /**
     * Decides which host activity type onCreateView casts to; the no-argument constructor leaves
     * it false.
     */
    public boolean isTeacherMode;
    public FrameLayout imageOutline;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public YouTubePlayer.OnInitializedListener playerListener;
    public CourseDetailFragment fragment;
    public ImageButton playVideoButton;
    public TextView couponMessageText;
    public Button applyCouponButton, removeCouponButton, payButton;
    public EditText couponEditText, otpInput;
    public BottomSheetDialog bottomSheetDialog;
    public TextView otpSubmitText, otpCancelText;
    public LinearLayout couponInputLayout, couponResultLayout, couponApplyLayout;
    public TextView couponLabel;
    public Dialog otpDialog;
    public RelativeLayout webViewLayout;
    public LinearLayout buyCourseLayout, videoLayout, pdfLayout, testLayout;

    public CourseDetailFragment(boolean isTeacherMode) {
        this.isTeacherMode = isTeacherMode;
    }

    public CourseDetailFragment() {

    }

    /**
     * dismissBottomSheet ignores a sheet that is null or not showing, so calling it from several
     * lifecycle steps is harmless.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissBottomSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissBottomSheet();

    }

    @Override
    public void onStop() {
        super.onStop();
        dismissBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // showCourse calls initialize on this fragment, so the layout must contain youtube_player_view by
        // the time a course arrives.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        fragment = this;
        progressDialog = new ProgressDialog(getActivity());
        if (!isTeacherMode) {
            mainActivity = (MainActivity) getActivity();
        } else {
            UpTeacherDetailsActivity activity = (UpTeacherDetailsActivity) getActivity();
        }
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        webViewLayout = view.findViewById(R.id.web_viewlayout);
        imageOutline = view.findViewById(R.id.image_outline);
        // The image outline and thumbnail stay hidden until showCourse finds no usable video id.
        imageOutline.setVisibility(View.GONE);
        thumbnailView = view.findViewById(R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);
        courseNameText = view.findViewById(R.id.name);
        videoCountText = view.findViewById(R.id.video);
        pdfCountText = view.findViewById(R.id.pdf);
        testCountText = view.findViewById(R.id.test);

        priceText = view.findViewById(R.id.price);
        feature1Text = view.findViewById(R.id.feature_1);
        feature2Text = view.findViewById(R.id.feature_2);
        feature3Text = view.findViewById(R.id.feature_3);
        feature4Text = view.findViewById(R.id.feature_4);
        feature5Text = view.findViewById(R.id.feature_5);

        // hide feature text views by default
        feature1Text.setVisibility(View.GONE);
        feature2Text.setVisibility(View.GONE);
        feature3Text.setVisibility(View.GONE);
        feature4Text.setVisibility(View.GONE);
        feature5Text.setVisibility(View.GONE);

        // Request Demo functionality
        requestDemoLayout = view.findViewById(R.id.request_demo);
        LinearLayout demoVideosLayout = view.findViewById(R.id.demo_videos);

        requestDemoLayout.setOnClickListener(new DialogClickListener(this, 0));
        descriptionText = view.findViewById(R.id.description);

        buyCourseLayout = view.findViewById(R.id.buy_course);

        videoLayout = view.findViewById(R.id.video_layout);

        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);
        // Runs after every view lookup above, because a showCourse callback from this request
        // writes into those views.
        courseViewModel.getSelectedTeacherCourse(fragment);
        UserRepository.getInstance();

        playVideoButton = view.findViewById(R.id.playVideo);

        // Clicks on the buy and request-demo layouts go to helper listeners that get this fragment
        // and an action code of 0.
        buyCourseLayout.setOnClickListener(new DelayedActionRunnable(this, 0));

        return view;
    }


    /**
     * The dialog cannot be cancelled with back or an outside tap, so it closes only through the
     * cancel text or closeOtpAndFinish.
     */
    @Override
    public void showOtpDialog() {
        otpDialog = new Dialog(mainActivity);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setContentView(R.layout.dialog_otp_check);

        otpDialog.setCancelable(false);

        otpSubmitText = otpDialog.findViewById(R.id.otp_submit);
        OtpTextView otpView = otpDialog.findViewById(R.id.otp_view);
        otpCancelText = otpDialog.findViewById(R.id.cancel);

        TextView message = otpDialog.findViewById(R.id.txt_otp_number);
        message.setText(getResources().getString(R.string.otp_message));

        otpDialog.show();

        otpSubmitText.setOnClickListener(v -> {
            // submitting the OTP is not available here and always throws
            CourseViewModel viewModel = courseViewModel;
            throw null;
        });

        otpCancelText.setOnClickListener(view -> otpDialog.dismiss());
    }

    /**
     * Closes the OTP dialog and the whole host activity, not just this fragment.
     */
    @Override
    public void closeOtpAndFinish() {
        otpDialog.dismiss();
        getActivity().finish();
    }

    /**
     * Clears any discount held by the payment view model each time the screen comes back, so an
     * earlier coupon is not carried over.
     */
    @Override
    public void onResume() {
        super.onResume();
        paymentViewModel.resetDiscountModel();
    }

    public void dismissBottomSheet() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
    }

    /**
     * show() runs before the message and cancel settings are set; they still take effect on the
     * dialog that is already showing.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * A null discount means the coupon was rejected and gets the red cross with the invalid-coupon
     * text. Otherwise the green tick is shown with the success text and the coupon message, for
     * example "<success text> - 10% off". The input row is hidden in both cases.
     */
    @Override
    public void onDiscountApplied(DiscountModel data) {
        dismissProgress();
        if (data == null) {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageText.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponMessageText.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponMessageText.setTextColor(getActivity().getResources().getColor(R.color.success));
            couponMessageText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), data.getCouponMessage()));
        }
    }

    @Override
    public void showCourse(TeacherPaidCourseModel courseModel) {
        this.courseModel = courseModel;
        String videoId = "";
        if (courseModel.getCourseDemoVideo() != null) {
            videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("=") + 1);
        }
        if (courseModel.getCourseDemoVideo() != null
                && (videoId.length() == courseModel.getCourseDemoVideo().length() || videoId.isEmpty())) {
            videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1);
        }
        // With no id, the video area is hidden and the course thumbnail is loaded with Glide
        // instead; the player is still initialised below, with the empty id.
        if (videoId == null || videoId.isEmpty()) {
            webViewLayout.setVisibility(View.GONE);
            imageOutline.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(courseModel.getCourseThumbnail()).into(thumbnailView);
        }
        final String finalVideoId = videoId;
        // The listener captures finalVideoId, so it cues the id of the course that was current
        // when this showCourse call ran.
        playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }

            @Override
            public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                String str = finalVideoId;
                YouTubePlayer player = youTubePlayer;
                // cueVideo loads the video without starting playback; the play button is wired
                // only here, so it does nothing until the player has initialised.
                player.cueVideo(str);
                player.pause();
                playVideoButton.setOnClickListener(new PlayVideoClickListener(player, 4));
                player.setPlayerStateChangeListener(new PlayerEventListener(CourseDetailFragment.this));
            }
        };
        YouTubePlayerSupportFragmentX youTubePlayerSupportFragmentX = youtubePlayerFragment;
        String str = YouTubeConfig.apiKey;
        String str2 = YouTubeConfig.apiKey;
        // Uses youtubePlayerFragment from onCreateView, which is null if the layout lacks
        // youtube_player_view; that causes a NullPointerException here.
        youTubePlayerSupportFragmentX.initialize(YouTubeConfig.apiKey, playerListener);
        Timber.d("Hi  " + courseModel.getCourseDemoVideo());
        courseNameText.setText(courseModel.getCourseName());
        HtmlFormatter.setHtml(courseModel.getCourseDescription(), descriptionText, 500, null);
        videoCountText.setText(String.format("%s Videos", courseModel.getVideoCount()));
        pdfCountText.setText(String.format("%s Course PDF", courseModel.getPdfCount()));
        testCountText.setText(String.format("%s Tests", courseModel.getTestCount()));
        priceText.setText(courseModel.getPrice());

        if (courseModel.getCourseFeature1() != null && !courseModel.getCourseFeature1().isEmpty()) {
            feature1Text.setVisibility(View.VISIBLE);
            feature1Text.setText(courseModel.getCourseFeature1());
        }
        if (courseModel.getCourseFeature2() != null && !courseModel.getCourseFeature2().isEmpty()) {
            feature2Text.setVisibility(View.VISIBLE);
            feature2Text.setText(courseModel.getCourseFeature2());
        }
        if (courseModel.getCourseFeature3() != null && !courseModel.getCourseFeature3().isEmpty()) {
            feature3Text.setVisibility(View.VISIBLE);
            feature3Text.setText(courseModel.getCourseFeature3());
        }
        if (courseModel.getCourseFeature4() != null && !courseModel.getCourseFeature4().isEmpty()) {
            feature4Text.setVisibility(View.VISIBLE);
            feature4Text.setText(courseModel.getCourseFeature4());
        }
        if (courseModel.getCourseFeature5() != null && !courseModel.getCourseFeature5().isEmpty()) {
            feature5Text.setVisibility(View.VISIBLE);
            feature5Text.setText(courseModel.getCourseFeature5());
        }
        // The counts arrive as strings; Integer.parseInt throws NumberFormatException if one is
        // null or not a whole number, which stops showCourse before the demo layout is hidden.
        if (Integer.parseInt(courseModel.getPdfCount()) > 0) {
            pdfLayout.setVisibility(View.VISIBLE);
        } else {
            pdfLayout.setVisibility(View.GONE);
        }
        if (Integer.parseInt(courseModel.getVideoCount()) > 0) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
        if (Integer.parseInt(courseModel.getTestCount()) > 0) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }
        // Request Demo visibility logic
        requestDemoLayout.setVisibility(View.GONE);
        boolean isPaid = "0".equals(String.valueOf(courseModel.getIsPaid()));
    }
}
