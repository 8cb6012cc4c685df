/*
 * Routes clicks for many screens through one listener. The constructor stores a target, a data
 * object and an action code, and onClick casts target and data to the types that code expects,
 * then acts on them. Most cases start a player, PDF viewer, settings or external view activity.
 * Others dismiss dialogs, build a report dialog, save up-sell choices before payment or pick a
 * payment option. Codes outside 0 to 15 treat the pair as a Snackbar and a listener. Objects that
 * don't match their code's types fail with a ClassCastException on click.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AdapterFolderCourseChatModel;
import com.tornevo.core.model.BroadcastAdapterModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.utils.BroadcastCustomIncomingMessageViewHolder;
import com.tornevo.core.utils.CustomIncomingMessageViewHolder;
import com.tornevo.core.utils.CustomOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.util.Objects;

import app.binding.VideoDoubtHolder;
import app.ui.CustomDoubtsFragment;
import app.ui.FolderCourseSubscriptionFragment;
import app.ui.OmrResultFragment2;
import app.ui.PaymentSheetFragment;
import app.ui.QuizResultFragment;
import app.ui.QuizSubjectiveFragment;
import app.adapter.ReportFormatClickListener;
import app.adapter.ReportOptionClickListener;
import app.adapter.TestSubjectiveFragment;
import app.adapter.TestSubjectiveResultFragment;
import app.ui2.InterestedPaymentHelper;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Immutable: the three fields are set once in the constructor, so changing what a click does means
 * installing a new listener.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Primary object for the action, such as a view holder, fragment, dialog, model or Snackbar;
     * its type is fixed by action.
     */
    public final Object target;
    /**
     * Second object the action needs, such as a model, dialog, drawable, host fragment or
     * forwarded listener; its type is also fixed by action.
     */
    public final Object data;
    /**
     * Selects the switch case in onClick; values 0 to 15 have their own cases and every other
     * value goes to the Snackbar branch.
     */
    public final int action;

    @Override
    public void onClick(View v) {
        switch (this.action) {
            // Opens the doubt video player with the whole doubt model under the extra key
            // userDoubt, started from the card's context.
            case 0:
                VideoDoubtHolder doubtHolder = (VideoDoubtHolder) target;
                VideoDoubtUserDataModel model = (VideoDoubtUserDataModel) data;
                // A null holder fails here with a NullPointerException rather than later at
                // cardView.
                Intrinsics.checkNotNullParameter(doubtHolder, "$this_apply");
                Context context = doubtHolder.cardView.getContext();
                Intent intent = new Intent(context, VideoDoubtPlayerActivity.class);
                intent.putExtra("userDoubt", model);
                doubtHolder.cardView.getContext().startActivity(intent);
                break;
            // Plays a free class in the YouTube player, passing the link and title and marking the
            // launch as not coming from a notification.
            case 1:
                FreeClassViewHolder freeClassHolder = (FreeClassViewHolder) target;
                FreeClassModel freeClassModel = (FreeClassModel) data;

                Context context2 = freeClassHolder.context;
                Intent intent3 = new Intent(context2, YoutubePlayer2Activity.class);
                intent3.putExtra("url", freeClassModel.getFile_link());
                intent3.putExtra("title", freeClassModel.getTitle());
                intent3.putExtra("is_notification", false);
                freeClassHolder.context.startActivity(intent3);

                break;
            // Hands the recording link to any app that resolves ACTION_VIEW for that URI, so the
            // link's scheme decides which app opens.
            case 2:
                ZoomRecordViewHolder zoomRecordHolder = (ZoomRecordViewHolder) target;
                ZoomRecordModel zoomRecordModel = (ZoomRecordModel) data;
                Uri uri = Uri.parse(zoomRecordModel.getZoomlink());
                Intent intent0 = new Intent("android.intent.action.VIEW", uri);
                zoomRecordHolder.context.startActivity(intent0);

                break;
            // Gives the course model to the host activity when it is one of three known activity
            // types; any other host receives nothing.
            case 3:
                PaymentSheetFragment paymentFragment = (PaymentSheetFragment) target;
                CourseModel courseModel = (CourseModel) data;

                if (paymentFragment.getActivity() instanceof CourseActivity) {
                    ((CourseActivity) paymentFragment.getActivity()).Z6(courseModel);
                } else if (paymentFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) paymentFragment.getActivity()).Y6(courseModel);
                } else if (paymentFragment.getActivity() instanceof ExampurStyleCourseActivity) {
                    ((ExampurStyleCourseActivity) paymentFragment.getActivity()).Z6(courseModel);
                }

                // Runs for every host, so the screen closes even when no branch above matched; a
                // detached fragment has no activity and this call throws NullPointerException.
                paymentFragment.getActivity().finish();
                break;
            // Closes the payment-choice sheet, then records option 1; selectedOption is assigned
            // before startPayment is called.
            case 4:
                PaymentSheetFragment paymentSheet = (PaymentSheetFragment) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) data;

                bottomSheetDialog.dismiss();
                paymentSheet.selectedOption = 1;
                paymentSheet.startPayment();

                break;
            // Closes the chooser dialog, then either asks for storage permission or opens the
            // system picker for any image type.
            case 5:
                Dialog dialog = (Dialog) target;
                CustomDoubtsFragment doubtsFragment = (CustomDoubtsFragment) data;

                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                dialog.dismiss();
                if (!AppUtils.hasStoragePermission(doubtsFragment.getHostContext())) {
                    // Without permission, only the permission request is made on this click,
                    // through the fragment's takePictureLauncher; the picker is not launched.
                    AppUtils.requestStoragePermission((ActivityResultLauncher) doubtsFragment.takePictureLauncher);
                } else {
                    doubtsFragment.pickImageLauncher.launch(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*"));
                }

                break;
            // Builds and shows a report dialog for a quiz result. The three reason rows get the
            // passed drawable as their end icon, plus listeners that share one state flag.
            case 6:
                QuizResultFragment resultFragment = (QuizResultFragment) target;
                Drawable drawable = (Drawable) data;

                Context hostContext2 = resultFragment.getContext();
                Dialog dialog2 = new Dialog(hostContext2);
                dialog2.setCancelable(true);
                dialog2.setContentView(R.layout.report_dialog);
                Button btnSubmit = (Button) dialog2.findViewById(R.id.test_report_submit_btn);
                TextView tvWrongQues = (TextView) dialog2.findViewById(R.id.test_report_wrong_ques);
                TextView tvFormat = (TextView) dialog2.findViewById(R.id.test_report_format);
                TextView tvOthers = (TextView) dialog2.findViewById(R.id.test_report_other);
                EditText etInfo = (EditText) dialog2.findViewById(R.id.report_info);

                tvWrongQues.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                tvFormat.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                tvOthers.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                // A one-element array lets the option and submit listeners read and change the
                // same Boolean, which starts as false for each new dialog.
                Boolean[] boolArray = new Boolean[]{Boolean.FALSE};

                // Each option listener receives all three rows, the info field and the shared
                // flag; the trailing numbers select a behaviour inside those listener classes.
                tvWrongQues.setOnClickListener(new ReportOptionClickListener(resultFragment, tvWrongQues, tvFormat, tvOthers, etInfo, boolArray, 0));
                tvFormat.setOnClickListener(new ReportFormatClickListener(resultFragment, tvWrongQues, tvFormat, tvOthers, etInfo, boolArray, 2));
                tvOthers.setOnClickListener(new ReportOptionClickListener(resultFragment, tvWrongQues, tvFormat, tvOthers, etInfo, boolArray, 1));
                // Submit is wired after the options, and the dialog is shown only once every
                // listener is in place.
                btnSubmit.setOnClickListener(new InterestedSubmitListener(resultFragment, boolArray, etInfo, dialog2, 2));
                dialog2.show();
                break;
            // Shows the test attempt only when showResult is the string "1". Any other value,
            // including null, shows the show_result_error toast.
            case 7:
                TestTitleModel testTitleModel = (TestTitleModel) target;
                QuizSubjectiveFragment subjectiveFragment = (QuizSubjectiveFragment) data;

                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(subjectiveFragment, "this$0");
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = subjectiveFragment.testSeriesViewModel;
                    if (testSeriesViewModel == null) {
                        // Throws UninitializedPropertyAccessException when the view model was
                        // never assigned; the throw null after it is never reached and only ends
                        // the branch for the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    testSeriesViewModel.getTestAttempt(subjectiveFragment, testTitleModel);
                } else {
                    Toast.makeText(subjectiveFragment.context, subjectiveFragment.getHostContext().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }

                break;
            // Closes the up-sell dialog if it is showing, saves the chosen up-sell items, then
            // starts payment for the course.
            case 8:
                FolderCourseSubscriptionFragment subscriptionFragment = (FolderCourseSubscriptionFragment) target;
                CourseModel courseModel2 = (CourseModel) data;

                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel2, "$courseModel");
                Dialog dialog4 = subscriptionFragment.upSellDialog;
                // An unassigned upSellDialog throws here instead of being skipped, so this click
                // requires the dialog to have been created first.
                if (dialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (dialog4.isShowing()) {
                    Dialog dialog5 = subscriptionFragment.upSellDialog;
                    if (dialog5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    } else {
                        dialog5.dismiss();
                    }
                }

                // apply() updates the in-memory preferences at once and writes to disk later. That
                // makes the items under COURSE_UPSELL_ITEMS readable by the time startPaymentFlow
                // runs.
                SharedPreferences.Editor edit2 = subscriptionFragment.sharedPreferences.edit();
                Gson gson = new Gson();
                // The map is serialised to JSON by Gson; an empty map is stored as {} rather than
                // skipped.
                ArrayMap items = subscriptionFragment.upSellSelectedItems;
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }

                edit2.putString("COURSE_UPSELL_ITEMS", gson.toJson(items)).apply();
                subscriptionFragment.startPaymentFlow(courseModel2);
                break;
            // Opens the OMR test's solution PDF with save_flag "0", while the subjective result
            // case below passes "1".
            case 9:
                OmrResultFragment2 omrFragment = (OmrResultFragment2) target;
                TestPdfModel testPdfModel = (TestPdfModel) data;

                Intrinsics.checkNotNullParameter(omrFragment, "this$0");
                Context context3 = omrFragment.context;
                Intent intent2 = new Intent(context3, PdfViewerActivity.class);
                intent2.putExtra("url", testPdfModel.getSolutionPdf());
                intent2.putExtra("title", testPdfModel.getTitle());
                intent2.putExtra("save_flag", "0");
                omrFragment.context.startActivity(intent2);

                break;
            // Opens the subjective test's PDF; unlike the solution cases, the save flag comes from
            // the model.
            case 10:
                TestSubjectiveFragment testFragment = (TestSubjectiveFragment) target;
                TestSubjectiveModel model2 = (TestSubjectiveModel) data;

                TestSubjectiveActivity activity = testFragment.hostActivity;
                Intent intent4 = new Intent(activity, PdfViewerActivity.class);
                intent4.putExtra("url", model2.getPdfUrl());
                intent4.putExtra("title", model2.getTitle());
                intent4.putExtra("save_flag", model2.getSaveFlag());
                testFragment.hostActivity.startActivity(intent4);

                break;
            // The title is read from the view model's selected test, not the result model; a null
            // selection throws NullPointerException.
            case 11:
                TestSubjectiveResultFragment subjectiveResultFragment = (TestSubjectiveResultFragment) target;
                TestSubjectiveResultModel testSubjectiveResPojo = (TestSubjectiveResultModel) data;

                TestSubjectiveActivity activity5 = subjectiveResultFragment.hostActivity;
                Intent intent5 = new Intent(activity5, PdfViewerActivity.class);
                intent5.putExtra("url", testSubjectiveResPojo.getSolutionPdfLink());
                intent5.putExtra("title", subjectiveResultFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent5.putExtra("save_flag", "1");
                subjectiveResultFragment.hostActivity.startActivity(intent5);

                break;
            // Dismisses the dialog before leaving for the settings screen, which is started from
            // the helper's context.
            case 12:
                Dialog dialog3 = (Dialog) target;
                InterestedPaymentHelper helper = (InterestedPaymentHelper) data;

                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(helper, "this$0");

                dialog3.dismiss();
                Context context5 = helper.context;
                Intent intent7 = new Intent(helper.context, SettingActivity.class);
                context5.startActivity(intent7);

                break;
            // Opens a broadcast attachment by type, compared ignoring case. Video and audio go to
            // the ExoPlayer activity with URL and comment bundled, pdf goes to the PDF viewer with
            // the comment as title, and other types do nothing. Example: type "PDF" with a
            // non-empty URL opens the viewer.
            case 13:
                BroadcastAdapterModel message = (BroadcastAdapterModel) target;
                BroadcastCustomIncomingMessageViewHolder holder = (BroadcastCustomIncomingMessageViewHolder) data;

                // Both type and URL must be non-empty; otherwise the click is ignored.
                if (!AppUtils.isNullOrEmpty(message.getType()) && !AppUtils.isNullOrEmpty(message.getUrl())) {
                    if (!StringsKt.equals(message.getType(), "video", true)) {
                        if (!StringsKt.equals(message.getType(), "audio", true)) {
                            if (StringsKt.equals(message.getType(), "pdf", true)) {
                                Context context6 = holder.itemView.getContext();
                                Intent intent6 = new Intent(context6, PdfViewerActivity.class);
                                String url = message.getUrl();
                                // The URL was already checked above, so this check passes; the
                                // user comment is not checked and is passed as it is.
                                Intrinsics.checkNotNull(url);
                                intent6.putExtra("url", url);
                                intent6.putExtra("title", message.getUserComment());
                                holder.itemView.getContext().startActivity(intent6);
                            }
                        } else {
                            Context context6 = holder.itemView.getContext();
                            Intent intent6 = new Intent(context6, CustomExoPlayerActivity.class);
                            String url = message.getUrl();
                            Intrinsics.checkNotNull(url);
                            String userComment = message.getUserComment();
                            intent6.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                            holder.itemView.getContext().startActivity(intent6);
                        }
                    } else {
                        Context context6 = holder.itemView.getContext();
                        Intent intent6 = new Intent(context6, CustomExoPlayerActivity.class);
                        String url = message.getUrl();
                        Intrinsics.checkNotNull(url);
                        String userComment = message.getUserComment();
                        intent6.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                        holder.itemView.getContext().startActivity(intent6);
                    }
                }

                break;
            // Same routing as the broadcast case, for incoming chat messages in a folder course.
            case 14:
                AdapterFolderCourseChatModel message2 = (AdapterFolderCourseChatModel) target;
                CustomIncomingMessageViewHolder holder2 = (CustomIncomingMessageViewHolder) data;

                if (!AppUtils.isNullOrEmpty(message2.getType()) && !AppUtils.isNullOrEmpty(message2.getUrl())) {
                    if (!StringsKt.equals(message2.getType(), "video", true)) {
                        if (!StringsKt.equals(message2.getType(), "audio", true)) {
                            if (StringsKt.equals(message2.getType(), "pdf", true)) {
                                Context context6 = holder2.itemView.getContext();
                                Intent intent6 = new Intent(context6, PdfViewerActivity.class);
                                String url = message2.getUrl();
                                Intrinsics.checkNotNull(url);
                                intent6.putExtra("url", url);
                                intent6.putExtra("title", message2.getUserComment());
                                holder2.itemView.getContext().startActivity(intent6);
                            }
                        } else {
                            Context context6 = holder2.itemView.getContext();
                            Intent intent6 = new Intent(context6, CustomExoPlayerActivity.class);
                            String url = message2.getUrl();
                            Intrinsics.checkNotNull(url);
                            String userComment = message2.getUserComment();
                            intent6.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                            holder2.itemView.getContext().startActivity(intent6);
                        }
                    } else {
                        Context context6 = holder2.itemView.getContext();
                        Intent intent6 = new Intent(context6, CustomExoPlayerActivity.class);
                        String url = message2.getUrl();
                        Intrinsics.checkNotNull(url);
                        String userComment = message2.getUserComment();
                        intent6.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                        holder2.itemView.getContext().startActivity(intent6);
                    }
                }

                break;
            // Outgoing messages only open PDFs, and without a title extra; video, audio and other
            // types are ignored.
            case 15:
                AdapterFolderCourseChatModel message3 = (AdapterFolderCourseChatModel) target;
                CustomOutgoingMessageViewHolder holder3 = (CustomOutgoingMessageViewHolder) data;

                if (!AppUtils.isNullOrEmpty(message3.getType()) && (!AppUtils.isNullOrEmpty(message3.getUrl()))) {
                    if (StringsKt.equals(message3.getType(), "pdf", true)) {
                        Context context6 = holder3.itemView.getContext();
                        Intent intent6 = new Intent(context6, PdfViewerActivity.class);
                        String url = message3.getUrl();
                        Intrinsics.checkNotNull(url);
                        intent6.putExtra("url", url);
                        holder3.itemView.getContext().startActivity(intent6);
                    }
                }

                break;
            default:
                // Snackbar action: run the listener, then dismiss the bar
                BaseTransientBottomBar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) data;
                // A null Snackbar fails here before the listener runs, so the forwarded listener
                // is never called without a bar to dismiss.
                Objects.requireNonNull(snackbar);
                listener.onClick(v);
                snackbar.dismiss();
                break;
        }
    }

    /**
     * Stores the arguments without checking them; a mismatch between the objects and the action
     * only shows when the view is clicked.
     */
    public ActionClickListener2(Object target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }
}
