/*
 * Dispatches clicks on a live player's chat controls according to an action type fixed at
 * construction, acting directly on the activity's bindings and comment dialog. Type 0 opens the
 * bottom dialog and wires its close button to a new listener of type 3, which lands in the default
 * branch. That branch sends the dialog's text and brings the inline panel back. Type 1 and the
 * default both trim the input and show a toast instead of sending when it is empty.
 */
package app.ui.listeners;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.kiran.guruji.R;

import app.binding.ChatLayoutBinding;
import app.text.EditTextUtils;
import app.util.AppUtils;

public final class LivePlayerClickListener implements View.OnClickListener {

    public final LivePlayer1Activity activity;
    public final int actionType; // 0=openCommentDialog, 1=submitComment, 2=toggleChatDetails, other=submitDialogComment

    public LivePlayerClickListener(LivePlayer1Activity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                // Full width, content height and bottom gravity place the dialog along the
                // screen's bottom edge.
                activity.commentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                activity.commentDialog.getWindow().setGravity(Gravity.BOTTOM);
                // The inline input is disabled and its panel hidden while the dialog is open; only
                // the default branch makes the panel visible again, and only after a non-empty
                // send.
                activity.binding.chatLayout.commentInput.setEnabled(false);
                activity.commentDialogBinding.closeButton.setOnClickListener(new LivePlayerClickListener(activity, 3));
                activity.binding.chatLayout.commentPanel.setVisibility(View.GONE);
                activity.commentDialog.show();
                // Deferred by 200 ms so it runs after the dialog has been shown.
                activity.commentDialogBinding.commentInput.postDelayed(new androidx.activity.DelayedStep(activity, 17), 200);
                break;

            case 1:
                String type = EditTextUtils.getTrimmedText(activity.binding.chatLayout.commentInput);
                if (AppUtils.isNullOrEmpty(type)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    // The field is cleared before sending, and the trimmed text already read is
                    // what goes to sendComment.
                    activity.binding.chatLayout.commentInput.setText("");
                    activity.sendComment(type);
                }
                break;

            case 2:
                if (activity.binding.chatLayout.detailsContainer.getVisibility() == View.VISIBLE) {
                    activity.binding.chatLayout.toggleButton.setText(AppUtils.getString(R.string.show));
                    activity.binding.chatLayout.detailsContainer.setVisibility(View.GONE);
                } else {
                    activity.binding.chatLayout.toggleButton.setText(AppUtils.getString(R.string.hide));
                    activity.binding.chatLayout.detailsContainer.setVisibility(View.VISIBLE);
                }
                TextView toggleButton = activity.binding.chatLayout.toggleButton;
                // The underline flag is OR-ed into the existing paint flags on every toggle, so
                // other flags are kept and the text stays underlined in both states.
                toggleButton.setPaintFlags(toggleButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;

            default:
                type = EditTextUtils.getTrimmedText(activity.commentDialogBinding.commentInput);
                if (AppUtils.isNullOrEmpty(type)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    activity.commentDialogBinding.commentInput.setText("");
                    // On a non-empty send the dialog closes first, then the comment is sent and
                    // the inline panel reappears; an empty input leaves the dialog open.
                    activity.commentDialog.dismiss();
                    activity.sendComment(type);
                    activity.binding.chatLayout.commentPanel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
