/*
 * Dispatches clicks on a live web-view player screen by an action type fixed at construction,
 * acting on the activity's bindings, dialogs and comment sending. Comment sends come from three
 * inputs: the dialog, the chat layout and the settings layout. Each is trimmed and rejected with a
 * toast when empty. Other types open the comment dialog, build a two-option warning dialog whose
 * listeners share one selection flag, open the course screen, end the live session, or swap the
 * instant-doubts panel for the chat panel.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.kiran.guruji.R;

import app.binding.ChatLayoutBinding;
import app.binding.InstantDoubtsBinding;
import app.binding.PlayerSettingsBinding;
import app.binding.ReportOptionsBinding;
import app.layout.DialogLayoutBinding;
import app.text.EditTextUtils;
import app.util.AppUtils;

public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewPlayerActivityLiveNew activity;
    public final int actionType;

    public WebViewClickListener(WebViewPlayerActivityLiveNew activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        // The default branch sits between cases but still only catches types with no case label,
        // such as the 7 wired to the dialog's close button below.
        switch (actionType) {
            case 0: // open the comment dialog
                activity.commentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                activity.commentDialog.getWindow().setGravity(Gravity.BOTTOM);
                activity.viewBinding.chatLayout.commentInput.setEnabled(false);
                // The close button gets type 7, which has no case and so runs the default branch,
                // sending the dialog's text and dismissing it.
                activity.commentDialogBinding.closeButton.setOnClickListener(new WebViewClickListener(activity, 7));
                activity.viewBinding.chatLayout.commentPanel.setVisibility(View.GONE);
                activity.commentDialog.show();
                activity.commentDialogBinding.commentInput.postDelayed(new CommentDialogRunnable(activity, 0), 200);
                break;

            case 1: {
                // warning dialog with two options and a submit button
                Dialog dialog = new Dialog(activity.context);
                dialog.setCancelable(true);
                Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_warning);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The inflated layout is stored on the activity. The report options binding is
                // bound to that same root and assigned to both optionsBinding and reportBinding.
                dialog.setContentView((activity.warningDialogBinding = DialogLayoutBinding.inflate(activity.getLayoutInflater())).getRoot());
                activity.optionsBinding = activity.reportBinding = ReportOptionsBinding.bind(activity.warningDialogBinding.getRoot());
                // Both options show the warning drawable on the end side, which follows the layout
                // direction.
                activity.warningDialogBinding.firstOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                activity.warningDialogBinding.secondOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                // selection flag shared by the dialog's listeners
                Boolean[] selected = {Boolean.FALSE};
                activity.warningDialogBinding.firstOption.setOnClickListener(new ClickActionHandler(activity, "", selected, 12));
                activity.warningDialogBinding.secondOption.setOnClickListener(new FlagClickListener(activity, "", selected, 15));
                // Unlike the two option listeners, the submit listener also receives the dialog.
                activity.warningDialogBinding.submitButton.setOnClickListener(new ClickActionHandler(activity, selected, dialog, 13));
                dialog.show();
            }
            break;

            case 6: {
                // goToCourse
                Intent intent = new Intent(activity, SliderCourseActivity.class);
                // The course ID comes from the activity's current course model, and isSpecial is
                // always true from this path.
                intent.putExtra("id", activity.courseModel.getCourseID());
                intent.putExtra("isSpecial", true);
                activity.startActivity(intent);
            }
            break;

            default: // send comment from the comment dialog
                String comment = EditTextUtils.getTrimmedText(activity.commentDialogBinding.commentInput);
                if (AppUtils.isNullOrEmpty(comment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    activity.commentDialogBinding.commentInput.setText("");
                    // The dialog is dismissed only after a non-empty comment. The comment is then
                    // sent, and the inline comment panel, which was hidden when the dialog opened,
                    // is shown again.
                    activity.commentDialog.dismiss();
                    activity.sendComment(comment);
                    activity.viewBinding.chatLayout.commentPanel.setVisibility(View.VISIBLE);
                }
                break;

            case 2: // send comment from the chat layout
                String parentComment = EditTextUtils.getTrimmedText(activity.viewBinding.chatLayout.commentInput);
                if (AppUtils.isNullOrEmpty(parentComment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    activity.viewBinding.chatLayout.commentInput.setText("");
                    activity.sendComment(parentComment);
                }
                break;

            case 3: // send comment from the settings layout
                // The settings layout's middle view is cast to EditText, so it must be one for
                // this action.
                String parentComment2 = EditTextUtils.getTrimmedText((EditText) ((PlayerSettingsBinding) activity.viewBinding.settingsLayout).middleView);
                if (AppUtils.isNullOrEmpty(parentComment2)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) ((PlayerSettingsBinding) activity.viewBinding.settingsLayout).middleView).setText("");
                    activity.sendComment(parentComment2);
                }
                break;

            case 4:
                activity.finishLive();
                break;

            case 5:
                ((RelativeLayout) activity.viewBinding.instantDoubtsLayout.commentContainer).setVisibility(View.GONE);
                activity.viewBinding.chatLayout.chatPanelRoot.setVisibility(View.VISIBLE);
                break;
        }
    }
}
