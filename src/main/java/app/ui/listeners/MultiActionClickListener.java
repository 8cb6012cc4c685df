/*
 * One click listener serves many unrelated screens. The constructor stores a target object and an
 * action number, and onClick casts the target to the type that action expects, then runs that
 * action's code. Each case casts without a check, so a target of the wrong type throws
 * ClassCastException only when the view is clicked. Actions dismiss dialogs, build a rating
 * dialog, share a video link, open fragments or activities, forward the click to another view, or
 * toggle visibility. Any number outside 0–28 falls to the default branch, which treats the target
 * as a TeacherFragment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.snackbar.Snackbar;
import com.kiran.guruji.R;

import app.adapter.CourseAdapter4;
import app.adapter.CurrentAffairsAdapter;
import app.adapter.DispatchRunnable;
import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialClickListener;
import app.adapter.ItemClickAdapter;
import app.adapter.ListItemAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.OptionsDialogAdapter;
import app.adapter.RecentClassesAdapter;
import app.adapter.TestSectionAdapter;
import app.adapter.LiveVideoAdapter;
import app.binding.ButtonBinding;
import app.binding.ClickableItemBinding;
import app.binding.ContentItemBinding;
import app.binding.HeaderItemBinding;
import app.binding.ListRowBinding;
import app.binding.OptionLayoutBinding;
import app.binding.RowItemBinding;
import app.ui.AddressFragment;
import app.ui.BaseFragment;
import app.ui.CourseTabsHolder;
import app.ui.CurrentAffairsFragment;
import app.ui.RequestFormFragment;
import app.ui.TeacherFragment;
import app.ui.WebViewFragment;
import app.layout.DialogLayoutBinding;
import logging.AppLogger;
import app.navigation.FragmentNavigator;
import app.state.ScrollState;
import app.util.AppUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 28 each have a case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int action;
    /**
     * Object that the chosen action casts and acts on. Its runtime type must match that case, for
     * example an UpTeacherDetailsActivity for action 0 or an AddressFragment for action 26.
     */
    public final Object target;

    public MultiActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((UpTeacherDetailsActivity) this.target).dialog.dismiss();
                break;
            }
            case 1: {
                // Builds a new rating dialog on every click.
                VideoDoubtPlayerActivity activity = (VideoDoubtPlayerActivity) this.target;
                ScrollState rating = new ScrollState();
                DialogLayoutBinding binding = DialogLayoutBinding.inflate(activity.getLayoutInflater());
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(binding.getRoot());
                // Taps outside leave the dialog open, but Back still cancels it, because
                // setCancelable keeps its default.
                dialog.setCanceledOnTouchOutside(false);
                // The rating-bar listener and the submit button's PdfOptionClickListener get the
                // same ScrollState instance, so state that one writes into it is visible to the
                // other.
                binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(rating, 2));
                binding.submitButton.setOnClickListener(new PdfOptionClickListener(activity, rating, dialog, 12));
                dialog.show();
                break;
            }
            case 2: {
                YoutubePlayer2Activity activity = (YoutubePlayer2Activity) this.target;
                String link = "https://www.youtube.com/watch?v=" + activity.videoId;
                // The shared text has four lines: an intro with the title in quotes plus the
                // closing phrase, then the watch line with the link, then the download line.
                AppUtils.shareText(activity,
                        activity.getApplication().getResources().getString(R.string.share_video_l, "SAMPLE ACADEMY") + " \""
                        + activity.title + "\" " + activity.getApplication().getResources().getString(R.string.share_video_r) + '\n'
                        + activity.getApplication().getResources().getString(R.string.share_video_watch) + ' ' + link + '\n'
                        + activity.getApplication().getResources().getString(R.string.download_the));
                break;
            }
            case 3: {
                YoutubePlayerActivity activity = (YoutubePlayerActivity) this.target;
                // When isYoutubeVideo is false, the stored videoUrl is shared as is, instead of a
                // watch URL built from videoId.
                String link = activity.isYoutubeVideo ? "https://www.youtube.com/watch?v=" + activity.videoId : activity.videoUrl;
                AppUtils.shareText(activity,
                        activity.getApplication().getResources().getString(R.string.share_video_l, "SAMPLE ACADEMY") + " \""
                        + activity.title + "\" " + activity.getApplication().getResources().getString(R.string.share_video_r) + "\n"
                        + activity.getApplication().getResources().getString(R.string.share_video_watch) + " " + link + "\n"
                        + activity.getApplication().getResources().getString(R.string.download_the));
                break;
            }
            case 4: {
                CurrentAffairsAdapter.ViewHolder holder = (CurrentAffairsAdapter.ViewHolder) this.target;
                // Block repeated clicks for a short time
                holder.clickableView.setEnabled(false);
                // Posts DelayedStep with the holder and code 28 to run 2500 ms later on the looper
                // of the clicking thread. The view was disabled just before this, and stays
                // disabled until something enables it again.
                new Handler().postDelayed(new androidx.activity.DelayedStep(holder, 28), 2500L);
                // The click is ignored when there is no listener or getAdapterPosition() returns
                // -1. The view has already been disabled either way.
                if (holder.this$0.listener != null && holder.getAdapterPosition() != -1) {
                    CurrentAffairsAdapter adapter = holder.this$0;
                    // The item's PDF link opens in a WebViewFragment placed in
                    // R.id.fragment_container, using the listener fragment's context.
                    CaModel model = adapter.items.get(holder.getAdapterPosition());
                    Fragment fragment = adapter.listener;
                    AppLogger.logEvent("onViewClick");
                    FragmentNavigator.showFragment(fragment.getContext(), R.id.fragment_container,
                            WebViewFragment.newInstance(model.getPdfLink()), "WebViewFragment");
                }
                break;
            }
            case 5: {
                ItemClickAdapter.ViewHolder holder = (ItemClickAdapter.ViewHolder) this.target;
                holder.clickableView.setEnabled(false);
                // Same click guard as action 4, but here DispatchRunnable with the holder and 0 is
                // posted after 2500 ms.
                new Handler().postDelayed(new DispatchRunnable(holder, 0), 2500L);
                // When the holder is detached (position -1) or no listener is set, the click is
                // dropped even though the view is already disabled.
                if (holder.this$0.listener != null && holder.getAdapterPosition() != -1) {
                    ItemClickAdapter adapter = holder.this$0;
                    adapter.listener.onItemClick(adapter.items.get(holder.getAdapterPosition()));
                }
                break;
            }
            case 6: {
                ExamSpecialAdapter.ViewHolder holder = (ExamSpecialAdapter.ViewHolder) this.target;
                ExamSpecialAdapter adapter = holder.this$0;
                ExamSpecialClickListener listener = adapter.listener;
                // No click guard here, so each tap calls onExamSpecialClick again.
                if (listener != null && holder.getAdapterPosition() != -1) {
                    listener.onExamSpecialClick(adapter.items.get(holder.getAdapterPosition()));
                }
                break;
            }
            case 7: {
                ((LiveClassAdapter.ViewHolder) this.target).actionButton.performClick();
                break;
            }
            case 8: {
                ContentItemBinding binding = (ContentItemBinding) this.target;
                ((TextView) binding.viewText).callOnClick();
                break;
            }
            case 9: {
                ListRowBinding binding = (ListRowBinding) this.target;
                binding.actionView.callOnClick();
                break;
            }
            case 10: {
                DialogLayoutBinding binding = (DialogLayoutBinding) this.target;
                // Uses the dialog root's context with no FLAG_ACTIVITY_NEW_TASK, so that context
                // must be an Activity for the launch to work.
                binding.getRoot().getContext().startActivity(new Intent(binding.getRoot().getContext(), PreferenceCategoryActivity.class));
                break;
            }
            case 11: {
                Context context = ((LiveVideoAdapter) this.target).context;
                // Only informs the user; the video is not opened.
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            }
            case 12: {
                ClickableItemBinding binding = (ClickableItemBinding) this.target;
                // Actions 12 and 13 do the same click on the binding's root, as do actions 14 and
                // 15.
                binding.getRoot().performClick();
                break;
            }
            case 13: {
                ClickableItemBinding binding = (ClickableItemBinding) this.target;
                binding.getRoot().performClick();
                break;
            }
            case 14: {
                ButtonBinding binding = (ButtonBinding) this.target;
                binding.getRoot().performClick();
                break;
            }
            case 15: {
                ButtonBinding binding = (ButtonBinding) this.target;
                binding.getRoot().performClick();
                break;
            }
            case 16: {
                RowItemBinding binding = (RowItemBinding) this.target;
                binding.container.performClick();
                break;
            }
            case 17: {
                HeaderItemBinding binding = (HeaderItemBinding) this.target;
                binding.getActionView().callOnClick();
                break;
            }
            case 18: {
                ((RecentClassesAdapter) this.target).dialog.dismiss();
                break;
            }
            case 19: {
                OptionLayoutBinding binding = (OptionLayoutBinding) this.target;
                binding.optionLayout.callOnClick();
                break;
            }
            case 20: {
                ExamSpecialAdapter.ViewHolder holder = (ExamSpecialAdapter.ViewHolder) this.target;
                ExamSpecialAdapter adapter = holder.this$0;
                ExamSpecialClickListener listener = adapter.listener;
                // Same lookup and null or position check as action 6.
                if (listener != null && holder.getAdapterPosition() != -1) {
                    listener.onExamSpecialClick(adapter.items.get(holder.getAdapterPosition()));
                }
                break;
            }
            case 21: {
                ((CardView) ((CourseAdapter4.ViewHolder) this.target).binding.cardView).performClick();
                break;
            }
            case 22: {
                ((OptionsDialogAdapter) this.target).dialog.dismiss();
                break;
            }
            case 23: {
                ((ListItemAdapter.ViewHolder) this.target).itemLayout.callOnClick();
                break;
            }
            case 24: {
                // Only GONE counts as collapsed: an INVISIBLE details layout is treated as open
                // and becomes GONE on this click. The end drawable of headerText shows an up arrow
                // while open and a down arrow while closed.
                TestSectionAdapter.TestSectionViewHolder holder = (TestSectionAdapter.TestSectionViewHolder) this.target;
                // Expand or collapse the section details
                if (holder.detailsLayout.getVisibility() == View.GONE) {
                    holder.detailsLayout.setVisibility(View.VISIBLE);
                    holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
                } else {
                    holder.detailsLayout.setVisibility(View.GONE);
                    holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                }
                break;
            }
            case 25: {
                // Same toast as action 11, but the context comes through the holder's enclosing
                // adapter.
                Context context = ((LiveVideoAdapter.ViewHolder) this.target).this$0.context;
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            }
            case 26: {
                AddressFragment fragment = (AddressFragment) this.target;
                // A pincode goes to verification only if its trimmed text is exactly 6 characters.
                // For example, " 123456 " trims to 6 and is sent, while "12345" shows the
                // snackbar. Digits are not checked here.
                if (fragment.binding.pincodeInput.getText().toString().trim().length() == 6) {
                    fragment.addressViewModel.verifyPincode(fragment.binding.pincodeInput.getText().toString().trim(), fragment);
                } else {
                    Snackbar.make(fragment.binding.getRoot(), "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                }
                break;
            }
            case 27: {
                CourseTabsHolder holder = (CourseTabsHolder) this.target;
                Fragment fragment = new RequestFormFragment();
                Bundle bundle = new Bundle();
                // The course id travels to RequestFormFragment under the key "courseid", so the
                // reading side must use that exact key.
                bundle.putString("courseid", holder.courseId);
                fragment.setArguments(bundle);
                FragmentNavigator.showFragment(holder.navigationHost, R.id.content, fragment, "RequestFormFragment");
                break;
            }
            case 28: {
                // Swaps the collapsed layout for the expanded one. Nothing in this listener
                // switches it back.
                BaseFragment fragment = (BaseFragment) this.target;
                ((LinearLayout) fragment.binding.collapsedLayout).setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.expandedLayout).setVisibility(View.VISIBLE);
                break;
            }
            default: {
                TeacherFragment fragment = (TeacherFragment) this.target;
                Intent intent;
                // Non-folder courses open SliderCourseActivity with fromCourse set to true. Folder
                // courses open FolderNewCourseDetailActivity with only the id extra.
                if (!fragment.isFolderCourse) {
                    intent = new Intent(fragment.context, SliderCourseActivity.class);
                    intent.putExtra("id", fragment.courseId);
                    intent.putExtra("fromCourse", true);
                } else {
                    intent = new Intent(fragment.context, FolderNewCourseDetailActivity.class);
                    intent.putExtra("id", fragment.courseId);
                }
                // Fragment.startActivity needs the fragment to be attached to an activity when the
                // click happens, or it throws IllegalStateException.
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
