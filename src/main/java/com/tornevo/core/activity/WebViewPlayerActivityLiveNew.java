/*
 * Loads a live class page from the "url" extra into a WebView allowed to autoplay media. It keeps
 * a comment list in step with the Firebase node named by the "chatID" extra, and sendComment posts
 * to that same node. Views are reached through two holder classes built after their layouts are
 * inflated. The buttons get WebViewClickListener instances holding this activity, whose public
 * fields (comment dialog, bindings, course model) stay open to them.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.binding.ChatLayoutBinding;
import app.binding.InstantDoubtsBinding;
import app.binding.ReportOptionsBinding;
import app.layout.DialogLayoutBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.WebViewClickListener;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * A live class in the web player (the record the launcher kept; extras "url", "title" and
 * "chatID"): the page, the class's live chat and comment dialog, the report dialog and the special
 * course.
 */
public final class WebViewPlayerActivityLiveNew extends BaseActivity {
    /**
     * The activity itself, kept for code that needs a Context from this instance.
     */
    public Context context;
    public ViewBinding viewBinding;
    public SpecialCourseModel courseModel;
    public Dialog commentDialog;
    public CommentDialogViews commentDialogBinding;
    public DialogLayoutBinding warningDialogBinding;
    public ReportOptionsBinding optionsBinding;
    public ReportOptionsBinding reportBinding;
    private final List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    private FirebaseViewModel firebaseViewModel;
    private String firebaseNode;

    /**
     * Looks views up once from the activity's content view; it must be built after setContentView,
     * or the lookups return null.
     */
    public static final class ViewBinding {
        public final WebView webView;
        public final ChatLayoutBinding chatLayout;
        public final InstantDoubtsBinding instantDoubtsLayout;
        public final RecyclerView commentsList;
        /** The player's settings panel; this screen has none. */
        public Object settingsLayout;

        ViewBinding(WebViewPlayerActivityLiveNew activity) {
            webView = activity.findViewById(R.id.web_view);
            chatLayout = ChatLayoutBinding.bind(activity.findViewById(R.id.chat_layout));
            instantDoubtsLayout = InstantDoubtsBinding.bind(activity.findViewById(R.id.instant_doubts_layout));
            commentsList = activity.findViewById(R.id.comments_list);
        }
    }

    /**
     * Same pattern for the comment dialog: its lookups go through the dialog, so the dialog's
     * setContentView has to run first.
     */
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
        context = this;
        setContentView(R.layout.activity_web_player_live);
        viewBinding = new ViewBinding(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("title"));
        AllRecordModel record = AppUtils.getSavedRecord(this);
        // With no stored record the course stays null, which hides the special course entry
        // further down.
        courseModel = record == null ? null : record.getSpecialCourse();
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setDomStorageEnabled(true);
        // Lets the page start audio or video without a tap.
        viewBinding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.setWebChromeClient(new WebChromeClient());
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));

        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // e.g. chatID "abc" gives live_chat/abc; both loading and sending use this node.
        firebaseNode = "live_chat/" + getIntent().getStringExtra("chatID");
        commentsAdapter = new CommentsAdapter();
        viewBinding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.commentsList.setAdapter(commentsAdapter);
        // Each delivery clears and refills the same list, which also replaces any comment
        // sendComment added locally with what the node holds.
        firebaseViewModel.getRecordedComments(firebaseNode, loaded -> {
            comments.clear();
            comments.addAll(loaded);
            commentsAdapter.updateComments(comments);
        });

        // Created and inflated once, before its views are bound through CommentDialogViews.
        commentDialog = new Dialog(this);
        commentDialog.setContentView(R.layout.dialog_comment);
        commentDialogBinding = new CommentDialogViews(commentDialog);
        commentDialog.findViewById(R.id.send_button).setOnClickListener(new WebViewClickListener(this, 7));
        findViewById(R.id.write_comment).setOnClickListener(new WebViewClickListener(this, 0));
        findViewById(R.id.report).setOnClickListener(new WebViewClickListener(this, 1));
        findViewById(R.id.send_button).setOnClickListener(new WebViewClickListener(this, 2));
        findViewById(R.id.end_live).setOnClickListener(new WebViewClickListener(this, 4));
        findViewById(R.id.show_chat).setOnClickListener(new WebViewClickListener(this, 5));
        View course = findViewById(R.id.special_course);
        course.setVisibility(courseModel == null ? View.GONE : View.VISIBLE);
        // The handler is attached even when the entry is hidden; a GONE view receives no clicks,
        // so it only fires when a course exists.
        course.setOnClickListener(new WebViewClickListener(this, 6));
    }

    /** Leaves the live class. */
    public void finishLive() {
        // Replacing the page with a blank one stops its audio and video at once rather than
        // letting them run until the WebView is torn down.
        viewBinding.webView.loadUrl("about:blank");
        finish();
    }

    /** Posts a comment to the class's chat and shows it at the top of the list. */
    public void sendComment(String comment) {
        UserRepository user = UserRepository.getInstance();
        // ServerValue.TIMESTAMP asks Firebase to fill in its own write time on the server.
        RecordedCommentModel model = new RecordedCommentModel(user.getUserId(), user.getName(), comment, ServerValue.TIMESTAMP, new ArrayList<>());
        firebaseViewModel.sendRecordedComment(model, firebaseNode);
        // The local copy then gets the device clock so the list can show a time straight away.
        model.setPostedAt(System.currentTimeMillis());
        ArrayMap<String, RecordedCommentModel> entry = new ArrayMap<>();
        // Wrapped in a one-entry map to match the shape of the loaded entries; index 0 puts it
        // first in the list.
        entry.put("", model);
        comments.add(0, entry);
        commentsAdapter.updateComments(comments);
    }
}
