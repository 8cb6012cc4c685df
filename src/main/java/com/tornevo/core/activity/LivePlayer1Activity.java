/*
 * Plays a YouTube class and keeps its comment list in step with a Firebase node built from the
 * "classid" extra. onCreate attaches and initializes the player fragment, loads the comments into
 * the adapter, and wires the comment dialog and buttons to LivePlayerClickListener cases that act
 * on this activity. The comments list is shared state: each delivery from the view model replaces
 * its contents, and sendComment inserts a new entry at the top. The report dialog is built fresh
 * on every tap of the report button.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.binding.ChatLayoutBinding;
import app.binding.ReportOptionsBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.LivePlayerClickListener;
import app.ui.listeners.PdfOptionClickListener;
import app.util.AppUtils;
import app.util.UserRepository;
import app.util.YouTubeConfig;

/**
 * A live class on YouTube (extras "url", "title", "classid"): the player, the class's live chat
 * and the report dialog.
 */
public final class LivePlayer1Activity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Holds this activity as a Context for the listeners that are handed it.
     */
    public Context activity;
    public Binding binding;
    /**
     * Built once in onCreate and reused each time the comment dialog is opened.
     */
    public Dialog commentDialog;
    public CommentDialogViews commentDialogBinding;
    /**
     * Both fields point to the binding of the most recent report dialog.
     */
    public ReportOptionsBinding optionsBinding;
    public ReportOptionsBinding reportBinding;
    /**
     * Each element is a map from a key to one comment; the adapter is given this same list object
     * every time.
     */
    private final List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    private FirebaseViewModel firebaseViewModel;
    /**
     * The chat path "live_chat/" followed by the class id; it is used both for reading and for
     * posting.
     */
    private String firebaseNode;
    private String videoId;

    /**
     * Views looked up once; it must be created after setContentView, or the lookups find nothing.
     */
    public static final class Binding {
        public final ChatLayoutBinding chatLayout;
        public final RecyclerView commentsList;

        Binding(LivePlayer1Activity activity) {
            chatLayout = ChatLayoutBinding.bind(activity.findViewById(R.id.chat_layout));
            commentsList = activity.findViewById(R.id.comments_list);
        }
    }

    public static final class CommentDialogViews {
        public final EditText commentInput;
        public final ImageButton closeButton;

        CommentDialogViews(Dialog dialog) {
            commentInput = dialog.findViewById(R.id.comment_input);
            closeButton = dialog.findViewById(R.id.close_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so it applies before any content is shown.
        keepOutOfScreenshots();
        activity = this;
        setContentView(R.layout.activity_live_player);
        binding = new Binding(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("title"));
        // Only the video id is kept, and it is cued once the player reports that it is ready.
        videoId = AppUtils.getYoutubeVideoId(getIntent().getStringExtra("url"));
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment synchronously, so it is in place before initialize is
        // called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commitNow();
        // Initialization is asynchronous, and its result arrives through this activity's
        // OnInitializedListener methods.
        playerFragment.initialize(YouTubeConfig.apiKey, this);

        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // For a "classid" of 42 the node is "live_chat/42"; a missing extra yields
        // "live_chat/null".
        firebaseNode = "live_chat/" + getIntent().getStringExtra("classid");
        commentsAdapter = new CommentsAdapter();
        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsList.setAdapter(commentsAdapter);
        // clear and addAll refill the same list instead of replacing it, so the list the adapter
        // holds and the one sendComment adds to stay the same object.
        firebaseViewModel.getRecordedComments(firebaseNode, loaded -> {
            comments.clear();
            comments.addAll(loaded);
            commentsAdapter.updateComments(comments);
        });

        // The dialog's views exist only after setContentView, so CommentDialogViews is built after
        // it.
        commentDialog = new Dialog(this);
        commentDialog.setContentView(R.layout.dialog_comment);
        commentDialogBinding = new CommentDialogViews(commentDialog);
        // Case 3 of LivePlayerClickListener handles the dialog's send button, and cases 0 to 2
        // handle the buttons on the main layout.
        commentDialog.findViewById(R.id.send_button).setOnClickListener(new LivePlayerClickListener(this, 3));
        findViewById(R.id.write_comment).setOnClickListener(new LivePlayerClickListener(this, 0));
        findViewById(R.id.send_button).setOnClickListener(new LivePlayerClickListener(this, 1));
        binding.chatLayout.toggleButton.setOnClickListener(new LivePlayerClickListener(this, 2));
        findViewById(R.id.report).setOnClickListener(v -> showReportDialog());
    }

    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        optionsBinding = ReportOptionsBinding.inflate(getLayoutInflater());
        reportBinding = optionsBinding;
        dialog.setContentView(optionsBinding.getRoot());
        // A one-element array lets the option listeners and the submit listener read and change
        // the same selection flag.
        Boolean[] selected = {false};
        optionsBinding.firstOption.setOnClickListener(new PdfOptionClickListener(this, optionsBinding.firstOption.getText().toString(), selected, 3));
        optionsBinding.secondOption.setOnClickListener(new ClickActionHandler(this, optionsBinding.secondOption.getText().toString(), selected, 4));
        optionsBinding.submitButton.setOnClickListener(new PdfOptionClickListener(this, selected, dialog, 4));
        dialog.show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // cueVideo loads the video without starting it, and the user presses play in the player.
        player.cueVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    /** Posts a comment to the class's chat and shows it at the top of the list. */
    public void sendComment(String comment) {
        UserRepository user = UserRepository.getInstance();
        // ServerValue.TIMESTAMP is a placeholder that the Firebase server replaces with its own
        // time when it writes the comment.
        RecordedCommentModel model = new RecordedCommentModel(user.getUserId(), user.getName(), comment, ServerValue.TIMESTAMP, new ArrayList<>());
        firebaseViewModel.sendRecordedComment(model, firebaseNode);
        // The entry shown in the list gets the device clock as its posted time.
        model.setPostedAt(System.currentTimeMillis());
        ArrayMap<String, RecordedCommentModel> entry = new ArrayMap<>();
        // The local entry is wrapped in a one-entry map with an empty key, so it matches the shape
        // of the list's other elements.
        entry.put("", model);
        // Index 0 puts the new comment at the top; the next delivery from getRecordedComments
        // clears the list and replaces this entry with what was loaded.
        comments.add(0, entry);
        commentsAdapter.updateComments(comments);
    }
}
