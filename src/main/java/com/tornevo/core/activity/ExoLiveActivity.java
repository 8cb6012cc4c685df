/*
 * Builds the live screen from the extras: ExoPlayer on the given URL, a speed spinner, an optional
 * quality spinner, and a comment list kept in step with "live_chat/" plus the chat ID through
 * FirebaseViewModel. Nested holders look up the layout's views once, after setContentView, and the
 * comment and speed dialogs are built up front. Controls are wired to ExoLiveClickListener by case
 * number, while the public methods here carry the actions. Buffering starts a BufferTimer that
 * READY cancels. onStop pauses; onDestroy cancels the timer, releases the player and detaches the
 * poll listener.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.ServerValue;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.binding.ChapterListBinding;
import app.binding.ChatRoomsBinding;
import app.binding.ReportOptionsBinding;
import app.layout.DialogLayoutBinding;
import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.BufferTimer;
import app.ui.listeners.ExoLiveClickListener;
import app.ui2.DismissHandler;
import app.ui2.LivePollController;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * Plays a live stream (extras "url", "title", "chatID", "mainModel", "quality",
 * "qualitySelectionEnabled") in ExoPlayer, with the class's live chat, playback speed and quality,
 * the report dialog, the class's live poll and full screen. A stream that stays buffering is started again.
 */
public final class ExoLiveActivity extends BaseActivity implements Player.Listener {
    public Context context;
    public Binding binding;
    public ExoPlayer player;
    /**
     * The URL now playing; changeVideoQuality replaces it.
     */
    public String streamUrl;
    /**
     * True from the first buffering state until READY, so repeated buffering events start only one
     * timer.
     */
    public boolean isBuffering;
    /**
     * The course from the mainModel extra, or null, which hides the special-course view.
     */
    public SpecialCourseModel currentVideo;
    /**
     * Each entry is a map from key to comment, the shape that both the chat delivery and
     * postComment produce.
     */
    public final List<Map<String, RecordedCommentModel>> messages = new ArrayList<>();
    /**
     * Speed labels such as "1x"; onItemSelected parses them by dropping the "x".
     */
    public final List<String> speedOptions = AppUtils.getPlaybackSpeeds();
    public Dialog commentDialog;
    public CommentDialogViews commentDialogBinding;
    public Dialog speedSettingDialog;
    public SpeedSettingViews speedSettingBinding;
    public Dialog speedListDialog;
    public SpeedListViews speedListBinding;
    public DialogLayoutBinding warningDialogBinding;
    public ReportOptionsBinding optionsBinding;
    public ReportOptionsBinding reportBinding;
    /**
     * Stream links per quality, left empty when mainModel or its links are missing; the quality
     * spinner is filled from it in the same order, so a spinner position indexes it directly.
     */
    private List<LiveStreamModel> qualities = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    private FirebaseViewModel firebaseViewModel;
    /**
     * Database path of this chat, used both to read and to send comments.
     */
    private String firebaseNode;
    /**
     * Set only when buffering starts, so it is null until then.
     */
    private BufferTimer bufferTimer;
    private boolean isFullScreen;
    public LivePollController pollController;

    /**
     * Holds the main layout's views; its constructor calls findViewById, so it must be built after
     * setContentView.
     */
    public static final class Binding {
        public final ViewGroup playerContainer;
        public final PlayerView playerView;
        public final MaterialSpinner speedSpinner;
        public final MaterialSpinner qualitySpinner;
        public final CommentSection commentSection;
        public final CommentBar commentBar;
        public final ChatLayout chatLayout;

        Binding(ExoLiveActivity activity) {
            playerContainer = activity.findViewById(R.id.player_container);
            playerView = activity.findViewById(R.id.player_view);
            speedSpinner = activity.findViewById(R.id.speed_spinner);
            qualitySpinner = activity.findViewById(R.id.quality_spinner);
            commentSection = new CommentSection(activity.findViewById(R.id.comment_section));
            commentBar = new CommentBar(activity.findViewById(R.id.comment_bar));
            // The chat layout reuses the comment section's own list and input row instead of
            // looking them up again.
            chatLayout = new ChatLayout(commentSection);
        }
    }

    /** The comments under the player: the list (hidden or shown by its toggle) and the comment box. */
    public static final class CommentSection {
        public final TextView toggleCommentsText;
        public final RelativeLayout commentsContainer;
        public final RecyclerView commentsList;
        public final LinearLayout inputLayout;
        public final EditText commentInput;
        public final View sendButton;

        /**
         * Views are looked up under the section's root, because the comment bar uses the same
         * comment_input and send_button ids for its own views.
         */
        CommentSection(View root) {
            toggleCommentsText = root.findViewById(R.id.toggle_comments_text);
            commentsContainer = root.findViewById(R.id.comments_container);
            commentsList = root.findViewById(R.id.comments_list);
            inputLayout = root.findViewById(R.id.input_layout);
            commentInput = root.findViewById(R.id.comment_input);
            sendButton = root.findViewById(R.id.send_button);
        }
    }

    /** The comment box over the player in full screen. */
    public static final class CommentBar {
        public final View root;
        public final EditText commentInput;
        public final View sendButton;

        CommentBar(View root) {
            this.root = root;
            commentInput = root.findViewById(R.id.comment_input);
            sendButton = root.findViewById(R.id.send_button);
        }
    }

    /** The chat as the dialog handlers see it: the comment list and its input row. */
    public static final class ChatLayout {
        public final RecyclerView recyclerView;
        public final LinearLayout inputLayout;

        ChatLayout(CommentSection section) {
            recyclerView = section.commentsList;
            inputLayout = section.inputLayout;
        }
    }

    /**
     * The comment dialog's input and send button, found only once the dialog has its content view.
     */
    public static final class CommentDialogViews {
        public final EditText commentInput;
        public final View sendButton;

        CommentDialogViews(Dialog dialog) {
            commentInput = dialog.findViewById(R.id.comment_input);
            sendButton = dialog.findViewById(R.id.send_button);
        }
    }

    /**
     * Rows of the player settings dialog.
     */
    public static final class SpeedSettingViews {
        public final LinearLayout speedRow;
        public final TextView speedText;
        public final LinearLayout extraSettingRow;

        SpeedSettingViews(Dialog dialog) {
            speedRow = dialog.findViewById(R.id.speed_row);
            speedText = dialog.findViewById(R.id.speed_text);
            extraSettingRow = dialog.findViewById(R.id.extra_setting_row);
        }
    }

    /**
     * The speed list dialog's header and list.
     */
    public static final class SpeedListViews {
        public final TextView speedText;
        public final RecyclerView speedList;

        SpeedListViews(Dialog dialog) {
            speedText = dialog.findViewById(R.id.speed_text);
            speedList = dialog.findViewById(R.id.speed_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepOutOfScreenshots();
        context = this;
        setContentView(R.layout.activity_exo_live);
        binding = new Binding(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("title"));
        // mainModel may be absent; then there is no special course and the quality list stays
        // empty.
        AllRecordModel mainModel = (AllRecordModel) getIntent().getSerializableExtra("mainModel");
        currentVideo = mainModel == null ? null : mainModel.getSpecialCourse();
        if (mainModel != null && mainModel.getLiveStreamLinks() != null) {
            qualities = mainModel.getLiveStreamLinks();
        }
        streamUrl = getIntent().getStringExtra("url");
        // The listener is added before the first media item, so the initial buffering state
        // reaches onPlaybackStateChanged.
        player = new ExoPlayer.Builder(this).build();
        player.addListener(this);
        binding.playerView.setPlayer(player);
        startPlayback(streamUrl);

        binding.speedSpinner.setItems(speedOptions);
        binding.speedSpinner.setSelectedIndex(speedOptions.indexOf("1x"));
        List<String> qualityNames = new ArrayList<>();
        for (LiveStreamModel quality : qualities) {
            qualityNames.add(quality.getQuality());
        }
        // The quality spinner shows only when the extra asks for it and mainModel gave at least
        // one link; its selection goes to ActionRouter case 4.
        boolean qualitySelection = getIntent().getBooleanExtra("qualitySelectionEnabled", false) && !qualityNames.isEmpty();
        binding.qualitySpinner.setVisibility(qualitySelection ? View.VISIBLE : View.GONE);
        if (qualitySelection) {
            binding.qualitySpinner.setItems(qualityNames);
            binding.qualitySpinner.setOnItemSelectedListener(new ActionRouter(this, 4));
        }

        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        firebaseNode = "live_chat/" + getIntent().getStringExtra("chatID");
        commentsAdapter = new CommentsAdapter();
        binding.commentSection.commentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentSection.commentsList.setAdapter(commentsAdapter);
        // Cleared before refilling so the list mirrors the latest delivery; a comment added by
        // postComment stays only until the next one.
        firebaseViewModel.getRecordedComments(firebaseNode, comments -> {
            messages.clear();
            messages.addAll(comments);
            commentsAdapter.updateComments(messages);
        });

        // The class's live poll, kept under the same key as its chat.
        View poll = findViewById(R.id.live_poll);
        View leaderboard = getLayoutInflater().inflate(R.layout.dialog_poll_leaderboard, null);
        // The poll controller gets the chat ID, the portrait and landscape poll views, a
        // leaderboard layout inflated with no parent, and the poll's leaderboard view.
        pollController = new LivePollController(this, getIntent().getStringExtra("chatID"), firebaseViewModel, ChapterListBinding.bindPoll(poll),
                ChapterListBinding.bindPoll(findViewById(R.id.live_poll_landscape)),
                new ChatRoomsBinding((LinearLayout) leaderboard, leaderboard.findViewById(R.id.leaderboard_list), 0), poll.findViewById(R.id.poll_leaderboard), null);

        // All three dialogs are built once here and only shown or dismissed later; the comment
        // dialog sends through ExoLiveClickListener case 9 and reports dismissal to DismissHandler
        // case 2.
        commentDialog = new Dialog(this);
        commentDialog.setContentView(R.layout.dialog_comment);
        commentDialogBinding = new CommentDialogViews(commentDialog);
        commentDialogBinding.sendButton.setOnClickListener(new ExoLiveClickListener(this, 9));
        commentDialog.setOnDismissListener(new DismissHandler(this, 2));
        speedSettingDialog = new Dialog(this);
        speedSettingDialog.setContentView(R.layout.dialog_player_settings);
        speedSettingBinding = new SpeedSettingViews(speedSettingDialog);
        speedListDialog = new Dialog(this);
        speedListDialog.setContentView(R.layout.dialog_player_options);
        speedListBinding = new SpeedListViews(speedListDialog);

        // Each control is wired to ExoLiveClickListener with its own case number.
        binding.playerView.setOnClickListener(new ExoLiveClickListener(this, 0));
        findViewById(R.id.fullscreen).setOnClickListener(new ExoLiveClickListener(this, 1));
        binding.commentSection.toggleCommentsText.setOnClickListener(new ExoLiveClickListener(this, 3));
        findViewById(R.id.settings).setOnClickListener(new ExoLiveClickListener(this, 4));
        findViewById(R.id.report).setOnClickListener(new ExoLiveClickListener(this, 5));
        binding.commentSection.sendButton.setOnClickListener(new ExoLiveClickListener(this, 6));
        binding.commentBar.sendButton.setOnClickListener(new ExoLiveClickListener(this, 7));
        View course = findViewById(R.id.special_course);
        course.setVisibility(currentVideo == null ? View.GONE : View.VISIBLE);
        course.setOnClickListener(new ExoLiveClickListener(this, 8));
        findViewById(R.id.write_comment).setOnClickListener(v -> commentDialog.show());
    }

    /**
     * Replacing the media item and preparing again starts the given URL from its default position,
     * so this serves both the first start and a quality change.
     */
    public void startPlayback(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Maps a quality spinner position to its stream URL; the position must lie within qualities.
     */
    public String getVideoQuality(int position) {
        return qualities.get(position).getPath();
    }

    public void changeVideoQuality(String url) {
        // Kept so streamUrl names what is playing after the switch.
        streamUrl = url;
        startPlayback(url);
    }

    /** A stream that stays buffering for the timer's length is started again. */
    @Override
    public void onPlaybackStateChanged(int state) {
        // Trace: BUFFERING starts a timer and sets the flag; a second BUFFERING is ignored; READY
        // cancels the timer and clears the flag. Other states change nothing.
        if (state == Player.STATE_BUFFERING && !isBuffering) {
            isBuffering = true;
            bufferTimer = new BufferTimer(this);
            bufferTimer.start();
        } else if (state == Player.STATE_READY && bufferTimer != null) {
            bufferTimer.cancel();
            isBuffering = false;
        }
    }

    /** Shows or hides the player's controls. */
    public void onControlClick() {
        if (binding.playerView.isControllerVisible()) {
            binding.playerView.hideController();
        } else {
            binding.playerView.showController();
        }
    }

    /** Full screen in landscape with the comment bar, or back. */
    public void onToggleClick() {
        isFullScreen = !isFullScreen;
        setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Full screen fills the parent; otherwise the height comes from the potrairtsize2
        // dimension. Editing the params in place takes effect only through the requestLayout call
        // below.
        binding.playerContainer.getLayoutParams().height = isFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerContainer.requestLayout();
        // The overlay comment bar and the landscape poll show only in full screen.
        binding.commentBar.root.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        if (isFullScreen) {
            pollController.showLandscapePoll();
        } else {
            pollController.hideLandscapePoll();
        }
    }

    /** A speed was picked from the list. */
    public void onItemSelected(int position) {
        // The spinner is kept in step with the list choice before the speed changes.
        binding.speedSpinner.setSelectedIndex(position);
        // The label loses its "x" and becomes the speed: "1.5x" gives 1.5f and "0.5x" gives 0.5f.
        player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(speedOptions.get(position).replace("x", ""))));
        speedListDialog.dismiss();
    }

    public void postComment(String comment) {
        UserRepository user = UserRepository.getInstance();
        // The model goes out with ServerValue.TIMESTAMP, a placeholder that the database fills
        // with its own time.
        RecordedCommentModel model = new RecordedCommentModel(user.getUserId(), user.getName(), comment, ServerValue.TIMESTAMP, new ArrayList<>());
        firebaseViewModel.sendRecordedComment(model, firebaseNode);
        // The model added to the local list gets the device time so a time can show at once.
        model.setPostedAt(System.currentTimeMillis());
        ArrayMap<String, RecordedCommentModel> entry = new ArrayMap<>();
        // Added under an empty key at index 0, so the new comment shows at the top until the next
        // chat delivery replaces the list.
        entry.put("", model);
        messages.add(0, entry);
        commentsAdapter.updateComments(messages);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only pauses; the player is kept until onDestroy.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so a pending one can't fire after the activity is
        // destroyed.
        if (bufferTimer != null) {
            bufferTimer.cancel();
        }
        player.release();
        // Detaches the poll's database listener so it stops delivering to this activity.
        pollController.detachListener();
    }
}
