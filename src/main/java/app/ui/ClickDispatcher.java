/*
 * Routes clicks for several unrelated screens through one listener. The constructor records an
 * integer kind and three objects, and onClick casts those objects to the types that kind expects
 * before running that screen's action. Callers must pass the objects in the order each case reads
 * them, because a mismatch fails with a ClassCastException only when the view is clicked. The
 * actions include submitting a broker ID, opening test results, starting a course payment,
 * requesting course access, forwarding chat message clicks, launching help and opening a YouTube
 * link.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.binding.ActionBinding;

import app.text.EditTextUtils;

import app.util.AppUtils;
import common.HelpDialog;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.HelpActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.BrokerBodyModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.youtube.YoutubePlayerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import app.ui2.LiveStreamLauncher;
import app.callback.AdminChatClickListener;

// Shared click listener; kind selects which screen's handler runs on the three captured objects.
public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 through 8 each have their own case, and any other value
    * falls to the YouTube branch.
    */
   public final int kind;
   /**
    * The three captured objects have no fixed type, and each case casts them differently. For
    * example, kind 0 expects a BaseFragment, a BrokerBodyModel and a Dialog, in that order.
    */
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;


@Override
public final void onClick(View view) {
   // Every case returns after its work, so no branch falls through into the next.
   switch (kind) {
         case 0: {
            BaseFragment baseFragment = (BaseFragment) this.primary;
            BrokerBodyModel brokerBodyModel = (BrokerBodyModel) this.secondary;
            Dialog dialog = (Dialog) this.tertiary;

               // The broker ID is read from the fragment's input field at click time, not when the
               // listener was built.
               String getBrokerID = EditTextUtils.getText(baseFragment.inputHolder.editText);
               // Only a non-empty ID is stored, and the dialog is dismissed before the purchase
               // request goes to the payment view model. An empty field leaves the dialog open and
               // shows a toast instead.
               if (!AppUtils.isEmpty(getBrokerID)) {
                     brokerBodyModel.setBrokerId(getBrokerID);
                     dialog.dismiss();
                     baseFragment.paymentViewModel.addPurchaseThroughBrokerId(baseFragment, brokerBodyModel);
               } else {
                     Toast.makeText(baseFragment.inputHolder.getView().getContext(), "Please enter the Broker ID", Toast.LENGTH_SHORT).show();
               }

               return;
         }
         case 1: {
               final TestPdfModel testPdfModel = (TestPdfModel) this.primary;
               SubjectiveListFragment subjectiveListFragment = (SubjectiveListFragment) this.secondary;
               Dialog dialog = (Dialog) this.tertiary;

               int defaultState = SubjectiveListFragment.DEFAULT_STATE;
                 Intrinsics.checkNotNullParameter(testPdfModel, "$testPdfModel");
               Intrinsics.checkNotNullParameter(subjectiveListFragment, "this$0");
               Intrinsics.checkNotNullParameter(dialog, "$dialog");
                 // The result is opened only when the model's show-result value is the string "1".
                 // Any other value, including null, shows the error toast.
                 if (Intrinsics.areEqual("1", testPdfModel.getShowResult())) {
                     // If testOmrViewModel was never assigned, this throws before the status
                     // changes or any PDF is opened.
                     TestOmrViewModel testOmrViewModel = subjectiveListFragment.testOmrViewModel;
                     if (testOmrViewModel == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                           throw null;
                     }
                     testOmrViewModel.setTestStatus(TestOmrTestStatus.ENDED);
                     subjectiveListFragment.openTestPdf(testPdfModel);
                 }
                 else {
                     Toast.makeText(subjectiveListFragment.context, subjectiveListFragment.requireContext().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                 }

               // The dialog is dismissed in both branches, after either opening the result or
               // showing the toast.
               dialog.dismiss();
               return;
         }
         case 2: {
            final TestTitleModel testTitleModel = (TestTitleModel) this.primary;
            final TestTitleFragment testTitleFragment = (TestTitleFragment) this.secondary;
            Dialog dialog = (Dialog) this.tertiary;

            int defaultArg = TestTitleFragment.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
            Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            // This uses the same "1" check as kind 1. On success, the attempt is fetched through
            // the view model with the fragment's parentFragment as the listener argument, and if
            // either property is unset an exception is thrown before the call.
            if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                TestSeriesViewModel testSeriesViewModel = testTitleFragment.testSeriesViewModel;
                if (testSeriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                TestTitleFragment testTitleFragmentListener = testTitleFragment.parentFragment;
                if (testTitleFragmentListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                    throw null;
                }
                testSeriesViewModel.getTestAttempt(testTitleFragmentListener, testTitleModel);
            }
            else {
                Toast.makeText(testTitleFragment.context, testTitleFragment.requireContext().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
            return;
         }
         case 3: {
            final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.primary;
            final FolderCourseSubscriptionFragment folderCourseSubscriptionFragment = (FolderCourseSubscriptionFragment) this.secondary;
            final CourseModel courseModel = (CourseModel) this.tertiary;

            int requestCodeCourse = FolderCourseSubscriptionFragment.REQUEST_CODE_COURSE;
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
            Intrinsics.checkNotNullParameter(folderCourseSubscriptionFragment, "this$0");
            Intrinsics.checkNotNullParameter(courseModel, "$courseModel");


            // Dismisses the selection sheet, then sets studyMaterialCompulsory to 0, then starts
            // payment for the captured course. The flag is written before startPaymentFlow is
            // called.
            bottomSheetDialog.dismiss();
            folderCourseSubscriptionFragment.studyMaterialCompulsory = 0;
            folderCourseSubscriptionFragment.startPaymentFlow(courseModel);

            return;


         }
         case 4: {
            final ActionBinding actionBinding = (ActionBinding) this.primary;
            final VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) this.secondary;
            final CourseModel courseModel = (CourseModel) this.tertiary;

            int noSelection = VideoCourseDetailFragment.NO_SELECTION;
            Intrinsics.checkNotNullParameter(actionBinding, "$this_apply");
            Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
            Intrinsics.checkNotNullParameter(courseModel, "$courseModel");

            // The button is relabeled, greyed and disabled before the request is sent, so further
            // taps on this button cannot send a second access request.
            actionBinding.actionButton.setText(AppUtils.getString(R.string.access_requested));
            actionBinding.actionButton.setBackground(videoCourseDetailFragment.requireActivity().getResources().getDrawable(R.drawable.round_button_grey));
            actionBinding.actionButton.setEnabled(false);

            // If courseViewModel or the fragment's videoCourseDetailFragment property is unset,
            // this throws after the button has already been disabled.
            CourseViewModel courseViewModel = videoCourseDetailFragment.courseViewModel;
            if (courseViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
               throw null;
            }
            VideoCourseDetailFragment detailFragment = videoCourseDetailFragment.videoCourseDetailFragment;
            if (detailFragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("videoCourseDetailFragment");
               throw null;
            }
            courseViewModel.itemAccessRequests(detailFragment, courseModel);
            return;
         }

         case 5: {
            View close = (ImageView) this.primary;
            final LiveStreamLauncher liveStreamLauncher = (LiveStreamLauncher) this.secondary;
            final AllRecordModel allRecordModel = (AllRecordModel) this.tertiary;
            Intrinsics.checkNotNullParameter(close, "$close");
            Intrinsics.checkNotNullParameter(liveStreamLauncher, "this$0");
            Intrinsics.checkNotNullParameter(allRecordModel, "$model");
            // Fires the close icon's own click handler first, then opens the local player for the
            // recorded model.
            close.callOnClick();
            liveStreamLauncher.openLocalPlayer(allRecordModel);
            return;
         }



            case 6: {
               // AdminChatIncomingMessageViewHolder clicked item redirect
               final AdminChatClickListener adminChatClickListener = (AdminChatClickListener) this.primary;
               final AdminChatIncomingMessageViewHolder adminChatIncomingMessageViewHolder = (AdminChatIncomingMessageViewHolder) this.secondary;
               final AUUIChatModel chatMessage = (AUUIChatModel) this.tertiary;
               int viewType = AdminChatIncomingMessageViewHolder.VIEW_TYPE;
               Intrinsics.checkNotNullParameter(adminChatClickListener, "$clickListener");
               Intrinsics.checkNotNullParameter(adminChatIncomingMessageViewHolder, "this$0");
               Intrinsics.checkNotNullParameter(chatMessage, "$message");
               // Both chat cases pass the holder's itemView to the listener, not the view argument
               // of onClick.
               View itemView = adminChatIncomingMessageViewHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               adminChatClickListener.onMessageClicked(itemView, chatMessage);
               return;
            }
            case 7: {
               // AdminChatOutgoingMessageViewHolder clicked item redirect
               final AdminChatClickListener adminChatClickListener = (AdminChatClickListener) this.primary;
               final AdminChatOutgoingMessageViewHolder adminChatOutgoingMessageViewHolder = (AdminChatOutgoingMessageViewHolder) this.secondary;
               final AUUIChatModel chatMessage = (AUUIChatModel) this.tertiary;
               int viewType = AdminChatOutgoingMessageViewHolder.VIEW_TYPE;
               Intrinsics.checkNotNullParameter(adminChatClickListener, "$clickListener");
               Intrinsics.checkNotNullParameter(adminChatOutgoingMessageViewHolder, "this$0");
               Intrinsics.checkNotNullParameter(chatMessage, "$message");
               View itemView = adminChatOutgoingMessageViewHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               adminChatClickListener.onMessageClicked(itemView, chatMessage);
               // After the listener is notified, an outgoing message that has both a type and a
               // URL opens a viewer. Other types open nothing.
               if (!AppUtils.isEmpty(chatMessage.getType()) && !AppUtils.isEmpty(chatMessage.getUrl())) {
                  // The type comparison ignores case, so "Video" and "PDF" also match.
                  if (StringsKt.equals(chatMessage.getType(), "video", true)) {
                     Context context = adminChatOutgoingMessageViewHolder.itemView.getContext();
                     Intent intent = new Intent(context, CustomExoPlayerActivity.class);
                     String url = chatMessage.getUrl();
                     Intrinsics.checkNotNull(url);
                     String userComment = chatMessage.getUserComment();
                     // A null user comment fails this check before the bundle is built, and the
                     // URL and comment travel together under the "model" extra.
                     Intrinsics.checkNotNullExpressionValue(userComment, "getUserComment(...)");
                     intent.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                     adminChatOutgoingMessageViewHolder.itemView.getContext().startActivity(intent);
                  } else if (StringsKt.equals(chatMessage.getType(), "pdf", true)) {
                     Context context = adminChatOutgoingMessageViewHolder.itemView.getContext();
                     Intent intent = new Intent(context, PdfViewerActivity.class);
                     String url = chatMessage.getUrl();
                     Intrinsics.checkNotNull(url);
                     // The PDF viewer receives the URL and the comment as separate "url" and
                     // "title" extras, and the title may be null here.
                     intent.putExtra("url", url);
                     intent.putExtra("title", chatMessage.getUserComment());
                     adminChatOutgoingMessageViewHolder.itemView.getContext().startActivity(intent);
                  }
               }

               return;
            }



            case 8: {
               HelpDialog dialog = (HelpDialog) this.primary;
               Activity activity = (Activity) this.secondary;
               Context context = (Context) this.tertiary;
               int requestCode = HelpDialog.REQUEST_CODE;
               dialog.dismiss();
               // The intent is built from the activity when one was captured and from the context
               // otherwise, but it is always started through the context.
               if (activity != null) {
                  context.startActivity(new Intent(activity, HelpActivity.class));
               } else {
                  context.startActivity(new Intent(context, HelpActivity.class));
               }
               return;
            }
           default: {
            // Reached for any kind outside 0–8. The captured objects must then be a video ID
            // string, the player fragment and its seek listener.
            String videoId = (String) this.primary;
            YoutubePlayerFragment youtubePlayerFragment = (YoutubePlayerFragment) this.secondary;
            YoutubePlayerFragment.PlayerSeekListener seekListener = ((YoutubePlayerFragment.PlayerSeekListener) this.tertiary);

            Intrinsics.checkNotNullParameter(videoId, "$videoId");
            Intrinsics.checkNotNullParameter(youtubePlayerFragment, "this$0");
            Intrinsics.checkNotNullParameter(seekListener, "this$1");
            Uri uri = Uri.parse("http://www.youtube.com/watch?v=" + videoId + "#t=" + youtubePlayerFragment.playerControls.getSeekBar().getProgress());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Any exception from startActivity, such as ActivityNotFoundException when no app
            // handles the link, is caught and ignored, so the click then does nothing.
            try {
               youtubePlayerFragment.rootView.getContext().startActivity(intent);
            } catch (Exception e) {
               e.getMessage();
            }

            return;
      }

}
}

/**
 * The argument order differs from the field order: the three objects come first and the kind comes
 * last.
 */
public ClickDispatcher(Object obj, Object obj2, Object obj3, int i) {
       this.kind = i;
       this.primary = obj;
       this.secondary = obj2;
       this.tertiary = obj3;
}


}
