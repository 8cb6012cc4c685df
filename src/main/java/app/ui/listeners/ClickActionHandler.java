/*
 * Runs one of many click behaviours from a single View.OnClickListener, chosen by the integer
 * actionId fixed when the handler is built. Every branch reads its inputs from the three untyped
 * slots host, extra and payload and casts them to the types that branch expects, so whoever builds
 * the handler must put matching objects in matching slots. A wrong type fails with
 * ClassCastException at the first cast of the click, not at construction. Ids 0 to 28 each have
 * their own case; any other id falls through to the default branch, which opens course screens
 * from a marketing notification.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.adapter.CourseAdapter2;
import app.adapter.ImageAdapter;
import app.adapter.InstallmentViewHolder;
import app.adapter.MarketingAdapter;
import app.adapter.NavDrawerAdapter;
import app.adapter.PdfAdapter;
import app.adapter.PurchaseAdapter;
import app.adapter.QuizAdapter;
import app.adapter.RecentClassesAdapter;
import app.adapter.SocialHelpAdapter;
import app.adapter.TestSeriesAdapter2;
import app.adapter.TestTitleAdapter;
import app.adapter.TitleAdapter;
import app.binding.ContentItemBinding;
import app.binding.CourseCardBinding;
import app.binding.NavItemBinding;
import app.binding.PaymentsBinding;
import app.binding.StudyMaterialDialogBinding;
import app.binding.VideoItemBinding;
import kotlin.collections.CollectionsKt;
import app.navigation.FragmentNavigator;
import logging.AppLogger;
import app.ui.MyPurchaseFragment;
import app.ui.WebViewFragment;
import app.ui2.AppConfig;
import app.ui2.PaymentDialogHelper;
import app.util.AppUtils;
import app.common.BookmarkBinding;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;

/**
 * Holds no mutable state of its own: all four fields are final and set once in a constructor, so
 * one instance always repeats the same action with the same objects on every click.
 */
public final class ClickActionHandler implements View.OnClickListener {
    // selects which click action onClick performs
    public final int actionId;
    /**
     * First object slot; what it must hold depends on actionId, for example a
     * CourseInstallmentActivity for id 0, an ImageView for id 7 and a CourseInstallationModel for
     * id 15.
     */
    public final Object host;
    /**
     * Second object slot, typed per branch just like host; for id 0 it holds the BottomSheetDialog
     * that the branch dismisses.
     */
    public final Object extra;
    /**
     * Third object slot, typed per branch; several branches take a model here, while ids 1, 4, 5
     * and 12 take a one-element Boolean array that they write into.
     */
    public final Object payload;

    /**
     * General constructor for any id; the arguments land in host, extra and payload in that order,
     * so callers must follow the slot layout of the case they pick.
     */
    public ClickActionHandler(Object host, Object extra, Object payload, int actionId) {
        this.actionId = actionId;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Builds the id 3 handler; its parameters come in a different order from the slots, with the
     * dialog going to extra and the activity to host, which is the layout case 3 casts.
     */
    public ClickActionHandler(BottomSheetDialog dialog, LinkedCourseActivity host, CourseModel model) {
        this.actionId = 3;
        this.extra = dialog;
        this.host = host;
        this.payload = model;
    }

    /**
     * Builds the id 16 handler; the binding goes to host, the adapter to extra and the course to
     * payload, so the argument order here is not the slot order.
     */
    public ClickActionHandler(CourseCardBinding binding, CourseModel course, CourseAdapter2 adapter) {
        this.actionId = 16;
        this.host = binding;
        this.payload = course;
        this.extra = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                CourseInstallmentActivity activity = (CourseInstallmentActivity) host;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                CourseModel m = (CourseModel) payload;
                // The sheet is dismissed before the book order is prepared and the next screen is
                // started.
                dialog.dismiss();
                activity.prepareBookOrder();
                Bundle b = new Bundle();
                // The course travels in a Bundle under the key courseModel and is attached with
                // putExtras, so CourseModel must be serializable for putSerializable to accept it.
                b.putSerializable("courseModel", m);
                Intent i = new Intent(activity, BookOrderDetailActivity.class);
                i.putExtras(b);
                activity.startActivity(i);
                break;
            }
            case 1: {
                ExoLiveActivity activity = (ExoLiveActivity) host;
                String selected = (String) extra;
                Boolean[] result = (Boolean[]) payload;
                // Report dialog, option one picked: option one gets the selected drawable and
                // option two is reset to white, so only one option looks chosen at a time.
                activity.reportBinding.optionOne.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                activity.reportBinding.optionTwo.setBackgroundColor(Color.WHITE);
                selected.equals(activity.reportBinding.optionOne.getText().toString());
                // The one-element array works as a mutable flag the lambda-free listener can
                // write; the submit branches 2, 6 and 13 read a flag of this shape from their
                // extra slot.
                result[0] = Boolean.TRUE;
                break;
            }
            case 2: {
                ExoLiveActivity a = (ExoLiveActivity) host;
                Boolean[] result = (Boolean[]) extra;
                Dialog dialog = (Dialog) payload;
                // result[0] is unboxed here, so the holder must contain TRUE or FALSE before
                // submit is pressed; a null element would throw a NullPointerException.
                if (result[0]) {
                    // With an option picked, a confirmation toast is shown and the dialog closes;
                    // otherwise the dialog stays open with a prompt to choose an issue.
                    Toast.makeText(a.context, a.context.getResources().getString(R.string.report_content_moderator), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(a.context, a.context.getResources().getString(R.string.select_an_issue), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3: {
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                LinkedCourseActivity activity = (LinkedCourseActivity) host;
                CourseModel model = (CourseModel) payload;
                // The sheet closes and selectedPosition is reset to 0 before openCourse runs, so
                // the course opens with the position already at its first entry.
                dialog.dismiss();
                activity.selectedPosition = 0;
                activity.openCourse(model);
                break;
            }
            case 4: {
                LivePlayer1Activity activity = (LivePlayer1Activity) host;
                String selected = (String) extra;
                Boolean[] result = (Boolean[]) payload;
                activity.reportBinding.optionOne.setBackgroundColor(Color.WHITE);
                // Same report flow as case 1 but for option two: option one is whitened and option
                // two gets the selected drawable.
                activity.reportBinding.optionTwo.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                selected.equals(activity.reportBinding.optionTwo.getText().toString());
                result[0] = Boolean.TRUE;
                break;
            }
            case 5: {
                LivePlayer2Activity activity = (LivePlayer2Activity) host;
                String selected = (String) extra;
                Boolean[] result = (Boolean[]) payload;
                // Option one highlight for the second live player, mirroring case 1 on a different
                // activity type.
                activity.reportBinding.optionOne.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                activity.reportBinding.optionTwo.setBackgroundColor(Color.WHITE);
                selected.equals(activity.reportBinding.optionOne.getText().toString());
                result[0] = Boolean.TRUE;
                break;
            }
            case 6: {
                LivePlayer2Activity a = (LivePlayer2Activity) host;
                Boolean[] result = (Boolean[]) extra;
                Dialog dialog = (Dialog) payload;
                // Submit check for the second live player, with the same rules and the same null
                // precondition on result[0] as case 2.
                if (result[0]) {
                    Toast.makeText(a.context, a.context.getResources().getString(R.string.report_content_moderator), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(a.context, a.context.getResources().getString(R.string.select_an_issue), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 7: {
                ImageView button = (ImageView) host;
                NewStreamingActivity activity = (NewStreamingActivity) extra;
                AllRecordModel r = (AllRecordModel) payload;
                // callOnClick runs whatever listener the given ImageView carries first, and only
                // then is the second PDF link opened with its matching encryption key.
                button.callOnClick();
                activity.openPdf(r.getPdfLink2(), r.getPdf2EncryptionKey());
                break;
            }
            case 8: {
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) host;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                OfflineCenterCourseModel model = (OfflineCenterCourseModel) payload;
                dialog.dismiss();
                activity.selectedPosition = 0;
                // getId is parsed with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException after the sheet is already dismissed; the just-reset
                // position 0 is passed along as well.
                activity.openCourse(Integer.parseInt(model.getId()), model.getCourseName(), model, activity, activity.selectedPosition);
                break;
            }
            case 9: {
                StreamingActivity streamingActivity = (StreamingActivity) host;
                ImageView button = (ImageView) extra;
                AllRecordModel r = (AllRecordModel) payload;
                // Here the activity sits in host and the button in extra, the opposite of case 7,
                // and the first PDF link and key are used instead of the second.
                button.callOnClick();
                streamingActivity.openPdf(r.getPdfLink(), r.getPdfEncryptionKey());
                break;
            }
            case 10: {
                VideoDownloadActivity activity = (VideoDownloadActivity) host;
                ImageView button = (ImageView) extra;
                AllRecordModel r = (AllRecordModel) payload;
                // Same pattern as case 9 on the download screen, but it opens the second PDF link
                // with the second key.
                button.callOnClick();
                activity.openPdf(r.getPdfLink2(), r.getPdf2EncryptionKey());
                break;
            }
            case 11: {
                ImageView button = (ImageView) host;
                WebViewPlayerActivity activity = (WebViewPlayerActivity) extra;
                AllRecordModel r = (AllRecordModel) payload;
                // Like case 7 for the web view player: the button sits in host, the activity in
                // extra, and the second PDF pair is used.
                button.callOnClick();
                activity.openPdf(r.getPdfLink2(), r.getPdf2EncryptionKey());
                break;
            }
            case 12: {
                WebViewPlayerActivityLiveNew activity = (WebViewPlayerActivityLiveNew) host;
                String selected = (String) extra;
                Boolean[] result = (Boolean[]) payload;
                // Option one highlight for the live web view player's report dialog, the same
                // pattern as case 1.
                activity.reportBinding.optionOne.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                activity.reportBinding.optionTwo.setBackgroundColor(Color.WHITE);
                selected.equals(activity.reportBinding.optionOne.getText().toString());
                result[0] = Boolean.TRUE;
                break;
            }
            case 13: {
                WebViewPlayerActivityLiveNew a = (WebViewPlayerActivityLiveNew) host;
                Boolean[] result = (Boolean[]) extra;
                Dialog dialog = (Dialog) payload;
                // Submit check for the live web view player, matching case 2 including the
                // requirement that result[0] is non-null.
                if (result[0]) {
                    Toast.makeText(a.context, a.context.getResources().getString(R.string.report_content_moderator), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(a.context, a.context.getResources().getString(R.string.select_an_issue), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 14: {
                ImageView button = (ImageView) host;
                WebViewPlayerActivityNew activity = (WebViewPlayerActivityNew) extra;
                AllRecordModel r = (AllRecordModel) payload;
                // Same as case 11 on the newer web view player: the button's own click runs first,
                // then the second PDF opens.
                button.callOnClick();
                activity.openPdf(r.getPdfLink2(), r.getPdf2EncryptionKey());
                break;
            }
            case 15: {
                CourseInstallationModel item = (CourseInstallationModel) host;
                InstallmentViewHolder holder = (InstallmentViewHolder) extra;
                VideoItemBinding b = (VideoItemBinding) payload;
                // Installment picker toggle. An item can be chosen only if its canselect flag is 1
                // and it is not marked paid; anything else only shows a toast and leaves the
                // selection unchanged.
                if (item.getInsCanselect() == 1 && item.getInsIspaid() != 1) {
                    // An item already in the list is unselected by the else branch; a new item is
                    // added only if it directly follows the previous one, so the selection stays a
                    // run of consecutive numbers.
                    if (!holder.activity.selectedInstallments.contains(item)) {
                        CourseInstallmentActivity activity = holder.activity;
                        boolean consecutive;
                        if (AppUtils.isEmptyList(activity.selectedInstallments)) {
                            // with nothing selected yet, the installment must follow the last paid one
                            for (CourseInstallationModel model : activity.courseModel.getInstallationModels()) {
                                // The loop keeps the installment number of the last paid entry in
                                // list order and leaves the stored value untouched when none is
                                // paid. Example: installments 1 and 2 paid gives 2, so only
                                // installment 3 may be the first pick.
                                if (model.getInsIspaid() == 1) {
                                    activity.lastPaidInstallmentNo = model.getInsNo();
                                }
                            }
                            int lastPaid = activity.lastPaidInstallmentNo;
                            // When lastPaid is 0 any first pick passes, so with nothing paid and
                            // no earlier stored value the first choice is not restricted.
                            consecutive = lastPaid == 0 || lastPaid + 1 == item.getInsNo();
                        } else {
                            // After the first pick, the comparison is only with the last list
                            // entry. Example: selection [3, 4] accepts 5, while choosing 6 gives 4
                            // + 1 != 6 and is refused with the toast.
                            consecutive = CollectionsKt.last(activity.selectedInstallments).getInsNo() + 1 == item.getInsNo();
                        }
                        boolean added = false;
                        if (consecutive) {
                            activity.selectedInstallments.add(item);
                            added = true;
                        } else {
                            Toast.makeText(activity, "Only consecutive installments can be selected", Toast.LENGTH_SHORT).show();
                        }
                        if (added) {
                            // The row is marked only after the add succeeds, so a refused pick
                            // leaves both the list and the row styling unchanged.
                            holder.markSelected(b);
                        }
                    } else {
                        // Unselecting removes the item wherever it sits in the list; later
                        // additions still compare against whatever entry ends up last.
                        holder.markUnselected(b);
                        holder.activity.selectedInstallments.remove(item);
                    }
                } else {
                    // The toast takes its context from the row's root view, since this branch
                    // holds no activity reference when an item is not selectable.
                    Toast.makeText(b.rootView.getContext(), "This installment cannot be paid now", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 16: {
                CourseCardBinding binding = (CourseCardBinding) host;
                CourseModel course = (CourseModel) payload;
                CourseAdapter2 adapter = (CourseAdapter2) extra;
                // A purchase notification describing the folder course is saved first, using the
                // card view's context, and only then is the buy flow started.
                AppUtils.savePurchaseNotification(((CardView) binding.courseCard).getContext(),
                        new PurchaseNotificationModel(
                                course.getCourseName(),
                                course.getId(),
                                course.getCourseThumbnail(),
                                course.getPrice(),
                                course.getPriceWithoutGst(),
                                course.getMrp(),
                                course.getTest_series_id(),
                                PurchaseType.FolderCourse
                        )
                );
                // The purchase type is passed to buyCourse as the string form of its key, along
                // with the course and its id.
                adapter.listener.buyCourse(course, course.getId(), String.valueOf(PurchaseType.FolderCourse.getKey()));
                break;
            }
            case 17: {
                ImageAdapter adapter = (ImageAdapter) host;
                AllRecordModel model = (AllRecordModel) extra;
                ContentItemBinding binding = (ContentItemBinding) payload;
                // Locked content only shows the purchase toast. Unlocked content with a non-empty
                // file link opens it through an ACTION_VIEW intent, and an empty link shows a
                // message instead.
                if (!adapter.isLocked(model)) {
                    if (!AppUtils.isEmpty(model.getFileLink()))
                        ((RelativeLayout) binding.rootLayout).getContext().startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW, Uri.parse(model.getFileLink())
                                )
                        );
                    else
                        Toast.makeText(adapter.context, "Link is empty", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(adapter.context, "Purchase the course to view the content", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 18: {
                ImageAdapter adapter = (ImageAdapter) host;
                AllRecordModel model = (AllRecordModel) extra;
                ImageView close = (ImageView) payload;
                // The video view model is optional here; when present it is told which record and
                // which youtube flag was clicked.
                if (adapter.videoViewModel != null) {
                    adapter.videoViewModel.onVideoClicked(model.getId(), model.getYtFlag());
                }
                // The intent started below carries no extras, so setSelectedRecord is the only way
                // this branch hands the chosen record on.
                adapter.recordViewModel.setSelectedRecord(model);
                // Runs the close view's own click listener before the player screen is launched.
                close.callOnClick();
                adapter.activity.startActivity(new Intent(adapter.activity, PlayerRecordYoutube2Activity.class));
                break;
            }
            case 19: {
                PurchaseAdapter adapter = (PurchaseAdapter) host;
                PurchasedCourseModel course = (PurchasedCourseModel) extra;
                MyPurchaseModel purchase = (MyPurchaseModel) payload;
                // An extension is offered only when the extended validity parses to more than 0,
                // the extension price is not -1, and the purchase end date is past. Example:
                // validity 30, price 499, ended yesterday offers the extension; price -1 opens the
                // course instead. parseInt throws on a non-numeric validity.
                if (
                        Integer.parseInt(course.getExtendedValidity()) > 0 &&
                                !course.getExtendedValidityPrice().equalsIgnoreCase("-1") &&
                                AppUtils.isPastDate(purchase.getEnddatetime())
                ) {
                    MyPurchaseFragment fragment = adapter.listener;
                    // When buying is switched off in config, only a toast is shown and no payment
                    // dialog opens.
                    if (AppConfig.isDisableBuyButton()) {
                        Toast.makeText(fragment.context, "This option isn't available", Toast.LENGTH_SHORT).show();
                    } else if (fragment.activity instanceof MyPurchaseActivity) {
                        MyPurchaseActivity mpa = (MyPurchaseActivity) fragment.activity;
                        // IS_EXTENDED is written to preferences before the payment dialog opens,
                        // marking the coming payment as a validity extension.
                        mpa.sharedPreferences.edit().putBoolean("IS_EXTENDED", true).apply();
                        // The product type is FolderCourse when folderWiseCourse is exactly "1"
                        // and Course otherwise. The true flag, validity and extension price
                        // describe the extension, and the price plan id comes from preferences
                        // with "" as the default.
                        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(
                                course.getId(),
                                "1".equals(course.getFolderWiseCourse()) ? PurchaseType.FolderCourse : PurchaseType.Course,
                                course.getCourseName(),
                                course.getCourseThumbnail(),
                                course.getPrice(),
                                null,
                                null,
                                null,
                                0,
                                0,
                                course.getTestid(),
                                null,
                                "",
                                null,
                                true,
                                course.getExtendedValidity(),
                                course.getExtendedValidityPrice(),
                                mpa.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
                        );
                        // A fresh PaymentsBinding is inflated on each click and stored on the
                        // activity before it is handed to showPaymentOptions.
                        mpa.paymentsBinding = PaymentsBinding.inflate(mpa.getLayoutInflater());
                        new PaymentDialogHelper(
                                mpa,
                                mpa.billingHelper
                        ).showPaymentOptions(
                                mpa.paymentsBinding,
                                dialogPaymentModel,
                                mpa.paymentViewModel,
                                mpa,
                                mpa,
                                null
                        );
                    } else if (fragment.activity instanceof MainActivity) {
                        // Same extension flow for MainActivity, which supplies playBillingHelper
                        // and customPaymentViewModel in place of the other activity's fields.
                        MainActivity mainActivity = (MainActivity) fragment.activity;
                        mainActivity.sharedPreferences.edit().putBoolean("IS_EXTENDED", true).apply();
                        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(
                                course.getId(),
                                "1".equals(course.getFolderWiseCourse()) ? PurchaseType.FolderCourse : PurchaseType.Course,
                                course.getCourseName(),
                                course.getCourseThumbnail(),
                                course.getPrice(),
                                null,
                                null,
                                null,
                                0,
                                0,
                                course.getTestid(),
                                null,
                                "",
                                null,
                                true,
                                course.getExtendedValidity(),
                                course.getExtendedValidityPrice(),
                                mainActivity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
                        );
                        // As above, the binding is re-inflated and kept on the activity for the
                        // dialog this call opens.
                        mainActivity.paymentsBinding = PaymentsBinding.inflate(mainActivity.getLayoutInflater());
                        new PaymentDialogHelper(
                                mainActivity,
                                mainActivity.playBillingHelper
                        ).showPaymentOptions(
                                mainActivity.paymentsBinding,
                                dialogPaymentModel,
                                mainActivity.customPaymentViewModel,
                                mainActivity,
                                mainActivity,
                                null
                        );
                    }
                } else {
                    // Otherwise the purchased course opens normally: it is stored in the course
                    // view model as a new CourseModel, and MyCourseActivity gets its ids with
                    // isPurchased set to the string "1".
                    adapter.listener.courseViewModel.setSelectedCourse(new CourseModel(course));
                    Intent intent = new Intent(adapter.context, MyCourseActivity.class);
                    intent.putExtra("courseid", course.getId());
                    intent.putExtra("testid", course.getTestid());
                    intent.putExtra("isPurchased", "1");
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 20: {
                NavDrawerAdapter adapter = (NavDrawerAdapter) host;
                NavItemBinding binding = (NavItemBinding) extra;
                NavDrawerModel drawer = (NavDrawerModel) payload;
                // The row's root layout is handed to each open method; the checks run in order, so
                // the first matching type wins and an unmatched type does nothing.
                LinearLayout layout = binding.getRoot();
                MainActivity activity = adapter.listener;
                if (drawer.getType().equals(NavDrawerType.HOME.getType())) {
                    activity.openHome(layout);
                } else if (drawer.getType().equals(NavDrawerType.APP_TUTORIAL.getType())) {
                    activity.openAppTutorial(layout);
                } else if (drawer.getType().equals(NavDrawerType.APP_CATEGORY.getType())) {
                    activity.openPreference(layout);
                } else if (drawer.getType().equals(NavDrawerType.DOWNLOADS.getType())) {
                    activity.openDownloads(layout);
                } else if (drawer.getType().equals(NavDrawerType.MY_PURCHASES.getType())) {
                    activity.openMyPurchase(layout);
                } else if (drawer.getType().equals(NavDrawerType.MY_DOUBTS.getType())) {
                    activity.openMyDoubts(layout);
                } else if (drawer.getType().equals(NavDrawerType.TIMETABLE.getType())) {
                    activity.openMytimetable(layout);
                } else if (drawer.getType().equals(NavDrawerType.STUDENT_PROGRESS_REPORT.getType())) {
                    activity.openStudentProgressReport(layout);
                } else if (drawer.getType().equals(NavDrawerType.TESTIMONIAL.getType())) {
                    activity.openTestimonials(layout);
                } else if (drawer.getType().equals(NavDrawerType.ELIGIBILITY_CALCULATOR.getType())) {
                    activity.openEligibilityCalculator(layout);
                } else if (drawer.getType().equals(NavDrawerType.HELP.getType())) {
                    activity.openHelp(layout);
                } else if (drawer.getType().equals(NavDrawerType.SETTINGS.getType())) {
                    activity.openSettings(layout);
                } else if (drawer.getType().equals(NavDrawerType.MY_BOOKS.getType())) {
                    activity.openMyBooks(layout);
                } else if (drawer.getType().equals(NavDrawerType.RATE.getType())) {
                    activity.rateApp(layout);
                } else if (drawer.getType().equals(NavDrawerType.SHARE.getType())) {
                    activity.shareApp(layout);
                } else if (drawer.getType().equals(NavDrawerType.TERMS_CONDITIONS.getType())) {
                    // Terms and privacy close the drawer before checking the URL, so an empty URL
                    // still closes the drawer and then shows a toast.
                    activity.drawerController.setDrawerOpen(false);
                    if (!AppUtils.isEmpty(drawer.getUrl())) {
                        // The page is shown as a WebViewFragment in the content container, under
                        // the tag WebViewFragment.
                        FragmentNavigator.showFragment(activity, R.id.content, WebViewFragment.newInstance(drawer.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(activity, "Url is empty", Toast.LENGTH_SHORT).show();
                    }
                } else if (drawer.getType().equals(NavDrawerType.PRIVACY_POLICY.getType())) {
                    activity.drawerController.setDrawerOpen(false);
                    if (!AppUtils.isEmpty(drawer.getUrl())) {
                        FragmentNavigator.showFragment(activity, R.id.content, WebViewFragment.newInstance(drawer.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(activity, "Url is empty", Toast.LENGTH_SHORT).show();
                    }
                } else if (drawer.getType().equals(NavDrawerType.REFUND_POLICY.getType())) {
                    if (!AppUtils.isEmpty(drawer.getUrl())) {
                        // Unlike terms and privacy, the refund entry closes the drawer only when
                        // the URL is non-empty, so an empty URL leaves the drawer open.
                        activity.drawerController.setDrawerOpen(false);
                        FragmentNavigator.showFragment(activity, R.id.content, WebViewFragment.newInstance(drawer.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(activity, "Url is empty", Toast.LENGTH_SHORT).show();
                    }
                } else if (drawer.getType().equals(NavDrawerType.REFER_AND_EARN.getType())) {
                    activity.openReferAndEarn(layout);
                } else if (drawer.getType().equals(NavDrawerType.CALL_US.getType())) {
                    activity.drawerController.setDrawerOpen(false);
                    // The call options are built from the social links in the activity's loaded
                    // config, after the drawer is closed.
                    AppUtils.showCallOptions(activity, activity.appConfigModel.getSocialLinks());
                } else if (drawer.getType().equals(NavDrawerType.SOCIAL_HELP.getType())) {
                    activity.openSocialHelp(layout);
                } else if (drawer.getType().equals(NavDrawerType.FEED.getType())) {
                    activity.openFeed(layout);
                } else if (drawer.getType().equals(NavDrawerType.SYLLABUS.getType())) {
                    activity.openSyllabus(layout);
                } else if (drawer.getType().equals(NavDrawerType.HELP_CHAT.getType())) {
                    activity.openHelpChat(layout);
                } else if (drawer.getType().equals(NavDrawerType.ABOUT.getType())) {
                    activity.openAbout(layout);
                } else if (drawer.getType().equals(NavDrawerType.LOGOUT.getType())) {
                    activity.LogOut(layout);
                }
                break;
            }
            case 21: {
                PdfAdapter pdfAdapter = (PdfAdapter) host;
                Context context = (Context) extra;
                PdfAdapter.Listener listener = (PdfAdapter.Listener) payload;
                // Deleting waits for confirmation: the positive button hands the adapter and
                // listener to DialogClickHandler with id 1, and the cancel button, having no
                // listener, just closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.delete_pdf_title))
                        .setPositiveButton(R.string.delete, new DialogClickHandler(pdfAdapter, listener, 1))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            }
            case 22: {
                TitleAdapter titleAdapter = (TitleAdapter) host;
                Context context = (Context) extra;
                TitleAdapter.Listener listener = (TitleAdapter.Listener) payload;
                // Same confirmation flow for titles, using DialogClickHandler id 2 and the
                // title-specific message.
                new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.delete_title))
                        .setPositiveButton(R.string.delete, new DialogClickHandler(titleAdapter, listener, 2))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            }
            case 23: {
                RecentClassesAdapter adapter = (RecentClassesAdapter) host;
                AllRecordModel r = (AllRecordModel) extra;
                ImageView close = (ImageView) payload;
                // Same flow as case 18 for the recent classes list: optional click report, record
                // selection, close click, then the player screen.
                if (adapter.videoViewModel != null) {
                    adapter.videoViewModel.onVideoClicked(r.getId(), r.getYtFlag());
                }
                adapter.recordViewModel.setSelectedRecord(r);
                close.callOnClick();
                adapter.activity.startActivity(new Intent(adapter.activity, PlayerRecordYoutube2Activity.class));
                break;
            }
            case 24: {
                QuizAdapter adapter = (QuizAdapter) host;
                QuizTitleModel q = (QuizTitleModel) extra;
                QuizAdapter.QuizViewHolder holder = (QuizAdapter.QuizViewHolder) payload;
                // The quiz is selected and cached in the view model before the listener opens it,
                // so both are in place by the time openQuiz runs.
                AppLogger.log("QuizTitleModel : %s", q.toString());
                adapter.quizViewModel.selectQuiz(q);
                adapter.quizViewModel.cacheQuiz(q);
                adapter.listener.openQuiz(q);
                // The attempt button's label changes to reattempt only when checkattempt parses to
                // 1; a non-numeric value throws NumberFormatException after the quiz has already
                // been opened.
                if (Integer.parseInt(q.getCheckattempt()) == 1)
                    holder.binding.attemptButton.setText(AppUtils.getString(R.string.reattempt));
                break;
            }
            case 25: {
                SocialHelpModel model = (SocialHelpModel) host;
                BookmarkBinding binding = (BookmarkBinding) extra;
                SocialHelpAdapter adapter = (SocialHelpAdapter) payload;
                // Opens a contact link by its type: email becomes a mailto URI, phone becomes a
                // tel URI for the dialer, and any other type is parsed and opened as given.
                switch (model.getType()) {
                    case EMAIL:
                        try {
                            // The try block catches the failure when no app can handle the mailto
                            // intent and turns it into a toast; the phone and default branches
                            // have no such handling.
                            binding.getRoot().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + model.getUrl())));
                        } catch (Exception exception) {
                            Toast.makeText(binding.getRoot().getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case PHONE:
                        // ACTION_DIAL only opens the dialer with the number filled in, so it needs
                        // no call permission.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + model.getUrl()));
                        binding.getRoot().getContext().startActivity(callIntent);
                        break;
                    default:
                        binding.getRoot().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                        break;
                }
                break;
            }
            case 26: {
                TestSeriesAdapter2 adapter = (TestSeriesAdapter2) host;
                TestSeriesAdapter2.Listener l = (TestSeriesAdapter2.Listener) extra;
                TestSeriesModel model = (TestSeriesModel) payload;
                // The listener is told the selected id before the adapter opens the test series.
                l.onTestSeriesSelected(model.getId());
                adapter.openTestSeries(model);
                break;
            }
            case 27: {
                TestSeriesAdapter2.TestSeriesViewHolder holder = (TestSeriesAdapter2.TestSeriesViewHolder) host;
                TestSeriesModel model = (TestSeriesModel) extra;
                TestSeriesAdapter2.Listener l = (TestSeriesAdapter2.Listener) payload;
                // When buying is switched off in config, a toast replaces the whole buy flow.
                if (AppConfig.isDisableBuyButton()) {
                    Toast.makeText(holder.binding.getRoot().getContext(), "This option isn't available", Toast.LENGTH_SHORT).show();
                } else {
                    AppEventsLogger analyticsLogger2 = null;
                    // events are logged only when all Facebook settings are configured
                    if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) &&
                            !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) &&
                            !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                        // A logger is created only when all three configured strings are
                        // non-empty; otherwise it stays null and the event is skipped.
                        analyticsLogger2 = AppEventsLogger.newLogger(Appx.instance);
                    }
                    Bundle bundle = new Bundle();
                    // The event bundle carries the series id, the fixed type Test-Series and the
                    // title.
                    bundle.putString("id", model.getId());
                    bundle.putString("type", "Test-Series");
                    bundle.putString("title", model.getTitle());
                    if (analyticsLogger2 != null)
                        analyticsLogger2.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle);
                    // The buy callback runs whether or not the analytics event was logged.
                    l.onBuyTestSeries(model);
                }
                break;
            }
            case 28: {
                TestTitleAdapter adapter = (TestTitleAdapter) host;
                TestTitleModel title = (TestTitleModel) extra;
                TestTitleAdapter.ViewHolder viewHolder = (TestTitleAdapter.ViewHolder) payload;
                String autoDate = Settings.Global.getString(adapter.context.getContentResolver(), Settings.Global.AUTO_TIME);
                // An AUTO_TIME value of "0" stops the click: a toast is shown and the system date
                // settings open. A null value lets the click go ahead like any other non-zero
                // value.
                if (autoDate != null && autoDate.equals("0")) {
                    Toast.makeText(adapter.context, "Please switch date to auto mode", Toast.LENGTH_SHORT).show();
                    adapter.context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                } else {
                    // The click listener is optional and is notified before any publish or access
                    // check.
                    if (adapter.clickListener != null) {
                        adapter.clickListener.onTestClicked();
                    }
                    // An empty question URL means the test is not published, so only a toast is
                    // shown.
                    if (AppUtils.isEmpty(title.getTestQuestionUrl())) {
                        Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.test_not_published), Toast.LENGTH_SHORT).show();
                    } else if (viewHolder.binding.testLayout.isActivated()) {
                        if ("0".equals(title.getFreeFlag())) {
                            // A paid test, with free flag "0", needs isPurchased to be non-null
                            // and not "0"; otherwise the toast shows and break leaves the case
                            // early.
                            if (adapter.isPurchased == null || "0".equals(adapter.isPurchased)) {
                                Toast.makeText(adapter.context, "You have to purchase the course to view this TestSeries", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        AppLogger.log("testSeriesViewModel.isTestAttemptPresent(testTitleModel) :%s", adapter.testSeriesViewModel.isTestAttemptPresent(title));
                        AppLogger.log(title.toString());
                        // Start and end are parsed with the adapter's date format, giving
                        // millisecond values to compare against adapter.currentTime.
                        long millis = AppUtils.toMillis(title.getDateTime(), adapter.dateFormat);
                        long endMillis = AppUtils.toMillis(title.getEndDateTime(), adapter.dateFormat);
                        // whether the test can be attempted or resumed at the current time
                        boolean available = adapter.currentTime >= millis && adapter.currentTime <= endMillis
                                || millis == endMillis
                                || adapter.currentTime >= millis && millis > endMillis
                                || AppUtils.isDateUnset(title.getDateTime())
                                || !AppUtils.isDateInFormat(title.getEndDateTime(), "yyyy-MM-dd hh:mm:ss z")
                                || millis > endMillis;
                        // Example for the window above: start 10:00, end 12:00, now 11:00 passes
                        // the first clause; now 13:00 fails every time clause if the start date is
                        // set and the end matches the format, so state 3 follows. Equal start and
                        // end, or an end before the start, is always available. Beyond the window,
                        // both the local attempt and the model's flags must show no completed
                        // attempt.
                        if (available
                                && (!adapter.testSeriesViewModel.isTestAttemptPresent(title) || !adapter.testSeriesViewModel.getTestAttempt(title).isCompleted())
                                && (!title.isAttempted() || !title.isCompleted())) {
                            // With no attempt stored locally and none flagged on the model, a
                            // fresh test starts; otherwise state 2 is set before the existing
                            // attempt is opened.
                            if (!adapter.testSeriesViewModel.isTestAttemptPresent(title) && !title.isAttempted()) {
                                adapter.testSeriesViewModel.startTest(title, false);
                            } else {
                                adapter.testSeriesViewModel.setTestState(2);
                                adapter.testSeriesViewModel.openTest(title);
                            }
                        } else {
                            // Outside the window, or with a completed attempt, the test still
                            // opens, but with state 3 set first.
                            adapter.testSeriesViewModel.setTestState(3);
                            adapter.testSeriesViewModel.openTest(title);
                        }
                    } else if ((adapter.testSeriesViewModel.isTestAttemptPresent(title) && adapter.testSeriesViewModel.getTestAttempt(title).isCompleted()) || (title.isAttempted() && title.isCompleted())) {
                        // An inactive layout with a completed attempt, found locally or on the
                        // model, shows the result error.
                        Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                    } else if (!adapter.testSeriesViewModel.isTestAttemptPresent(title) && !title.isAttempted()) {
                        // An inactive layout with no attempt anywhere shows the attempt-disabled
                        // message.
                        Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.attempt_disabled_error), Toast.LENGTH_SHORT).show();
                    } else {
                        // The remaining inactive case, an attempt that exists but is not
                        // completed, shows the resume-disabled message.
                        Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.resume_disabled_error), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                MarketingNotification item = (MarketingNotification) host;
                StudyMaterialDialogBinding binding = (StudyMaterialDialogBinding) extra;
                MarketingAdapter a = (MarketingAdapter) payload;
                // Course notifications open the slider course screen with the item id;
                // notification types other than Course and FolderCourse do nothing.
                if (item.getType() == PurchaseType.Course) {
                    Intent intent = new Intent(binding.getRoot().getContext(), SliderCourseActivity.class);
                    intent.putExtra("id", item.getId());
                    binding.getRoot().getContext().startActivity(intent);
                } else if (item.getType() == PurchaseType.FolderCourse) {
                    Intent intent;
                    // For folder courses the adapter's showExploreScreen flag picks between the
                    // explore screen and the detail screen; both receive the item id under the key
                    // id.
                    if (a.showExploreScreen)
                        intent = new Intent(binding.getRoot().getContext(), FolderCourseExploreActivity.class);
                    else
                        intent = new Intent(binding.getRoot().getContext(), FolderNewCourseDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    binding.getRoot().getContext().startActivity(intent);
                }
                break;
            }
        }
    }
}
