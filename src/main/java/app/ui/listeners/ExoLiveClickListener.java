/*
 * Carries out the player screen's click actions, picked by an index fixed at construction, all
 * acting on fields of the one activity it holds. The comment cases read text from one of three
 * inputs, reject empty text with a toast, and otherwise clear the input and hand the text to the
 * activity. The speed cases chain dialogs: index 4 shows the speed setting dialog and wires its
 * speed row to a new listener with index 10, which reaches default and swaps that dialog for the
 * speed list.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.kiran.guruji.R;

import app.text.EditTextUtils;
import app.util.AppUtils;
import app.adapter.PlaybackSpeedAdapter;
import app.binding.ReportOptionsBinding;
import app.layout.DialogLayoutBinding;

/*
  Click handler for the views of ExoLiveActivity; the index picks the action.
 */
public final class ExoLiveClickListener implements View.OnClickListener  {
    public final int index;
    public final ExoLiveActivity activity;


    public ExoLiveClickListener(ExoLiveActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Indexes 1 and 2 run the same toggle; index 10, and any other index without a case, runs
        // default.
        switch (index){
            case 0 : {
                activity.onControlClick();
                break;
            }
            case 1 : {
                activity.onToggleClick();
                break;
            }
            case 2 : {
                activity.onToggleClick();
                break;
            }
            case 3 : {
                // The label names the action the next tap will take: the show string while
                // comments are hidden, the hide string while they are visible.
                if (activity.binding.commentSection.commentsContainer.getVisibility() == View.VISIBLE) {
                    activity.binding.commentSection.toggleCommentsText.setText(AppUtils.getString(R.string.show));
                    activity.binding.commentSection.commentsContainer.setVisibility(View.GONE);
                } else {
                    activity.binding.commentSection.toggleCommentsText.setText(AppUtils.getString(R.string.hide));
                    activity.binding.commentSection.commentsContainer.setVisibility(View.VISIBLE);
                }
                // OR-ing in the underline flag keeps the other paint flags and underlines the
                // label in either state.
                activity.binding.commentSection.toggleCommentsText.setPaintFlags(activity.binding.commentSection.toggleCommentsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            }
            case 4 : {
                // The label shows the option at the spinner's selected index; speedOptions entries
                // are cast to CharSequence.
                activity.speedSettingBinding.speedText.setText((CharSequence) activity.speedOptions.get(activity.binding.speedSpinner.getSelectedIndex()));
                activity.speedSettingBinding.extraSettingRow.setVisibility(View.GONE);
                // The row's listener is set again on every show, so tapping the row always runs
                // default through index 10.
                this.activity.speedSettingBinding.speedRow.setOnClickListener(new ExoLiveClickListener(activity, 10));
                activity.speedSettingDialog.show();
                break;
            }
            case 5 : {
                // Each tap builds a new Dialog and new bindings, replacing the ones the activity
                // held from earlier taps.
                final Dialog dialog = new Dialog(activity.context);
                dialog.setCancelable(true);
                Drawable infoIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_warning);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.warningDialogBinding = DialogLayoutBinding.inflate(activity.getLayoutInflater());
                // Both activity fields point to one ReportOptionsBinding bound over the dialog
                // root just inflated, so they see the same views as warningDialogBinding.
                activity.optionsBinding = activity.reportBinding = ReportOptionsBinding.bind(activity.warningDialogBinding.getRoot());
                dialog.setContentView(activity.warningDialogBinding.getRoot());
                activity.warningDialogBinding.firstOption.setCompoundDrawablesRelativeWithIntrinsicBounds (null, null, infoIcon, null);
                activity.warningDialogBinding.secondOption.setCompoundDrawablesRelativeWithIntrinsicBounds (null, null, infoIcon, null);
                // A one-element array lets the two option listeners and the submit listener share
                // and change the same Boolean value.
                final Boolean[] flag = new Boolean[]{false};
                this.activity.warningDialogBinding.firstOption.setOnClickListener(new ClickActionHandler(activity,"", flag,1));
                this.activity.warningDialogBinding.secondOption.setOnClickListener(new PdfOptionClickListener(activity,"", flag,1));

                this.activity.warningDialogBinding.submitButton.setOnClickListener(new ClickActionHandler(activity,flag, dialog, 2));
                dialog.show();
                break;
            }
            case 6 : {
                String comment = EditTextUtils.getText(this.activity.binding.commentSection.commentInput);
                if (AppUtils.isEmpty(comment))
                    Toast.makeText(activity, this.activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                else {
                    // The text is already held in comment, so the input can be cleared before
                    // posting.
                    this.activity.binding.commentSection.commentInput.setText("");
                    activity.postComment(comment);
                }
                break;
            }
            case 7 : {
                String comment = EditTextUtils.getText(this.activity.binding.commentBar.commentInput);
                if (AppUtils.isEmpty(comment))
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                else {
                    this.activity.binding.commentBar.commentInput.setText("");
                    activity.postComment(comment);
                }
                break;
            }
            case 8 : {
                Intent intent = new Intent(activity, SliderCourseActivity.class);
                // The slider screen receives the current video's course id, with isSpecial set to
                // true.
                intent.putExtra("id", this.activity.currentVideo.getCourseID());
                intent.putExtra("isSpecial",true);
                this.activity.startActivity(intent);
                break;
            }
            case 9 : {
                String comment = EditTextUtils.getText(activity.commentDialogBinding.commentInput);
                if (AppUtils.isEmpty(comment))
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                else {
                    // Unlike the two inline inputs, this route also closes the comment dialog and
                    // makes the comments list visible after posting.
                    activity.commentDialogBinding.commentInput.setText("");
                    activity.commentDialog.dismiss();
                    activity.postComment(comment);
                    activity.binding.commentSection.commentsList.setVisibility(View.VISIBLE);
                }
                break;
            }
            default : {
                // The setting dialog closes before the list dialog opens, so only one of them is
                // shown.
                activity.speedSettingDialog.dismiss();
                activity.speedListBinding.speedText.setText((CharSequence) activity.speedOptions.get(activity.binding.speedSpinner.getSelectedIndex()));
                // A new adapter and layout manager are attached each time this branch runs,
                // replacing any previous ones on the list.
                final PlaybackSpeedAdapter adapter = new PlaybackSpeedAdapter(activity.speedOptions, -1,false, activity);
                activity.speedListBinding.speedList.setLayoutManager(new LinearLayoutManager(activity));
                activity.speedListBinding.speedList.setAdapter(adapter);
                activity.speedListDialog.show();
            }
        }
    }
}
