/*
 * Dispatches clicks for the controls of a live video screen, with caseIndex choosing the action:
 * post a chat comment, seek back, pause, leave full screen, toggle the chat panel, or hide the
 * payment form. All state it reads and writes lives on the LivePlayer2Activity passed in, such as
 * the comment cooldown flag, the chat list and adapter, and the YouTube player. Posting is
 * rate-limited: a sent comment clears canComment and schedules a LivePlayerTask after commentDelay
 * milliseconds.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveChatModel;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;

import app.binding.InstantDoubtsBinding;
import app.binding.PaymentFormBinding;
import app.text.EditTextUtils;
import app.util.AppUtils;

import java.util.Objects;

public final class LivePlayerClickListener2 implements View.OnClickListener {
    /**
     * 0 posts a comment, 1 seeks back, 2 pauses, 3 leaves full screen, 4 toggles the chat panel,
     * and any other value closes the payment form.
     */
    public final int caseIndex;
    public final LivePlayer2Activity activity;

    public LivePlayerClickListener2(LivePlayer2Activity livePlayer2Activity, int index) {
        this.caseIndex = index;
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.caseIndex;
        LivePlayer2Activity livePlayer2Activity = this.activity;
        switch (index) {
            case 0:
                // The text is captured before the input is cleared, so clearing the box does not
                // change what is sent.
                String comment = EditTextUtils.getText((EditText) livePlayer2Activity.binding.liveChat.commentInput);
                if (AppUtils.isBlank(comment)) {
                    Toast.makeText(livePlayer2Activity, livePlayer2Activity.getResources().getString(R.string.enter_comment_first), 0).show();
                } else {
                    ((EditText) livePlayer2Activity.binding.liveChat.commentInput).setText("");
                    // The input is already cleared at this point, so a comment rejected here or by
                    // the cooldown check is not kept for another try.
                    if (livePlayer2Activity.commentsDisabled) {
                        Toast.makeText(livePlayer2Activity, livePlayer2Activity.getResources().getString(R.string.comment_disabled), 0).show();
                    } else if (comment.length() > 0) {
                        if (livePlayer2Activity.canComment) {
                            // Block further comments until the delayed task runs
                            livePlayer2Activity.canComment = false;
                            // A Handler made with no arguments binds to the looper of the current
                            // thread, here the UI thread the click arrives on. The task runs after
                            // commentDelay milliseconds.
                            new Handler().postDelayed(new LivePlayerTask(livePlayer2Activity, 0), livePlayer2Activity.commentDelay);
                            // ServerValue.TIMESTAMP is the Firebase placeholder that the server
                            // replaces with its own time when the value is written.
                            LiveChatModel liveChatModel = new LiveChatModel(livePlayer2Activity.loginManager.getUserId(), livePlayer2Activity.loginManager.getName(), comment, ServerValue.TIMESTAMP);
                            // For chat type "2", the comment is also added to the local list so it
                            // appears at once. Other chat types only send it.
                            if (Objects.equals(livePlayer2Activity.chatType, "2")) {
                                livePlayer2Activity.firebaseViewModel.sendLiveComment(liveChatModel, livePlayer2Activity.firebaseNode);
                                // The local copy gets the device clock in place of the server
                                // placeholder before it joins the list.
                                liveChatModel.setPostedAt(System.currentTimeMillis());
                                livePlayer2Activity.localChats.add(liveChatModel);
                                // The adapter's list is pointed at localChats itself and fully
                                // refreshed. The view then scrolls to the last index, so with 5
                                // entries it scrolls to position 4.
                                livePlayer2Activity.chatAdapter.chatList = livePlayer2Activity.localChats;
                                livePlayer2Activity.chatAdapter.notifyDataSetChanged();
                                if (livePlayer2Activity.localChats.size() > 0) {
                                    ((RecyclerView) livePlayer2Activity.binding.liveChat.commentsRecycler).smoothScrollToPosition(livePlayer2Activity.localChats.size() - 1);
                                }
                            } else {
                                livePlayer2Activity.firebaseViewModel.sendLiveComment(liveChatModel, livePlayer2Activity.firebaseNode);
                            }
                        } else {
                            // Shown while the cooldown is active, with the delay given in whole
                            // seconds. A commentDelay of 30000 gives 30.
                            Toast.makeText(livePlayer2Activity, String.format(livePlayer2Activity.getResources().getString(R.string.wait_30secs), Integer.valueOf(livePlayer2Activity.commentDelay / 1000)), 0).show();
                        }
                    } else {
                        Toast.makeText(livePlayer2Activity, livePlayer2Activity.getResources().getString(R.string.enter_comment_first), 0).show();
                    }
                }
                return;
            case 1:
                YouTubePlayer youTubePlayer = livePlayer2Activity.youTubePlayer;
                if (youTubePlayer != null) {
                    // Seeks 5000 ms back from the current position, so 65000 ms moves to 60000 ms.
                    youTubePlayer.seekToMillis(youTubePlayer.getCurrentTimeMillis() - 5000);
                    return;
                }
                return;
            case 2:
                if (livePlayer2Activity.youTubePlayer != null) {
                    // Visibility 8 is GONE and 0 is VISIBLE. The pause button is swapped for the
                    // play button before pausing, and only when a player exists.
                    livePlayer2Activity.binding.pauseButton.setVisibility(8);
                    livePlayer2Activity.binding.playButton.setVisibility(0);
                    livePlayer2Activity.youTubePlayer.pause();
                    return;
                }
                return;
            case 3:
                livePlayer2Activity.isFullScreen = false;
                livePlayer2Activity.applyScreenMode();
                return;
            case 4:
                // Visibility 0 is VISIBLE. A shown panel is hidden and its label set to show; a
                // hidden panel is shown and its label set to hide.
                if (((RelativeLayout) livePlayer2Activity.binding.liveChat.commentsLayout).getVisibility() == 0) {
                    livePlayer2Activity.binding.liveChat.toggleText.setText(AppUtils.getString(R.string.show));
                    ((RelativeLayout) livePlayer2Activity.binding.liveChat.commentsLayout).setVisibility(8);
                } else {
                    livePlayer2Activity.binding.liveChat.toggleText.setText(AppUtils.getString(R.string.hide));
                    ((RelativeLayout) livePlayer2Activity.binding.liveChat.commentsLayout).setVisibility(0);
                }
                TextView textView = livePlayer2Activity.binding.liveChat.toggleText;
                // OR-ing in 8, which is Paint.UNDERLINE_TEXT_FLAG, keeps the existing paint flags
                // and underlines the toggle label after each click.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                return;
            default:
                // Hides the payment form and brings the chat content layout back into view.
                livePlayer2Activity.binding.paymentForm.rootLayout.setVisibility(8);
                ((RelativeLayout) livePlayer2Activity.binding.liveChat.contentLayout).setVisibility(0);
                return;
        }
    }
}
