/*
 * Routes many different click actions through one View.OnClickListener: each instance stores an
 * integer selector and two objects, and onClick switches on the selector, casts both objects to
 * the types that case expects, and runs that case's action. The actions dismiss dialogs, check
 * phone-number input, save upsell items to preferences, start activities with extras, build
 * payment dialogs, swap fragments, or pass the clicked item to a listener on the holder or
 * adapter. The three fields are set once at construction, and no case shares state with another.
 * Each kind must be paired with objects of the right types in the right slots, because the casts
 * run only when the view is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.AudioRecordAdapterHolder;
import app.adapter.ChatRoomAdapter;
import app.adapter.CourseActionHolder;
import app.adapter.CourseActionHolderTwo;
import app.adapter.CourseAdapter;
import app.adapter.CourseCategoryHolder;
import app.adapter.CourseFolderHolder;
import app.adapter.DoubtListHolder;
import app.adapter.FeedAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.TestSectionAdapter;
import app.adapter.TestSeriesAdapter;
import app.common.BookmarkBinding;
import app.binding.OmrInstructionsBinding;
import app.binding.PaymentsBinding;
import app.ui.CourseCategoryFragment;
import app.ui.CourseTypeFragment;
import app.ui2.AppConfig;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.layout.EmptyStateBinding;
import listener.FeedHolder;
import listener.TestSeriesPresenter;
import logging.AppLogger;
import app.util.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSectionAdapterHolder;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TileType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click listener whose action is chosen by {@link #kind}; {@link #target} and
 * {@link #payload} hold the objects that action works on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case run by onClick. Values 0 to 28 each have their own case. Every other value,
     * negative ones included, falls to the default case, which expects a CourseActionHolderTwo in
     * target and a CourseModel in payload.
     */
    public final int kind;
    /**
     * Cast without an instanceof check when the view is clicked, so a wrong type throws
     * ClassCastException at click time rather than when the listener is built.
     */
    public final Object target;   // first object the selected action works on
    /**
     * Case 9 reads only target, so for that kind this slot may hold anything, null included.
     */
    public final Object payload;  // second object the selected action works on

    /**
     * Stores the arguments in the same slots they are passed in. The other constructor swaps them:
     * its activity goes to payload and its dialog to target.
     */
    public ClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v is never read. Only kind, target and payload decide what happens.
        // Every case ends in break or return, so no case runs into the next.
        switch (kind) {
            case 0: {
                // Kind 0 closes a dialog and then either asks for storage access or opens an image
                // picker for the doubt screen.
                Dialog dialog = (Dialog) target;
                AddDoubtActivity addDoubtActivity = (AddDoubtActivity) payload;

                Dialog dialog2 = dialog;
                AddDoubtActivity doubtActivity = addDoubtActivity;
                int requestCode = AddDoubtActivity.REQUEST_CODE;
                // Both objects are checked before use, so a null dialog or activity throws here
                // with the given name rather than failing later inside dismiss.
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(doubtActivity, "this$0");
                // The dialog is closed before the permission check, so it goes away on both paths.
                dialog2.dismiss();
                // Without storage permission this click only requests it and opens no picker. The
                // user has to click again once access is granted to reach the gallery path.
                boolean hasPermission = AppUtils.hasStoragePermission(doubtActivity);
                if (!hasPermission) {
                    ActivityResultLauncher<String> storagePermission = doubtActivity.storagePermission;
                    if (storagePermission != null) {
                        AppUtils.requestStoragePermission(storagePermission);
                        break;
                    } else {
                        // Fires when the activity has not yet set its storagePermission launcher.
                        // The next throw is never reached, because this call always throws.
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = doubtActivity.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                }
            }
            case 1: {
                // Kind 1 closes the upsell dialog if it is open, saves the upsell list, then opens
                // the given course from the categorized course screen.
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) target;
                CourseModel courseModel = (CourseModel) payload;

                CategorizedCourseActivity categorizedCourseActivity2 = categorizedCourseActivity;
                CourseModel courseModel2 = courseModel;
                if (categorizedCourseActivity2.upSellDialog.isShowing()) {
                    categorizedCourseActivity2.upSellDialog.dismiss();
                }
                // upSellItems is serialized with Gson and stored under COURSE_UPSELL_ITEMS.
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the value can already be read by the time openCourse runs on the next line.
                categorizedCourseActivity2.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(categorizedCourseActivity2.upSellItems)).apply();
                categorizedCourseActivity2.openCourse(courseModel2, 0, 0, null);
                break;
            }
            case 2: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                // Kind 2 closes the book selection sheet and starts payment.
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity) payload;

                BottomSheetDialog bottomSheetDialog2 = bottomSheetDialog;
                CourseInstallmentActivity installmentActivity = courseInstallmentActivity;
                int requestCode = CourseInstallmentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(installmentActivity, "this$0");
                bottomSheetDialog2.dismiss();
                // The payment uses the activity's selectedBook field rather than anything read
                // from the sheet, so that field must be set before this click arrives.
                installmentActivity.startPayment(installmentActivity.selectedBook);
                break;
            }
            case 3: {
                // Kind 3 is built by the second constructor, which puts the activity in payload
                // and the dialog in target.
                BaseActivity baseActivity = (BaseActivity) payload;
                Dialog dialog3 = (Dialog) target;

                BaseActivity baseActivity2 = baseActivity;
                Dialog dialog4 = dialog3;
                // Throws NullPointerException at once if the activity slot is null, before the
                // dialog is touched.
                Objects.requireNonNull(baseActivity2);
                dialog4.dismiss();
                String brokerRedirectUrl = AppConfig.brokerRedirectUrl();
                // A configured redirect URL opens in whichever app handles ACTION_VIEW for that
                // URI. An empty URL shows a short toast and opens nothing. The dialog has been
                // dismissed in both cases.
                if (!AppUtils.isEmpty(brokerRedirectUrl)) {
                    Uri parse = Uri.parse(brokerRedirectUrl);
                    baseActivity2.startActivity(new Intent("android.intent.action.VIEW", parse));
                    break;
                } else {
                    Toast.makeText(baseActivity2, "Url is empty", 0).show();
                    break;
                }
            }
            case 4: {
                // Kind 4 checks the phone number typed into the EditText of the course screen's
                // success dialog.
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) target;
                EditText editText = (EditText) payload;

                ExampurStyleCourseActivity exampurStyleCourseActivity2 = exampurStyleCourseActivity;
                EditText editText2 = editText;
                int requestCode = ExampurStyleCourseActivity.REQUEST_CODE;
                Objects.requireNonNull(exampurStyleCourseActivity2);
                // Three outcomes based on the length of the text. Empty text asks for a number.
                // Exactly 10 characters shows request_success and closes successDialog. Any other
                // length, for example 9 characters, shows enter_10_digits and leaves the dialog
                // open.
                if (editText2.getText().toString().isEmpty()) {
                    Toast.makeText(exampurStyleCourseActivity2.getApplicationContext(), exampurStyleCourseActivity2.getApplicationContext().getResources().getString(R.string.enter_phone_number), 1).show();
                    break;
                } else if (editText2.getText().toString().length() == 10) {
                    Toast.makeText(exampurStyleCourseActivity2.getApplicationContext(), exampurStyleCourseActivity2.getApplicationContext().getResources().getString(R.string.request_success), 1).show();
                    exampurStyleCourseActivity2.successDialog.dismiss();
                    break;
                } else {
                    Toast.makeText(exampurStyleCourseActivity2.getApplicationContext(), exampurStyleCourseActivity2.getApplicationContext().getResources().getString(R.string.enter_10_digits), 1).show();
                    break;
                }
            }
            case 5: {
                // Kind 5 opens a chat attachment in the player or the PDF viewer, depending on its
                // type string.
                FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) target;
                FolderCourseChatActivity folderCourseChatActivity = (FolderCourseChatActivity) payload;

                FolderCourseChatModel folderCourseChatModel2 = folderCourseChatModel;
                FolderCourseChatActivity chatActivity = folderCourseChatActivity;
                int requestCode = FolderCourseChatActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // A message with no type or no URL does nothing. The early return ends onClick
                // just as break would.
                if (!AppUtils.isEmpty(folderCourseChatModel2.getType()) && !AppUtils.isEmpty(folderCourseChatModel2.getUrl())) {
                    // Type matching ignores case, so "Video", "AUDIO" and "video" all go to the
                    // ExoPlayer screen. Both media kinds share that one activity.
                    if (StringsKt.equals(folderCourseChatModel2.getType(), "video", true) || StringsKt.equals(folderCourseChatModel2.getType(), "audio", true)) {
                        Intent intent2 = new Intent(chatActivity, CustomExoPlayerActivity.class);
                        String url = folderCourseChatModel2.getUrl();
                        Intrinsics.checkNotNull(url);
                        String userComment = folderCourseChatModel2.getUserComment();
                        // The user comment becomes the player bundle's title and must be non-null
                        // here, or this check throws. The PDF branch passes the comment as the
                        // title extra without this check.
                        Intrinsics.checkNotNullExpressionValue(userComment, "getUserComment(...)");
                        intent2.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                        chatActivity.startActivity(intent2);
                        break;
                    } else if (StringsKt.equals(folderCourseChatModel2.getType(), "pdf", true)) {
                        Intent intent3 = new Intent(chatActivity, PdfViewerActivity.class);
                        String url2 = folderCourseChatModel2.getUrl();
                        Intrinsics.checkNotNull(url2);
                        intent3.putExtra("url", url2);
                        intent3.putExtra("title", folderCourseChatModel2.getUserComment());
                        chatActivity.startActivity(intent3);
                        break;
                    } else {
                        break;
                    }
                } else {
                    return;
                }
            }
            case 6: {
                // Kind 6 closes the folder course screen's upsell dialog if it is open, saves the
                // upsell list, then opens the course detail.
                FolderCourseDetailActivity folderCourseDetailActivity = (FolderCourseDetailActivity) target;
                CourseModel courseModel3 = (CourseModel) payload;

                FolderCourseDetailActivity folderCourseDetailActivity2 = folderCourseDetailActivity;
                CourseModel courseModel4 = courseModel3;
                int requestCode = FolderCourseDetailActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel4, "$courseModel");
                // upSellDialog is read twice, and each read throws if the activity has not
                // assigned it yet. An unset dialog therefore stops the click before the
                // preferences write.
                Dialog upSellDialog = folderCourseDetailActivity2.upSellDialog;
                if (upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    AppCompatDialog upSellSheet = folderCourseDetailActivity2.upSellDialog;
                    if (upSellSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellSheet.dismiss();
                }
                // The same COURSE_UPSELL_ITEMS key as kinds 1, 7 and 9, so whichever screen
                // handled the most recent upsell click decides the stored list.
                folderCourseDetailActivity2.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderCourseDetailActivity2.upSellItems)).apply();
                folderCourseDetailActivity2.openCourseDetail(courseModel4, null);
                break;
            }
            case 7: {
                // Kind 7 repeats the upsell steps of kind 6 for the linked course screen. The only
                // difference is that openCourseDetail is called with the course alone.
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) target;
                CourseModel courseModel5 = (CourseModel) payload;

                LinkedCourseActivity linkedCourseActivity2 = linkedCourseActivity;
                CourseModel courseModel6 = courseModel5;
                int requestCode = LinkedCourseActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(linkedCourseActivity2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel6, "$courseModel");
                Dialog upSellDialog = linkedCourseActivity2.upSellDialog;
                if (upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    AppCompatDialog upSellSheet = linkedCourseActivity2.upSellDialog;
                    if (upSellSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellSheet.dismiss();
                }
                linkedCourseActivity2.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(linkedCourseActivity2.upSellItems)).apply();
                linkedCourseActivity2.openCourseDetail(courseModel6);
                break;
            }
            case 8: {
                // Kind 8 acts on a home-screen popup: it closes the popup, logs the model, then
                // routes on its numeric type flag.
                MainActivity mainActivity = (MainActivity) target;
                PopUpModel popUpModel = (PopUpModel) payload;

                MainActivity mainActivity2 = mainActivity;
                PopUpModel popUpModel2 = popUpModel;
                // Dismissed before the flag is parsed, so the popup closes even when the flag
                // turns out to be missing or not a number.
                mainActivity2.popUpDialog.dismiss();
                AppLogger.log(popUpModel2.toString());
                // A null or non-numeric flag only closes the popup, which has already been dismissed.
                // Flags 1 to 5 and 7 to 11 each open one screen; 6 and any other number only close
                // the popup. Example: flag "9" starts whatever activity TileType returns for the
                // popup's tile type.
                try {
                    Integer.parseInt(popUpModel2.getTypeFlag());
                } catch (NumberFormatException e) {
                    break;
                }
                // getTypeFlag is parsed again in each condition, so a flag of 11 is parsed ten
                // more times before its branch runs. All ten branches pass is_notification as
                // false.
                if (Integer.parseInt(popUpModel2.getTypeFlag()) == 1) {
                    Intent intent4 = new Intent(mainActivity2, SliderCourseActivity.class);
                    intent4.putExtra("type", popUpModel2.getTypeFlag());
                    intent4.putExtra("id", popUpModel2.getItemId());
                    intent4.putExtra("url", popUpModel2.getUrl());
                    intent4.putExtra("is_notification", false);
                    mainActivity2.startActivity(intent4);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 2) {
                    Intent intent5 = new Intent(mainActivity2, SliderTestSeriesActivity.class);
                    intent5.putExtra("type", popUpModel2.getTypeFlag());
                    intent5.putExtra("id", popUpModel2.getItemId());
                    intent5.putExtra("is_notification", false);
                    mainActivity2.startActivity(intent5);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 3) {
                    Intent intent6 = new Intent(mainActivity2, YoutubePlayer2Activity.class);
                    intent6.putExtra("title", popUpModel2.getTitle());
                    intent6.putExtra("url", popUpModel2.getUrl());
                    intent6.putExtra("is_notification", false);
                    // Only the YouTube branch sets is_slider, and sets it to true. The title and
                    // URL come from the popup model.
                    intent6.putExtra("is_slider", true);
                    mainActivity2.startActivity(intent6);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 4) {
                    // Flag 4 opens the course list with no extras, so nothing from the popup is
                    // passed on.
                    mainActivity2.startActivity(new Intent(mainActivity2, CourseActivity.class));
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 5) {
                    Intent intent7 = new Intent(mainActivity2, WebViewActivity.class);
                    intent7.putExtra("url", popUpModel2.getUrl());
                    intent7.putExtra("is_notification", false);
                    mainActivity2.startActivity(intent7);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 7) {
                    Intent intent8 = new Intent(mainActivity2, FolderNewCourseDetailActivity.class);
                    intent8.putExtra("id", popUpModel2.getItemId());
                    mainActivity2.startActivity(intent8);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 8) {
                    Intent intent9 = new Intent(mainActivity2, StoreActivity.class);
                    intent9.putExtra("id", popUpModel2.getItemId());
                    intent9.putExtra("is_notification", false);
                    mainActivity2.startActivity(intent9);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 9) {
                    // TileType builds the intent from the popup's tile type, and it is started
                    // as-is with no extras added here.
                    mainActivity2.startActivity(TileType.INSTANCE.getTileActivity(mainActivity2, popUpModel2.getTileType()));
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 10) {
                    Intent intent10 = new Intent(mainActivity2, StudyMaterialActivity.class);
                    // The study material screen is opened with onlyBook true, and with isBook and
                    // categorizedBook false.
                    intent10.putExtra("isBook", false);
                    intent10.putExtra("categorizedBook", false);
                    intent10.putExtra("onlyBook", true);
                    intent10.putExtra("is_notification", false);
                    mainActivity2.startActivity(intent10);
                } else if (Integer.parseInt(popUpModel2.getTypeFlag()) == 11) {
                    Intent intent11 = new Intent(mainActivity2, PDFNotesDynamicActivity.class);
                    intent11.putExtra("id", popUpModel2.getItemId());
                    intent11.putExtra("is_notification", false);
                    mainActivity2.startActivity(intent11);
                }
                break;
            }
            case 9: {
                // Kind 9 uses only target. The slider course screen closes its upsell dialog if
                // open, saves the list, and opens its course with no CourseModel passed.
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) target;

                SliderCourseActivity sliderCourseActivity2 = sliderCourseActivity;
                // Unlike kinds 6 and 7, the dialog field is used directly, so a null upSellDialog
                // would throw NullPointerException here.
                if (sliderCourseActivity2.upSellDialog.isShowing()) {
                    sliderCourseActivity2.upSellDialog.dismiss();
                }
                sliderCourseActivity2.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(sliderCourseActivity2.upSellItems)).apply();
                sliderCourseActivity2.openCourse(0, 0, null);
                break;
            }
            case 10: {
                // Kind 10 resizes the streaming player to fill its container. It then clicks the
                // ImageView from payload through code, once all the fullscreen state below has
                // been set.
                StreamingActivity streamingActivity = (StreamingActivity) target;
                ImageView imageView = (ImageView) payload;

                StreamingActivity streamingActivity2 = streamingActivity;
                ImageView imageView2 = imageView;
                // Set before any layout change, and isFullScreen is set only after the container
                // and controls have been updated.
                streamingActivity2.fullScreenPending = true;
                // Check to see if Zoom-in/out is enabled
                if (AppConfig.isPlayerZoomInZoomOut()) {
                    // Both axes go back to a scale of 1.0, so any zoom the user applied is cleared
                    // before the resize.
                    streamingActivity2.binding.playerView.findViewById(R.id.zoom_layout).setScaleX(1.0f);
                    streamingActivity2.binding.playerView.findViewById(R.id.zoom_layout).setScaleY(1.0f);
                }
                // go full screen
                streamingActivity2.binding.toolbar.setVisibility(View.GONE);
                streamingActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                streamingActivity2.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(streamingActivity2, 2131231079));
                streamingActivity2.getWindow().getDecorView().setSystemUiVisibility(0);

                // Player controls may not exist yet, so they are hidden only when present.
                if (streamingActivity2.getPlayerControls() != null) {
                    streamingActivity2.getPlayerControls().hideControls();
                }
                streamingActivity2.binding.playerView.setResizeMode(3);
                // The container's own LayoutParams object is changed and set back, which makes the
                // view lay itself out again at MATCH_PARENT width and height.
                ViewGroup.LayoutParams layoutParams = streamingActivity2.binding.playerContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                streamingActivity2.binding.playerContainer.setLayoutParams(layoutParams);
                streamingActivity2.binding.bottomControls.setVisibility(View.GONE);
                streamingActivity2.isFullScreen = true;
                // Runs whatever click listener is attached to the ImageView, on the main thread,
                // after this method's changes. If the image has no listener, nothing more happens.
                imageView2.callOnClick();
                break;
            }
            case 11: {
                // Kind 11 reads the test activity from payload and the dialog from target, the
                // layout the second constructor produces.
                TestActivity testActivity = (TestActivity) payload;
                Dialog dialog5 = (Dialog) target;

                TestActivity testActivity2 = testActivity;
                Dialog dialog6 = dialog5;
                // showTranslated decides which question list is shown. For example, true makes the
                // screen display testData's translated questions. The dialog is closed only after
                // the list is redrawn.
                if (testActivity2.showTranslated) {
                    testActivity2.displayQuestions(testActivity2.testData.getTranslatedQuestions());
                } else {
                    testActivity2.displayQuestions(testActivity2.testData.getOriginalQuestions());
                }
                dialog6.dismiss();
                break;
            }
            case 12: {
                // Kind 12 closes the confirmation sheet and then submits the test.
                TestActivity testActivity3 = (TestActivity) target;
                BottomSheetDialog bottomSheetDialog3 = (BottomSheetDialog) payload;

                TestActivity testActivity4 = testActivity3;
                BottomSheetDialog bottomSheetDialog4 = bottomSheetDialog3;
                int requestCode = TestActivity.REQUEST_CODE;
                Objects.requireNonNull(testActivity4);
                bottomSheetDialog4.dismiss();
                testActivity4.submitTest();
                break;
            }
            case 13: {
                // Kind 13 switches the test section screen to its second tab and rebuilds the
                // section list.
                TestSectionAdapterHolder testSectionAdapterHolder = (TestSectionAdapterHolder) target;
                ArrayList arrayList = (ArrayList) payload;

                TestSectionAdapterHolder testSectionAdapterHolder2 = testSectionAdapterHolder;
                ArrayList arrayList2 = arrayList;
                // selectedTab is set to 1 before the adapter is built, because the new
                // TestSectionAdapter receives the tab index in its constructor.
                testSectionAdapterHolder2.activity.selectedTab = 1;
                // The inactive first tab becomes 14sp gray and the active second tab 16sp black.
                testSectionAdapterHolder2.activity.firstTab.setTextSize(14.0f);
                testSectionAdapterHolder2.activity.firstTab.setTextColor(Color.parseColor("#818080"));
                testSectionAdapterHolder2.activity.secondTab.setTextSize(16.0f);
                testSectionAdapterHolder2.activity.secondTab.setTextColor(Color.parseColor("#000000"));
                // A new adapter is made on every click from the activity's sections, test model
                // and ui resolver, plus the list held in payload. Any scroll or selection state in
                // the old adapter is dropped with it.
                TestSectionAdapter testSectionAdapter2 = new TestSectionAdapter(testSectionAdapterHolder2.activity.sectionModels, testSectionAdapterHolder2.activity.testModel, testSectionAdapterHolder2.activity.selectedTab, arrayList2, testSectionAdapterHolder2.activity.uiResolver);
                testSectionAdapterHolder2.activity.sectionRecycler.setAdapter(testSectionAdapter2);
                testSectionAdapter2.notifyDataSetChanged();
                break;
            }
            case 14: {
                // Kind 14 picks the OMR answer model for the selected test PDF, then moves from
                // the instructions screen to the OMR test screen.
                TestOmrInstructionsActivity testOmrInstructionsActivity = (TestOmrInstructionsActivity) target;
                OmrInstructionsBinding omrInstructionsBinding = (OmrInstructionsBinding) payload;

                TestOmrInstructionsActivity instructionsActivity = testOmrInstructionsActivity;
                OmrInstructionsBinding instructionsBinding = omrInstructionsBinding;
                int requestCode = TestOmrInstructionsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(instructionsActivity, "this$0");
                Intrinsics.checkNotNullParameter(instructionsBinding, "$this_apply");
                TestOmrViewModel testOmrViewModel = instructionsActivity.testOmrViewModel;
                if (testOmrViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                    throw null;
                }
                // Only the RESUME status looks up saved answers. Every other status always starts
                // a new TestOmrModel for the selected PDF.
                if (testOmrViewModel.getTestStatus() == TestOmrTestStatus.RESUME) {
                    TestOmrViewModel viewModel = instructionsActivity.testOmrViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                        throw null;
                    }
                    // The selected PDF must already be set on the view model, or this check throws
                    // before any model is chosen.
                    TestPdfModel selectedTestPdfModel = viewModel.getSelectedTestPdfModel();
                    Intrinsics.checkNotNull(selectedTestPdfModel);
                    TestOmrModel testOmrFromList = viewModel.getTestOmrFromList(selectedTestPdfModel);
                    // unit records whether a saved model was found: Unit.INSTANCE when it was,
                    // null when it was not.
                    Unit unit;
                    if (testOmrFromList != null) {
                        TestOmrViewModel viewModel2 = instructionsActivity.testOmrViewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                            throw null;
                        }
                        viewModel2.setTestOMRModel(testOmrFromList);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    // If RESUME found no saved model for this PDF, the result is a new model, just
                    // as if the test had not been started.
                    if (unit == null) {
                        TestOmrViewModel viewModel3 = instructionsActivity.testOmrViewModel;
                        if (viewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                            throw null;
                        }
                        TestPdfModel selectedPdfModel = viewModel3.getSelectedTestPdfModel();
                        Intrinsics.checkNotNull(selectedPdfModel);
                        viewModel3.setTestOMRModel(new TestOmrModel(selectedPdfModel));
                    }
                } else {
                    TestOmrViewModel viewModel4 = instructionsActivity.testOmrViewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                        throw null;
                    }
                    TestPdfModel selectedTestPdfModel = viewModel4.getSelectedTestPdfModel();
                    Intrinsics.checkNotNull(selectedTestPdfModel);
                    viewModel4.setTestOMRModel(new TestOmrModel(selectedTestPdfModel));
                }
                Intent intent12 = new Intent(instructionsActivity, TestOmrMainActivity.class);
                instructionsActivity.startActivity(intent12);
                // The instructions screen finishes after starting the OMR screen, so back from
                // that screen does not return here.
                instructionsActivity.finish();
                return;
            }
            case 15: {
                // Kind 15 handles buy-now for a test series: it opens the payment options or the
                // offline test form, unless buying is turned off.
                TestSeriesSubjectActivity testSeriesSubjectActivity = (TestSeriesSubjectActivity) target;
                TestSeriesModel testSeriesModel = (TestSeriesModel) payload;

                TestSeriesSubjectActivity testSeriesSubjectActivity2 = testSeriesSubjectActivity;
                TestSeriesModel testSeriesModel2 = testSeriesModel;
                int requestCode = TestSeriesSubjectActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(testSeriesSubjectActivity2, "this$0");
                // When the buy button is turned off in config, the click only shows a short toast
                // and skips both logging and payment.
                if (AppConfig.isDisableBuyButton()) {
                    Toast.makeText(testSeriesSubjectActivity2, "This option isn't available", 0).show();
                } else {
                    AppEventsLogger analyticsLogger = null;
                    // An analytics logger is created only when the Facebook app id, login scheme
                    // and client token strings are all non-empty. Otherwise the event below is
                    // skipped.
                    if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                        analyticsLogger = AppEventsLogger.newLogger(Appx.instance);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", testSeriesModel2.getId());
                    bundle.putString("type", "Test-Series");
                    bundle.putString("title", testSeriesModel2.getTitle());
                    if (analyticsLogger != null) {
                        analyticsLogger.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle);
                    }
                    // An offlineTest value of exactly "1" goes to the offline form. Empty, null,
                    // "0" or any other value goes to payment.
                    if (AppUtils.isEmpty(testSeriesModel2.getOfflineTest()) || !testSeriesModel2.getOfflineTest().equals("1")) {
                        String id = testSeriesModel2.getId();
                        // The id, title, logo and offer price must be non-null or these checks
                        // throw. The price without GST, the price and the price kicker are passed
                        // through unchecked.
                        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                        String title = testSeriesModel2.getTitle();
                        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                        String logo = testSeriesModel2.getLogo();
                        Intrinsics.checkNotNullExpressionValue(logo, "getLogo(...)");
                        String offerPrice = testSeriesModel2.getOfferPrice();
                        Intrinsics.checkNotNullExpressionValue(offerPrice, "getOfferPrice(...)");
                        String priceWithoutGst = testSeriesModel2.getPriceWithoutGst();
                        String price = testSeriesModel2.getPrice();
                        String priceKicker = testSeriesModel2.getPriceKicker();
                        // The price plan id is read from preferences and defaults to an empty
                        // string when none has been stored.
                        String pricePlanId = testSeriesSubjectActivity2.preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
                        DialogPaymentModel dialogPaymentModel2 = new DialogPaymentModel(id, PurchaseType.TestSeries, title, logo, offerPrice, priceWithoutGst, price, priceKicker, 0, 0, "", null, "", null, false, null, null, pricePlanId, 0, null, 786432, null);
                        // A new PaymentsBinding is inflated on every click and stored on the
                        // activity, then handed to the payment helper.
                        testSeriesSubjectActivity2.paymentsBinding = PaymentsBinding.inflate(testSeriesSubjectActivity2.getLayoutInflater());
                        PlayBillingHelper playBillingHelper2 = testSeriesSubjectActivity2.playBillingHelper;
                        // The activity must have created playBillingHelper before this click, or
                        // the call below throws. The activity is passed twice to
                        // showPaymentOptions, once for each of two parameters.
                        if (playBillingHelper2 != null) {
                            PaymentDialogHelper paymentDialogHelper = new PaymentDialogHelper(testSeriesSubjectActivity2, playBillingHelper2);
                            PaymentsBinding paymentsBinding = testSeriesSubjectActivity2.paymentsBinding;
                            if (paymentsBinding != null) {
                                CustomPaymentViewModel customPaymentViewModel = testSeriesSubjectActivity2.customPaymentViewModel;
                                Intrinsics.checkNotNullExpressionValue(customPaymentViewModel, "customPaymentViewModel");
                                paymentDialogHelper.showPaymentOptions(paymentsBinding, dialogPaymentModel2, customPaymentViewModel, testSeriesSubjectActivity2, testSeriesSubjectActivity2, null);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                            throw null;
                        }
                    } else {
                        TestSeriesViewModel testSeriesViewModel = testSeriesSubjectActivity2.testSeriesViewModel;
                        if (testSeriesViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                            throw null;
                        }
                        // The series is stored on the view model before OfflineTestFormActivity
                        // starts, and the intent carries no extras, so that stored value is the
                        // only thing this branch passes on.
                        testSeriesViewModel.setOfflineTestSeries(testSeriesModel2);
                        testSeriesSubjectActivity2.startActivity(new Intent(testSeriesSubjectActivity2, OfflineTestFormActivity.class));
                        break;
                    }
                }
                // Reached only by the path that shows the toast when buying is turned off.
                break;
            }
            case 16: {
                // Kind 16 applies kind 4's phone-length check to the teacher details dialog, using
                // literal messages in place of string resources.
                UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) target;
                EditText editText3 = (EditText) payload;

                UpTeacherDetailsActivity upTeacherDetailsActivity2 = upTeacherDetailsActivity;
                EditText editText4 = editText3;
                int requestCode = UpTeacherDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(upTeacherDetailsActivity2);
                // An empty field asks for a number. Exactly 10 characters confirms and closes the
                // dialog. Any other length, such as 11 characters, asks for 10 digits and leaves
                // the dialog open.
                if (editText4.getText().toString().isEmpty()) {
                    Toast.makeText(upTeacherDetailsActivity2.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                    break;
                } else if (editText4.getText().toString().length() == 10) {
                    Toast.makeText(upTeacherDetailsActivity2.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    upTeacherDetailsActivity2.dialog.dismiss();
                    break;
                } else {
                    Toast.makeText(upTeacherDetailsActivity2.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                    break;
                }
            }
            case 17: {
                // Kind 17 turns the tapped audio item into the selected record and opens the
                // streaming screen.
                AudioRecordAdapterHolder audioRecordAdapterHolder = (AudioRecordAdapterHolder) target;
                AudioModel audioModel = (AudioModel) payload;

                AudioRecordAdapterHolder audioRecordAdapterHolder2 = audioRecordAdapterHolder;
                Objects.requireNonNull(audioRecordAdapterHolder2);
                // The record gets the audio's id, title and decrypted download link, so streaming
                // uses the decrypted link rather than the stored one.
                AllRecordModel allRecordModel = new AllRecordModel(audioModel.getId(), audioModel.getTitle(), audioModel.getDecryptedDownloadLink());
                audioRecordAdapterHolder2.recordStore.setSelectedRecordVideo(allRecordModel);
                AppLogger.log("Hi : " + allRecordModel.toString());
                // The intent carries no extras, so recordStore is the only channel this branch
                // uses to pass the chosen record to StreamingActivity.
                audioRecordAdapterHolder2.activity.startActivity(new Intent(audioRecordAdapterHolder2.activity, StreamingActivity.class));
                break;
            }
            case 18: {
                // Kind 18 passes the tapped folder to the holder's listener and does nothing else.
                CourseFolderHolder courseFolderHolder = (CourseFolderHolder) target;
                CourseModel courseModel9 = (CourseModel) payload;

                CourseFolderHolder courseFolderHolder2 = courseFolderHolder;
                CourseModel courseModel10 = courseModel9;
                Intrinsics.checkNotNullParameter(courseFolderHolder2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel10, "$folder");
                courseFolderHolder2.listener.onFolderSelected(courseModel10);
                break;
            }
            case 19: {
                // Kind 19 opens the counselling web view with the model's link as its url extra.
                BookmarkBinding bookmarkBinding = (BookmarkBinding) target;
                CounsellingDataModel counsellingDataModel = (CounsellingDataModel) payload;

                BookmarkBinding bookmarkBinding2 = bookmarkBinding;
                CounsellingDataModel counsellingDataModel2 = counsellingDataModel;
                Intrinsics.checkNotNullParameter(bookmarkBinding2, "$this_apply");
                Intrinsics.checkNotNullParameter(counsellingDataModel2, "$model");
                // The context comes from the binding's root view, so it belongs to whatever hosts
                // that view.
                Intent intent13 = new Intent(bookmarkBinding2.getRoot().getContext(), CounsellingWebViewActivity.class);
                intent13.putExtra("url", counsellingDataModel2.getCLink());
                bookmarkBinding2.getRoot().getContext().startActivity(intent13);
                break;
            }
            case 20: {
                // Kind 20 opens the course type list for the tapped exam category in place of the
                // category fragment.
                CourseCategoryHolder courseCategoryHolder = (CourseCategoryHolder) target;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) payload;

                CourseCategoryHolder courseCategoryHolder2 = courseCategoryHolder;
                CourseCategoryHolder.CategoryListener categoryListener = courseCategoryHolder2.listener;
                String examCategory = courseCategoryItem.getExamCategory();
                // The holder's listener must be a CourseCategoryFragment, because its parent
                // fragment manager performs the swap. Any other listener type throws
                // ClassCastException here.
                Fragment hostFragment = (CourseCategoryFragment) categoryListener;
                Objects.requireNonNull(hostFragment);
                CourseTypeFragment courseTypeFragment = new CourseTypeFragment(examCategory);
                FragmentManager fragmentManager = hostFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The same string is used as the back-stack name and as the fragment tag, so
                // pressing back pops the transaction and brings the category fragment back.
                transaction.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.replace(R.id.layout, courseTypeFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                // commitAllowingStateLoss lets the swap go ahead even after the host has saved its
                // state. In that case the change can be lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
                break;
            }
            case 21: {
                // Kind 21 either shares a test series as a link or opens it, depending on the
                // adapter's shareAsLink flag.
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) target;
                CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) payload;

                TestSeriesAdapter testSeriesAdapter2 = testSeriesAdapter;
                CourseTestSeriesDataModel courseTestSeriesDataModel2 = courseTestSeriesDataModel;
                Intrinsics.checkNotNullParameter(testSeriesAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(courseTestSeriesDataModel2, "$singleItem");
                if (testSeriesAdapter2.shareAsLink) {
                    TestSeriesPresenter testSeriesPresenter = testSeriesAdapter2.presenter;
                    String id = courseTestSeriesDataModel2.getId();
                    String title = courseTestSeriesDataModel2.getTitle();
                    AppLinkType appLinkType = AppLinkType.TestSeries;
                    String logo = courseTestSeriesDataModel2.getLogo();
                    // The shared link is typed as a test series and carries the item's id, title
                    // and logo.
                    testSeriesPresenter.shareLink(new DynamicLinkModel(id, title, appLinkType, logo));
                } else {
                    // Only the title is passed when opening, so the presenter is given no id.
                    testSeriesAdapter2.presenter.openTestSeries(courseTestSeriesDataModel2.getTitle());
                }
                break;
            }
            case 22: {
                // Kind 22 passes the tapped doubt to the holder's listener.
                DoubtListHolder doubtListHolder = (DoubtListHolder) target;
                DoubtListDataModel doubtListDataModel = (DoubtListDataModel) payload;

                DoubtListHolder doubtListHolder2 = doubtListHolder;
                DoubtListDataModel doubtListDataModel2 = doubtListDataModel;
                Intrinsics.checkNotNullParameter(doubtListHolder2, "this$0");
                Intrinsics.checkNotNullParameter(doubtListDataModel2, "$item");
                doubtListHolder2.listener.onDoubtSelected(doubtListDataModel2);
                break;
            }
            case 23: {
                // Kind 23 opens the faculty screen with the tapped faculty model as the faculty
                // extra.
                EmptyStateBinding emptyStateBinding = (EmptyStateBinding) target;
                FacultyDataModel facultyDataModel = (FacultyDataModel) payload;

                EmptyStateBinding emptyStateBinding2 = emptyStateBinding;
                FacultyDataModel facultyDataModel2 = facultyDataModel;
                Intrinsics.checkNotNullParameter(emptyStateBinding2, "$this_apply");
                Intrinsics.checkNotNullParameter(facultyDataModel2, "$model");
                // The binding's cardView field is cast to CardView to get a context for both
                // building and starting the intent.
                Intent intent14 = new Intent(((CardView) emptyStateBinding2.cardView).getContext(), FacultyActivity.class);
                intent14.putExtra("faculty", facultyDataModel2);
                ((CardView) emptyStateBinding2.cardView).getContext().startActivity(intent14);
                break;
            }
            case 24: {
                // Kind 24 passes the tapped course to the adapter's listener.
                CourseAdapter courseAdapter = (CourseAdapter) target;
                CourseModel courseModel11 = (CourseModel) payload;

                CourseAdapter courseAdapter2 = courseAdapter;
                CourseModel courseModel12 = courseModel11;
                Intrinsics.checkNotNullParameter(courseAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel12, "$item");
                courseAdapter2.listener.onCourseClicked(courseModel12);
                break;
            }
            case 25: {
                // Kind 25 passes the tapped feed item to the holder's own onFeedClicked method.
                FeedHolder feedHolder = (FeedHolder) target;
                FeedDataModel feedDataModel = (FeedDataModel) payload;

                FeedHolder feedHolder2 = feedHolder;
                FeedDataModel feedDataModel2 = feedDataModel;
                int feedType = FeedAdapter.FeedAdapterCompanion.feedType;
                feedHolder2.onFeedClicked(feedDataModel2);
                break;
            }
            case 26: {
                // Kind 26 starts a live class with an intent object held on the adapter. That
                // intent is changed and reused on every click, not built fresh.
                LiveClassAdapter liveClassHolder = (LiveClassAdapter) target;
                NavigationLiveClassDataModel navigationLiveClassDataModel = (NavigationLiveClassDataModel) payload;

                LiveClassAdapter liveClassHolder2 = liveClassHolder;
                NavigationLiveClassDataModel navigationLiveClassDataModel2 = navigationLiveClassDataModel;
                Objects.requireNonNull(liveClassHolder2);
                AppLogger.log(navigationLiveClassDataModel2.toString());
                // The key is the literal text "model.getVideoId()", so the receiving screen must
                // read the video id under exactly that string.
                liveClassHolder2.intent.putExtra("model.getVideoId()", navigationLiveClassDataModel2.getVideoId());
                liveClassHolder2.intent.putExtra("title", navigationLiveClassDataModel2.getTitle());
                // Because the same intent is reused, extras put on it elsewhere stay in place.
                // Only the two keys above are replaced on each click.
                liveClassHolder2.context.startActivity(liveClassHolder2.intent);
                break;
            }
            case 27: {
                // Kind 27 passes the tapped chat room to the adapter's room listener. A null room
                // model throws before the listener is called.
                ChatRoomAdapter chatRoomAdapter = (ChatRoomAdapter) target;
                FolderCourseChatRoomModel folderCourseChatRoomModel = (FolderCourseChatRoomModel) payload;

                ChatRoomAdapter chatRoomAdapter2 = chatRoomAdapter;
                FolderCourseChatRoomModel folderCourseChatRoomModel2 = folderCourseChatRoomModel;
                Intrinsics.checkNotNullParameter(chatRoomAdapter2, "this$0");
                ChatRoomAdapter.ChatRoomClickListener chatRoomClickListener = chatRoomAdapter2.listener;
                Intrinsics.checkNotNull(folderCourseChatRoomModel2);
                chatRoomClickListener.onRoomClick(folderCourseChatRoomModel2);
                break;
            }
            case 28: {
                // Kind 28 keeps the course in target and the holder in payload, the reverse of the
                // other course cases.
                CourseModel courseModel13 = (CourseModel) target;
                CourseActionHolder courseActionHolder = (CourseActionHolder) payload;

                CourseModel courseModel14 = courseModel13;
                CourseActionHolder courseActionHolder2 = courseActionHolder;
                Intrinsics.checkNotNullParameter(courseModel14, "$course");
                Intrinsics.checkNotNullParameter(courseActionHolder2, "this$0");
                // The comparison is null-safe. An isPaid of "0" calls onCourseItemClick, while
                // "1", any other value or null calls onCourseClick.
                if (Intrinsics.areEqual(courseModel14.getIsPaid(), "0")) {
                    courseActionHolder2.listener.onCourseItemClick(courseModel14);
                    break;
                } else {
                    courseActionHolder2.listener.onCourseClick(courseModel14);
                    break;
                }
            }
            default: {
                // Also used for any kind above 28 or below 0, so such a value only works with a
                // CourseActionHolderTwo and a CourseModel.
                CourseActionHolderTwo courseActionHolderTwo = (CourseActionHolderTwo) target;
                CourseModel courseModel15 = (CourseModel) payload;

                CourseActionHolderTwo courseActionHolderTwo2 = courseActionHolderTwo;
                CourseModel courseModel16 = courseModel15;
                Intrinsics.checkNotNullParameter(courseActionHolderTwo2, "this$0");
                // A null course throws here before the listener's openCourse is reached.
                Intrinsics.checkNotNull(courseModel16);
                courseActionHolderTwo2.listener.openCourse(courseModel16);
                break;
            }
        }
    }

    /**
     * Puts the activity in payload and the dialog in target, the layout kinds 3 and 11 cast
     * against. Giving this constructor any other kind is likely to throw on click.
     */
    public ClickDispatcher(BaseActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.payload = activity;
        this.target = dialog;
    }
}
