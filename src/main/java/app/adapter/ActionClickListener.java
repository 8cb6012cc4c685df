/*
 * Sends clicks from many list rows, dialogs and screens through one View.OnClickListener. Whoever
 * creates it passes a target object, a payload object and an integer actionType. onClick casts
 * target and payload to the types that actionType expects and runs that one case. Handlers do one
 * of three things: pass the payload to a listener held by the target adapter, start an activity
 * with extras built from the payload, or drive fragment state such as dialogs, payments, searches
 * and permission requests. All three fields are final and set in the constructor, so actionType
 * and the real types of target and payload must agree, or the casts in onClick throw
 * ClassCastException.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.ApprovedTestimonialsActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdapterFolderCourseChatModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.CustomIncomingMessageViewHolder;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.RoundedImageView;

import java.util.Objects;

import app.binding.InstantDoubtsBinding;
import binding.VideoDoubtBinding;
import app.ui2.AppConfig;
import logging.AppLogger;
import app.ui.BaseFragment;
import app.ui.DoubtExpandedFragment;
import app.ui.FolderAllCoursesFragment;
import app.ui.FolderCourseDetailFragment;
import ui.PopUpFragment;
import app.ui.QuizResultFragment;
import ui.QuizScoreFragment;
import app.ui.QuizTestPdfFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.SearchFilterFragment;
import app.ui.SearchFragment2;
import ui.TestSubjectiveResponseFragment;
import app.adapter.TestSubjectiveResultFragment;
import app.ui.VideoCourseDetailFragment;
import app.util.AppUtils;
import adapter.TopGainersAdapter;
import adapter.TopLoosersAdapter;
import adapter.TrendingNewsAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click listener shared by several adapters and fragments; actionType selects which handler runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the handler works on. It is usually the adapter, view holder, fragment, binding,
     * dialog or view that owns the click. In cases 19, 20 and 24 it is the model instead, with the
     * fragment in payload, and in case 26 it is the message, with the view holder in payload. Its
     * real type is fixed by actionType.
     */
    public final Object target;
    /**
     * The second captured value, usually the row's model. Case by case it is a Dialog in 11 and
     * 17, a View in 15 and 16, the fragment in 12, 19, 20, 24 and 25, the view holder in 26, and a
     * MessagesListAdapter.Wrapper in the default case.
     */
    public final Object payload;
    /**
     * Selects the switch case in onClick. Values 0 to 27 have their own handlers, and any other
     * value falls to the default case.
     */
    public final int actionType;

    /**
     * Stores the three values without checking them, so a wrong pairing of actionType and objects
     * only shows up when onClick casts them.
     */
    public ActionClickListener(Object target, Object payload, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The clicked view argument is never read. Handlers that need a context or window token take
     * it from target or payload instead.
     */
    @Override
    public final void onClick(View view) {
        // Every case ends in a return or a throw on every path, so exactly one handler runs per
        // click and no case falls through into the next.
        switch (actionType) {
            case 0:
                PagingAdapter pagingAdapter = (PagingAdapter) this.target;
                TestPdfModel testPdfModel = (TestPdfModel) this.payload;
                // Hands the PDF test model to the paging adapter's listener with true as the
                // second argument. Unlike cases 1 and 2, no free-flag or purchase check runs here.
                pagingAdapter.listener.onTestPdfClick(testPdfModel, true);
                return;
            case 1:
                TestSubjectiveAdapter testSubjectiveAdapter = (TestSubjectiveAdapter) this.target;
                TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.payload;
                Objects.requireNonNull(testSubjectiveAdapter);
                // Only items whose free flag is "0" are gated. The test is blocked only when
                // isPurchased is exactly "0"; a null isPurchased lets it through. For example,
                // free flag "0" with isPurchased null still opens the test.
                if ("0".equals(testSubjectiveModel.getFreeFlag())) {
                    String purchaseStatus = testSubjectiveAdapter.isPurchased;
                    if (purchaseStatus != null && purchaseStatus.equals("0")) {
                        Toast.makeText(testSubjectiveAdapter.context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                testSubjectiveAdapter.listener.openSubjectiveTest(testSubjectiveModel);
                return;
            case 2:
                TestTitleAdapter testTitleAdapter = (TestTitleAdapter) this.target;
                TestTitleModel testTitleModel = (TestTitleModel) this.payload;
                Objects.requireNonNull(testTitleAdapter);
                if ("0".equals(testTitleModel.getFreeFlag())) {
                    String purchaseFlag = testTitleAdapter.isPurchased;
                    // Stricter than case 1: a null isPurchased counts as not purchased. So free
                    // flag "0" with isPurchased null or "0" shows the toast and stops. The
                    // (purchaseFlag == null ? 1 : 0) != 0 expression is only a null test.
                    if ((purchaseFlag == null ? 1 : 0) != 0 || "0".equals(purchaseFlag)) {
                        Toast.makeText(testTitleAdapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                AppLogger.log(testTitleModel.toString());
                // PdfViewerActivity reads the title, save_flag and url extras. Cases 10, 22 and 23
                // use the same three keys, so renaming a key means changing every one of those
                // launches.
                Intent intent = new Intent(testTitleAdapter.context, PdfViewerActivity.class);
                intent.putExtra("title", testTitleModel.getTitle());
                intent.putExtra("save_flag", testTitleModel.getSaveFlag());
                intent.putExtra("url", testTitleModel.getPdfUrl());
                testTitleAdapter.context.startActivity(intent);
                return;
            case 3:
                InstantDoubtsBinding instantDoubtsBinding = (InstantDoubtsBinding) this.target;
                TestimonialsDataModel testimonialsDataModel = (TestimonialsDataModel) this.payload;
                // Both captured values are null-checked before any Intent is built, so a missing
                // binding or testimonial throws rather than starting the activity.
                Intrinsics.checkNotNullParameter(instantDoubtsBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(testimonialsDataModel, "$testimonialData");
                // Starts the activity from the card's context and passes the whole testimonial
                // model as the "testimonial" extra.
                Intent intent3 = new Intent(((CardView) instantDoubtsBinding.card).getContext(), ApprovedTestimonialsActivity.class);
                intent3.putExtra("testimonial", testimonialsDataModel);
                ((CardView) instantDoubtsBinding.card).getContext().startActivity(intent3);
                return;
            case 4:
                // Cases 4, 5 and 6 share one shape: null-check the adapter and the row item, then
                // hand the item to the adapter's listener, which decides what happens next.
                TopGainersAdapter topGainersAdapter = (TopGainersAdapter) this.target;
                TopGainerX topGainerX = (TopGainerX) this.payload;
                Intrinsics.checkNotNullParameter(topGainersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(topGainerX, "$indexes");
                topGainersAdapter.listener.onGainerClick(topGainerX);
                return;
            case 5:
                TopLoosersAdapter topLoosersAdapter = (TopLoosersAdapter) this.target;
                TopLooser topLooser = (TopLooser) this.payload;
                Intrinsics.checkNotNullParameter(topLoosersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(topLooser, "$indexes");
                topLoosersAdapter.listener.onLooserClick(topLooser);
                return;
            case 6:
                TrendingNewsAdapter trendingNewsAdapter = (TrendingNewsAdapter) this.target;
                TrendingNew trendingNew = (TrendingNew) this.payload;
                Intrinsics.checkNotNullParameter(trendingNewsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(trendingNew, "$indexes");
                trendingNewsAdapter.listener.onTrendingClick(trendingNew);
                return;
            case 7:
                TeacherCourseListAdapter teacherCourseListAdapter = (TeacherCourseListAdapter) this.target;
                TeacherPaidCourseModel teacherPaidCourseModel = (TeacherPaidCourseModel) this.payload;
                Objects.requireNonNull(teacherCourseListAdapter);
                // isPaid goes through String.valueOf, so both 1 and "1" open the paid course with
                // id, test series id and the flag. Any other value, including null (which becomes
                // "null"), takes the detail path.
                if ("1".equals(String.valueOf(teacherPaidCourseModel.getIsPaid()))) {
                    teacherCourseListAdapter.listener.openPaidCourse(teacherPaidCourseModel.getId(), teacherPaidCourseModel.getTestSeriesId(), String.valueOf(teacherPaidCourseModel.getIsPaid()));
                    return;
                } else {
                    // The selected course is stored in the adapter's view model first, so it is
                    // already set when openCourseDetail is called.
                    teacherCourseListAdapter.viewModel.setSelectedTeacherCourse(teacherPaidCourseModel);
                    teacherCourseListAdapter.listener.openCourseDetail();
                    return;
                }
            case 8:
                VideoDoubtBinding videoDoubtBinding = (VideoDoubtBinding) this.target;
                VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) this.payload;
                Intrinsics.checkNotNullParameter(videoDoubtBinding, "$this_apply");
                // Opens FullImageViewActivity with the user's photo under the "image" extra, using
                // the card's context.
                Intent intent2 = new Intent(videoDoubtBinding.card.getContext(), FullImageViewActivity.class);
                intent2.putExtra("image", videoDoubtUserDataModel.getPhoto());
                videoDoubtBinding.card.getContext().startActivity(intent2);
                return;
            case 9:
                EncryptedRecordAdapter encryptedRecordAdapter = (EncryptedRecordAdapter) this.target;
                EncryptedRecordModel encryptedRecordModel = (EncryptedRecordModel) this.payload;
                Intrinsics.checkNotNullParameter(encryptedRecordAdapter, "this$0");
                EncryptedRecordAdapter.RecordClickListener recordClickListener = encryptedRecordAdapter.listener;
                // The record model is asserted non-null before it reaches the adapter's
                // RecordClickListener, so a null item throws here instead of inside the listener.
                Intrinsics.checkNotNull(encryptedRecordModel);
                recordClickListener.onRecordClick(encryptedRecordModel);
                return;
            case 10:
                FreeClassViewHolder freeClassViewHolder = (FreeClassViewHolder) this.target;
                FreeClassModel freeClassModel = (FreeClassModel) this.payload;
                Objects.requireNonNull(freeClassViewHolder);
                // Opens the free class's PDF link in PdfViewerActivity from the view holder's
                // context, titled with the class title.
                Intent intent5 = new Intent(freeClassViewHolder.context, PdfViewerActivity.class);
                intent5.putExtra("url", freeClassModel.getPdf_link());
                intent5.putExtra("title", freeClassModel.getTitle());
                intent5.putExtra("save_flag", freeClassModel.getPdf_link());
                freeClassViewHolder.context.startActivity(intent5);
                return;
            case 11:
                BaseFragment baseFragment = (BaseFragment) this.target;
                Dialog dialog = (Dialog) this.payload;
                int baseMode = BaseFragment.DEFAULT_MODE;
                Objects.requireNonNull(baseFragment);
                // The dialog is dismissed first, so it closes whether the redirect link opens or
                // the "Url is empty" toast shows.
                dialog.dismiss();
                String brokerRedirectUrl = AppConfig.brokerRedirectUrl();
                // The link comes from AppConfig.brokerRedirectUrl. Only a value that is neither
                // null nor empty is opened with an ACTION_VIEW intent through the fragment;
                // otherwise a toast is shown instead.
                if (!AppUtils.isNullOrEmpty(brokerRedirectUrl)) {
                    baseFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(brokerRedirectUrl)));
                    return;
                } else {
                    Toast.makeText(baseFragment.context, "Url is empty", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 12:
                Dialog dialog2 = (Dialog) this.target;
                DoubtExpandedFragment doubtExpandedFragment = (DoubtExpandedFragment) this.payload;
                int doubtExpandedMode = DoubtExpandedFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(doubtExpandedFragment, "this$0");
                // The dialog closes before either branch runs, so the permission prompt or the
                // image chooser appears without the dialog behind it.
                dialog2.dismiss();
                // Without storage permission, the permission is requested through the fragment's
                // cameraPermissionLauncher, and this click does not open the picker.
                if (!AppUtils.hasStoragePermission(doubtExpandedFragment.requireContext())) {
                    ActivityResultLauncher<String> storagePermission = doubtExpandedFragment.cameraPermissionLauncher;
                    if (storagePermission != null) {
                        AppUtils.requestStoragePermission(storagePermission);
                        return;
                    } else {
                        // Both launchers must be set on the fragment before this click. An unset
                        // one makes Intrinsics throw UninitializedPropertyAccessException naming
                        // the property, and the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    // Builds an ACTION_PICK intent for any image type, wraps it in a chooser
                    // titled with the select_image string, and launches it through imageLauncher
                    // so the picked image returns to the fragment.
                    Intent intent6 = new Intent();
                    intent6.setType("image/*");
                    intent6.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = doubtExpandedFragment.imageLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent6, AppUtils.getString(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                }
            case 13:
                FolderAllCoursesFragment folderAllCoursesFragment = (FolderAllCoursesFragment) this.target;
                CourseModel courseModel = (CourseModel) this.payload;
                int folderAllCoursesMode = FolderAllCoursesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(folderAllCoursesFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // upSellDialog must already be set, or the click throws
                // UninitializedPropertyAccessException. It is dismissed only while showing, so an
                // already closed dialog is left alone.
                AppCompatDialog sheetDialog = folderAllCoursesFragment.upSellDialog;
                if (sheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (sheetDialog.isShowing()) {
                    AppCompatDialog sheetDialog2 = folderAllCoursesFragment.upSellDialog;
                    if (sheetDialog2 != null) {
                        sheetDialog2.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }
                // Saves the chosen upsell discounts as a JSON string under COURSE_UPSELL_ITEMS
                // before payment starts. apply updates the in-memory preferences at once and
                // writes to disk later, so the value is already readable when startPayment runs.
                folderAllCoursesFragment.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderAllCoursesFragment.upSellDiscounts)).apply();
                folderAllCoursesFragment.startPayment(courseModel);
                return;
            case 14:
                // Follows the same order as case 13 for the course detail screen. It saves
                // selectedUpSells under the same key and then calls startPurchase.
                FolderCourseDetailFragment folderCourseDetailFragment = (FolderCourseDetailFragment) this.target;
                CourseModel courseModel2 = (CourseModel) this.payload;
                int i4 = FolderCourseDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel2, "$courseModel");
                AppCompatDialog sheetDialog3 = folderCourseDetailFragment.upSellDialog;
                if (sheetDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (sheetDialog3.isShowing()) {
                    AppCompatDialog sheetDialog4 = folderCourseDetailFragment.upSellDialog;
                    if (sheetDialog4 != null) {
                        sheetDialog4.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }
                folderCourseDetailFragment.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderCourseDetailFragment.selectedUpSells)).apply();
                folderCourseDetailFragment.startPurchase(courseModel2);
                return;
            case 15:
                SearchFragment2 searchFragment2 = (SearchFragment2) this.target;
                View view2 = (View) this.payload;
                // Clearing runs only when a query is present. It runs search with an empty string
                // and hides the keyboard using the payload view's window token. With an empty
                // query the click does nothing.
                if (!searchFragment2.currentQuery.isEmpty()) {
                    searchFragment2.search("");
                    ((InputMethodManager) searchFragment2.activity.getSystemService("input_method")).hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    return;
                }
                return;
            case 16:
                SearchFilterFragment searchFilterFragment = (SearchFilterFragment) this.target;
                View view3 = (View) this.payload;
                // Same behaviour as case 15, applied to SearchFilterFragment.
                if (!searchFilterFragment.currentQuery.isEmpty()) {
                    searchFilterFragment.search("");
                    ((InputMethodManager) searchFilterFragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(view3.getWindowToken(), 0);
                    return;
                }
                return;
            case 17:
                QuizResultFragment quizResultFragment = (QuizResultFragment) this.target;
                Dialog dialog3 = (Dialog) this.payload;
                int quizResultMode = QuizResultFragment.DEFAULT_MODE;
                Objects.requireNonNull(quizResultFragment);
                // Dismisses the dialog, then submits the quiz through the fragment's
                // quizViewModel.
                dialog3.dismiss();
                quizResultFragment.quizViewModel.submitQuiz();
                return;
            case 18:
                PopUpFragment popUpFragment = (PopUpFragment) this.target;
                PopUpModel popUpModel = (PopUpModel) this.payload;
                // The popup is dismissed before the type flag is parsed, so it always closes.
                // Integer.parseInt throws NumberFormatException for a null or non-numeric flag,
                // and the click then ends without opening anything.
                popUpFragment.popUpDialog.dismiss();
                int parseInt;
                try {
                    parseInt = Integer.parseInt(popUpModel.getTypeFlag());
                } catch (NumberFormatException e) {
                    return;
                }
                // Type 1 opens SliderCourseActivity with type, id and url. Type 2 opens
                // SliderTestSeriesActivity with type and id but no url. Type 3 opens
                // YoutubePlayer2Activity with title, url and is_slider true. Type 4 opens
                // CourseActivity with no extras. Any other number, such as 5, only closes the
                // popup.
                if (parseInt == 1) {
                    Intent intent7 = new Intent(popUpFragment.activity, SliderCourseActivity.class);
                    // The raw flag string, not the parsed int, is sent as "type", and
                    // is_notification is false in every branch that sets it.
                    intent7.putExtra("type", popUpModel.getTypeFlag());
                    intent7.putExtra("id", popUpModel.getId());
                    intent7.putExtra("url", popUpModel.getUrl());
                    intent7.putExtra("is_notification", false);
                    popUpFragment.startActivity(intent7);
                } else if (parseInt == 2) {
                    Intent intent8 = new Intent(popUpFragment.activity, SliderTestSeriesActivity.class);
                    intent8.putExtra("type", popUpModel.getTypeFlag());
                    intent8.putExtra("id", popUpModel.getId());
                    intent8.putExtra("is_notification", false);
                    popUpFragment.startActivity(intent8);
                } else if (parseInt == 3) {
                    Intent intent9 = new Intent(popUpFragment.activity, YoutubePlayer2Activity.class);
                    intent9.putExtra("title", popUpModel.getTitle());
                    intent9.putExtra("url", popUpModel.getUrl());
                    intent9.putExtra("is_notification", false);
                    intent9.putExtra("is_slider", true);
                    popUpFragment.startActivity(intent9);
                } else if (parseInt == 4) {
                    popUpFragment.startActivity(new Intent(popUpFragment.activity, CourseActivity.class));
                }
                return;
            case 19:
                TestTitleModel testTitleModel2 = (TestTitleModel) this.target;
                QuizTestPdfFragment quizTestPdfFragment = (QuizTestPdfFragment) this.payload;
                int i6 = QuizTestPdfFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(testTitleModel2, "$testTitleModel");
                Intrinsics.checkNotNullParameter(quizTestPdfFragment, "this$0");
                // Intrinsics.areEqual tolerates null, so a null showResult counts as not "1" and
                // shows the show_result_error toast. With "1", the attempt is fetched through
                // testSeriesViewModel, which must already be set or the click throws.
                if (Intrinsics.areEqual("1", testTitleModel2.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = quizTestPdfFragment.testSeriesViewModel;
                    if (testSeriesViewModel != null) {
                        testSeriesViewModel.getTestAttempt(quizTestPdfFragment, testTitleModel2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(quizTestPdfFragment.context, quizTestPdfFragment.requireContext().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 20:
                TestTitleModel testTitleModel3 = (TestTitleModel) this.target;
                QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment) this.payload;
                int i7 = QuizTestTitleFragment.INITIAL_TEST_MODE;
                Intrinsics.checkNotNullParameter(testTitleModel3, "$testTitleModel");
                Intrinsics.checkNotNullParameter(quizTestTitleFragment, "this$0");
                // Same check as case 19, applied to QuizTestTitleFragment and its own
                // testSeriesViewModel.
                if (Intrinsics.areEqual("1", testTitleModel3.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel2 = quizTestTitleFragment.testSeriesViewModel;
                    if (testSeriesViewModel2 != null) {
                        testSeriesViewModel2.getTestAttempt(quizTestTitleFragment, testTitleModel3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(quizTestTitleFragment.context, quizTestTitleFragment.requireContext().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 21:
                QuizScoreFragment quizScoreFragment = (QuizScoreFragment) this.target;
                TestTitleModel testTitleModel4 = (TestTitleModel) this.payload;
                int[] values = QuizScoreFragment.DEFAULT_VALUES;
                Objects.requireNonNull(quizScoreFragment);
                // Builds a share message from string resources, the quiz score, the test title and
                // a store link, then passes it to AppUtils.shareText. For score 7, total 10 and
                // title "Algebra", the middle line reads the quiz_share_l text, " 7/10 ", the
                // quiz_share_score text, then "Algebra" in quotes and the test_share_end text.
                String title = testTitleModel4.getTitle();
                StringBuilder sb = new StringBuilder();
                // Every resource lookup goes through getActivity(), which returns null once the
                // fragment is detached. The fragment must therefore still be attached when this
                // click runs.
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.hi));
                sb.append("\n\n");
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.quiz_share_l));
                sb.append(" ");
                sb.append(quizScoreFragment.quizResult.score);
                sb.append("/");
                sb.append(quizScoreFragment.quizResult.total);
                sb.append(" ");
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.quiz_share_score));
                sb.append(" \"");
                sb.append(title);
                sb.append("\" ");
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.test_share_end, "SAMPLE ACADEMY"));
                sb.append("\n\n");
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.download_the));
                sb.append(" ");
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.app_name));
                sb.append(" ");
                sb.append(quizScoreFragment.getActivity().getResources().getString(R.string.app));
                sb.append("\n\n");
                // The Google Play listing address gets the running package name appended, so the
                // shared link follows whatever application id this build has.
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(quizScoreFragment.getActivity().getPackageName());
                AppUtils.shareText(quizScoreFragment.getActivity(), sb.toString());
                return;
            case 22:
                TestSubjectiveResultFragment testSubjectiveResultFragment = (TestSubjectiveResultFragment) this.target;
                TestSubjectiveResultModel testSubjectiveResultModel = (TestSubjectiveResultModel) this.payload;
                int subjectiveResultMode = TestSubjectiveResultFragment.DEFAULT_MODE;
                Objects.requireNonNull(testSubjectiveResultFragment);
                // Opens the result PDF link in PdfViewerActivity, titled with the subjective test
                // currently selected in the fragment's view model, with save_flag fixed at "1".
                Intent intent10 = new Intent(testSubjectiveResultFragment.activity, PdfViewerActivity.class);
                intent10.putExtra("url", testSubjectiveResultModel.getResultPdfLink());
                intent10.putExtra("title", testSubjectiveResultFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent10.putExtra("save_flag", "1");
                testSubjectiveResultFragment.activity.startActivity(intent10);
                return;
            case 23:
                TestSubjectiveResponseFragment testSubjectiveResponseFragment = (TestSubjectiveResponseFragment) this.target;
                TestSubjectiveResultModel testSubjectiveResultModel2 = (TestSubjectiveResultModel) this.payload;
                int subjectiveResponseMode = TestSubjectiveResponseFragment.DEFAULT_MODE;
                Objects.requireNonNull(testSubjectiveResponseFragment);
                // Same as case 22, but opens the response PDF link from the model.
                Intent intent11 = new Intent(testSubjectiveResponseFragment.activity, PdfViewerActivity.class);
                intent11.putExtra("url", testSubjectiveResultModel2.getResponsePdfLink());
                intent11.putExtra("title", testSubjectiveResponseFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent11.putExtra("save_flag", "1");
                testSubjectiveResponseFragment.activity.startActivity(intent11);
                return;
            case 24:
                CourseModel courseModel3 = (CourseModel) this.target;
                VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) this.payload;
                int i10 = VideoCourseDetailFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(courseModel3, "$courseModel");
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                // A null or empty list of pricing plans passes "-1" straight to selectPricingPlan.
                // A non-empty list shows the plans for the user to choose instead.
                if (AppUtils.isNullOrEmptyList(courseModel3.getPricingPlans())) {
                    videoCourseDetailFragment.selectPricingPlan("-1");
                    return;
                } else {
                    videoCourseDetailFragment.showPricingPlans();
                    return;
                }
            case 25:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                VideoCourseDetailFragment videoCourseDetailFragment2 = (VideoCourseDetailFragment) this.payload;
                int i11 = VideoCourseDetailFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment2, "this$0");
                bottomSheetDialog.dismiss();
                // After the bottom sheet closes, studyMaterialPending is set to 1 before
                // startPayment runs, so the flag is already in place when payment begins.
                videoCourseDetailFragment2.studyMaterialPending = 1;
                videoCourseDetailFragment2.startPayment();
                return;
            case 26:
                AUUIChatModel aUUIChatModel = (AUUIChatModel) this.target;
                AdminChatIncomingMessageViewHolder adminChatIncomingMessageViewHolder = (AdminChatIncomingMessageViewHolder) this.payload;
                int adminChatMode = AdminChatIncomingMessageViewHolder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(aUUIChatModel, "$message");
                Intrinsics.checkNotNullParameter(adminChatIncomingMessageViewHolder, "this$0");
                // Both type and url must be non-empty; otherwise the click is ignored. The type is
                // compared ignoring case, so "Video" or "PDF" also match, and any other type does
                // nothing.
                if (!AppUtils.isNullOrEmpty(aUUIChatModel.getType()) && !AppUtils.isNullOrEmpty(aUUIChatModel.getUrl())) {
                    if (StringsKt.equals(aUUIChatModel.getType(), "video", true)) {
                        Intent intent12 = new Intent(adminChatIncomingMessageViewHolder.itemView.getContext(), CustomExoPlayerActivity.class);
                        String url = aUUIChatModel.getUrl();
                        Intrinsics.checkNotNull(url);
                        String userComment = aUUIChatModel.getUserComment();
                        Intrinsics.checkNotNullExpressionValue(userComment, "getUserComment(...)");
                        // The url and user comment go into a CustomExoPlayerBundle under the
                        // "model" extra. The comment is asserted non-null, so a video message
                        // without a comment throws here.
                        intent12.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                        adminChatIncomingMessageViewHolder.itemView.getContext().startActivity(intent12);
                        return;
                    } else if (StringsKt.equals(aUUIChatModel.getType(), "pdf", true)) {
                        Intent intent13 = new Intent(adminChatIncomingMessageViewHolder.itemView.getContext(), PdfViewerActivity.class);
                        String url2 = aUUIChatModel.getUrl();
                        Intrinsics.checkNotNull(url2);
                        intent13.putExtra("url", url2);
                        // The PDF opens titled with the user comment. No save_flag extra is set
                        // here, unlike the other PdfViewerActivity launches in this class.
                        intent13.putExtra("title", aUUIChatModel.getUserComment());
                        adminChatIncomingMessageViewHolder.itemView.getContext().startActivity(intent13);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 27:
                RoundedImageView roundedImageView = (RoundedImageView) this.target;
                AdapterFolderCourseChatModel adapterFolderCourseChatModel = (AdapterFolderCourseChatModel) this.payload;
                int incomingImageMode = CustomIncomingMessageViewHolder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(adapterFolderCourseChatModel, "$message");
                // Opens the message image full screen from the image view's context with
                // showDownload true. Only the message model is null-checked.
                Intent intent14 = new Intent(roundedImageView.getContext(), FullImageViewActivity.class);
                intent14.putExtra("image", adapterFolderCourseChatModel.getImage());
                intent14.putExtra("showDownload", true);
                roundedImageView.getContext().startActivity(intent14);
                return;
            default:
                // Every actionType outside 0 to 27 lands here, and the casts still run. A value
                // that matches no case, paired with other objects, therefore throws
                // ClassCastException.
                MessagesListAdapter messagesListAdapter = (MessagesListAdapter) this.target;
                MessagesListAdapter.Wrapper wrapper = (MessagesListAdapter.Wrapper) this.payload;
                Objects.requireNonNull(messagesListAdapter);
                // The wrapped message is read but not used.
                IMessage message = (IMessage) wrapper.item;
                return;
        }
    }
}
