/*
 * Plays a YouTube class behind the screen's own controls and shows the Firebase live chat for that
 * class. onCreate reads the extras, sets up the chat adapter and its listener, attaches the player
 * fragment and wires the buttons, most of them through LivePlayerClickListener2 cases that act on
 * this activity's public fields. Once the player initializes, LivePlayerProgressTask is posted on
 * the main-thread handler; updateTimeParts splits a position into the strings for the time label.
 * The full-screen button flips isFullScreen, applyScreenMode reads it, and onDestroy drops the
 * handler's pending callbacks.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.kiran.guruji.R;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.InstantDoubtsBinding;
import app.binding.PaymentFormBinding;
import app.binding.ReportOptionsBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.LivePlayerClickListener2;
import app.ui.listeners.LivePlayerProgressTask;
import app.ui.listeners.PdfOptionClickListener;
import app.ui2.AppConfig;
import app.util.AppUtils;
import app.util.UserRepository;
import app.util.YouTubeConfig;

/**
 * A live class on YouTube with its own controls (rewind, pause/play, time and seek bar, full
 * screen), the Firebase live chat (extra "chat_status": "0" turns comments off, "2" shows the
 * chat) and the report dialog. Extras "url", "title" and "classid".
 */
public final class LivePlayer2Activity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    public Context context;
    public Binding binding;
    public YouTubePlayer youTubePlayer;
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These three start as 0, 00 and 00 until updateTimeParts first runs.
     */
    public String hours = "0";
    public String minutes = "00";
    public String seconds = "00";
    public boolean isFullScreen;
    public boolean canComment = true;
    public boolean commentsDisabled;
    /**
     * The configured chat delay multiplied by 1000; a setting of 5 gives 5000.
     */
    public int commentDelay;
    public String chatType;
    public String firebaseNode;
    public FirebaseViewModel firebaseViewModel;
    /**
     * The same view model instance as firebaseViewModel, under a second name.
     */
    public FirebaseViewModel quizViewModel;
    public UserRepository loginManager;
    public String userId;
    /**
     * Replaced as a whole by each chat delivery, and shared with the adapter rather than copied.
     */
    public List<LiveChatModel> localChats = new ArrayList<>();
    public ChatAdapter chatAdapter;
    public QuizTitleModel currentQuiz;
    public String selectedOption;
    public ReportOptionsBinding optionsBinding;
    /**
     * Both fields point to the binding of the latest report dialog.
     */
    public ReportOptionsBinding reportBinding;
    private String videoId;

    public static final class Binding {
        public final FrameLayout playerContainer;
        public final InstantDoubtsBinding liveChat;
        public final PaymentFormBinding paymentForm;
        public final View pauseButton;
        public final View playButton;
        public final TextView timeText;
        public final AppCompatSeekBar seekBar;

        Binding(LivePlayer2Activity activity) {
            playerContainer = activity.findViewById(R.id.player_container);
            liveChat = InstantDoubtsBinding.bind(activity.findViewById(R.id.live_chat));
            // The payment form is inflated hidden and added to its container, so it can be shown
            // later without inflating it again.
            paymentForm = PaymentFormBinding.inflate(activity.getLayoutInflater());
            paymentForm.getRoot().setVisibility(View.GONE);
            ((FrameLayout) activity.findViewById(R.id.payment_form_container)).addView(paymentForm.getRoot());
            pauseButton = activity.findViewById(R.id.pause);
            playButton = activity.findViewById(R.id.play);
            timeText = activity.findViewById(R.id.time_text);
            seekBar = activity.findViewById(R.id.seek_bar);
        }
    }

    /** The live chat, oldest first. */
    public static final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
        /**
         * Each chat delivery replaces this reference with the delivered list itself.
         */
        public List<LiveChatModel> chatList = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_2 gives two lines, text1 for the name and text2 for the comment;
            // attachToRoot is false because the RecyclerView adds the view itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.name.setText(chatList.get(position).getUserName());
            holder.comment.setText(chatList.get(position).getComment());
        }

        @Override
        public int getItemCount() {
            return chatList.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView comment;

            Holder(View view) {
                super(view);
                name = view.findViewById(android.R.id.text1);
                comment = view.findViewById(android.R.id.text2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_live_player2);
        binding = new Binding(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("title"));
        videoId = AppUtils.getYoutubeVideoId(getIntent().getStringExtra("url"));
        loginManager = UserRepository.getInstance();
        userId = loginManager.getUserId();
        chatType = getIntent().getStringExtra("chat_status");
        // The equals call is written on the literal, so a missing "chat_status" extra gives false
        // and comments stay on.
        commentsDisabled = "0".equals(chatType);
        commentDelay = AppConfig.chatDelay() * 1000;
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        quizViewModel = firebaseViewModel;
        // For a "classid" of 7 the node is "live_chat/7".
        firebaseNode = "live_chat/" + getIntent().getStringExtra("classid");

        chatAdapter = new ChatAdapter();
        RecyclerView comments = (RecyclerView) binding.liveChat.commentsRecycler;
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(chatAdapter);
        // Each delivery replaces the list and redraws every row, because notifyDataSetChanged does
        // not say which rows changed.
        firebaseViewModel.getLiveComments(firebaseNode, chats -> {
            localChats = chats;
            chatAdapter.chatList = localChats;
            chatAdapter.notifyDataSetChanged();
        });

        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment synchronously, so it exists before initialize is called
        // on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commitNow();
        playerFragment.initialize(YouTubeConfig.apiKey, this);

        findViewById(R.id.send_button).setOnClickListener(new LivePlayerClickListener2(this, 0));
        findViewById(R.id.rewind).setOnClickListener(new LivePlayerClickListener2(this, 1));
        binding.pauseButton.setOnClickListener(new LivePlayerClickListener2(this, 2));
        // Before the player has initialized, youTubePlayer is null and a tap on play does nothing;
        // once it plays, the play button is swapped for the pause button.
        binding.playButton.setOnClickListener(v -> {
            if (youTubePlayer != null) {
                youTubePlayer.play();
                binding.playButton.setVisibility(View.GONE);
                binding.pauseButton.setVisibility(View.VISIBLE);
            }
        });
        // Each tap flips the mode, and applyScreenMode applies the new orientation and player
        // height.
        findViewById(R.id.fullscreen).setOnClickListener(v -> {
            isFullScreen = !isFullScreen;
            applyScreenMode();
        });
        findViewById(R.id.exit_full_screen).setOnClickListener(new LivePlayerClickListener2(this, 3));
        // Case 4 of LivePlayerClickListener2 handles the chat's toggle text, and cases 0 to 3
        // handle the other controls wired above.
        binding.liveChat.toggleText.setOnClickListener(new LivePlayerClickListener2(this, 4));
        findViewById(R.id.report).setOnClickListener(v -> showReportDialog());
    }

    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        optionsBinding = ReportOptionsBinding.inflate(getLayoutInflater());
        reportBinding = optionsBinding;
        dialog.setContentView(optionsBinding.getRoot());
        // A one-element array lets the two option listeners and the submit listener share one
        // selection flag.
        Boolean[] selected = {false};
        optionsBinding.firstOption.setOnClickListener(new ClickActionHandler(this, optionsBinding.firstOption.getText().toString(), selected, 5));
        optionsBinding.secondOption.setOnClickListener(new PdfOptionClickListener(this, optionsBinding.secondOption.getText().toString(), selected, 5));
        optionsBinding.submitButton.setOnClickListener(new ClickActionHandler(this, selected, dialog, 6));
        dialog.show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The player is stored so the controls can use it; until this point the field is null.
        youTubePlayer = player;
        player.cueVideo(videoId);
        // The progress task starts only now, because before this there is no player to read a
        // position from.
        handler.post(new LivePlayerProgressTask(this));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    /** Landscape with the player filling the screen, or portrait at the player's own height. */
    public void applyScreenMode() {
        // Full screen follows the sensor between the two landscape orientations; leaving it locks
        // the screen to portrait.
        setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The container's height is changed in place, so requestLayout is needed before the change
        // takes effect.
        binding.playerContainer.getLayoutParams().height = isFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerContainer.requestLayout();
        // The exit button appears only in full screen.
        findViewById(R.id.exit_full_screen).setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
    }

    /** Splits a position in seconds into the hours, minutes and seconds of the time label. */
    public void updateTimeParts(int totalSeconds) {
        // For 3725 seconds: hours is "1", minutes is (3725 % 3600) / 60 = 2, shown as "02", and
        // seconds is 3725 % 60 = 5, shown as "05".
        hours = String.valueOf(totalSeconds / 3600);
        minutes = String.format("%02d", (totalSeconds % 3600) / 60);
        seconds = String.format("%02d", totalSeconds % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every callback still queued on this handler, including the progress task, so
        // none of them runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
