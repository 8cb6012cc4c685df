/*
 * Routes one View click to one of many screen-specific actions, chosen by an integer kind fixed at
 * construction. onClick switches on that kind, casts the stored target to the type that branch
 * expects, and then works directly on the target's public fields, bindings, view models and
 * helpers. Branches share no state with each other, and the listener keeps nothing between clicks
 * beyond its two final fields. Whoever creates an instance must pair each kind with a target of
 * the matching type, or the cast fails with a ClassCastException when the view is clicked.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DialogButtonListener;
import app.adapter.DispatchRunnable;
import app.binding.Exo2Binding;
import app.binding.PaymentsBinding;
import app.record.RecordTimer;
import app.report.ReportFragment;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogListener;
import app.ui2.AppConfig;
import app.ui2.LiveStreamLauncher;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;
import app.validation.FieldValidator;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.SearchSharesActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.youtube.YTubePlayerView;
import com.devlomi.record_view.RecordView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Iterables;
import com.kiran.guruji.R;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Stateless apart from the target and kind given to the constructor, so one instance can be
 * attached to a view and reused for every click; a different action needs a new instance with
 * another kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the action; its runtime type must be the class the branch for kind casts it to,
     * for example a RecordView for kind 18 or a QuestionPagerFragment for kind 13.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick; 0 through 18 have explicit branches and any other
     * value falls through to the default ReportFragment branch.
     */
    public final int kind;

    /**
     * Stores the pair without checking it, so a wrong target type only surfaces as a
     * ClassCastException on the first click.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns on its own, so no branch can fall through into the next case label.
        switch (kind) {
            case 16: {
                // Forwards the click to the row's item view, so whatever listener is set on the
                // whole row runs as if the row itself had been tapped.
                AdminChatIncomingMessageViewHolder holder = (AdminChatIncomingMessageViewHolder) this.target;
                holder.itemView.callOnClick();
                return;
            }
            case 18: {
                RecordView recordView = (RecordView) this.target;
                // Starts the button's scale animation with the view's own scale factor before any
                // state changes, so the visual feedback appears even when a previous recording has
                // to be reset first.
                recordView.recordButton.startScale(recordView.scaleFactor);
                // An in-progress recording is reset before the new one is marked started, so a
                // second tap restarts recording instead of stacking a second session on top of the
                // first.
                if (recordView.isRecording()) {
                    recordView.resetRecord();
                }
                recordView.isRecordStarted = true;
                recordView.recordButton.isLocked = false;
                RecordTimer recordTimer = recordView.recordTimer;
                // The timer may be absent, in which case recording still starts and only the timer
                // step is skipped.
                if (recordTimer != null) {
                    recordTimer.start();
                }
                recordView.playSound(recordView.recordStartSound);
                return;
            }
            case 17: {
                YTubePlayerView yTubePlayerView = (YTubePlayerView) this.target;
                // Visibility 0 is View.VISIBLE; the overlay is shown immediately and a
                // DispatchRunnable of kind 18 is posted on the overlay to run 400 ms later.
                yTubePlayerView.overlayView.setVisibility(0);
                yTubePlayerView.overlayView.postDelayed(new DispatchRunnable(yTubePlayerView, 18), 400L);
                yTubePlayerView.setStatusText("-");
                return;
            }
            case 13: {
                QuestionPagerFragment questionPagerFragment = (QuestionPagerFragment) this.target;
                try {
                    // Scrolls back to the top before the next question is shown, so a long
                    // previous question does not leave the new one scrolled part way down.
                    NestedScrollView nestedScrollView = (NestedScrollView) questionPagerFragment.binding.scrollView;
                    if (nestedScrollView != null) {
                        nestedScrollView.scrollTo(0, 0);
                    }
                    // Reads one past the current index; on the last question this get throws, the
                    // catch below swallows it, and no question state changes, though the scroll
                    // above has already happened.
                    TestQuestionModel testQuestionModel = questionPagerFragment.questions.get(questionPagerFragment.currentIndex + 1);
                    // Takes the first solution that the predicate built from the next question
                    // accepts; orNull yields null when none matches.
                    TestQuestionSolutionModel testQuestionSolutionModel = Iterables.tryFind(questionPagerFragment.solutions, new FilterPredicate(testQuestionModel, 1)).orNull();
                    questionPagerFragment.currentQuestion = testQuestionModel;
                    questionPagerFragment.currentSolution = testQuestionSolutionModel;
                    // A missing solution is replaced by an empty model, so currentSolution is
                    // never null when showQuestion runs.
                    if (testQuestionSolutionModel == null) {
                        questionPagerFragment.currentSolution = new TestQuestionSolutionModel();
                    }
                    // The index advances only after both current fields are set, keeping
                    // currentIndex in step with currentQuestion for showQuestion.
                    questionPagerFragment.currentIndex++;
                    questionPagerFragment.showQuestion();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                TestTitleFragment testSeriesDetailsFragment = (TestTitleFragment) this.target;
                TestSeriesModel testSeriesModel = testSeriesDetailsFragment.testSeriesModel;
                // The title feeds both the quoted name and the PREVIOUS test; the match is
                // case-sensitive, so "PREVIOUS YEAR" takes the prev_paper_from line while
                // "Previous Year" takes test_series_from, and both receive "SAMPLE ACADEMY" as
                // their format argument.
                String title = testSeriesModel.getTitle();
                // Previous-paper series get their own "from" line in the share text.
                String shareText = new StringBuilder().append(testSeriesDetailsFragment.getResources().getString(R.string.test_series_get)).append(" \"")
                        .append(title).append("\" ")
                        .append(StringsKt.contains(title, "PREVIOUS", false)
                                ? testSeriesDetailsFragment.getResources().getString(R.string.prev_paper_from, "SAMPLE ACADEMY")
                                : testSeriesDetailsFragment.getResources().getString(R.string.test_series_from, "SAMPLE ACADEMY")).append('\n')
                        .append(testSeriesDetailsFragment.requireActivity().getResources().getString(R.string.download_the)).toString();
                // Resulting text, for example, is the test_series_get string, a space, the quoted
                // title, a space, the chosen "from" line, a newline and the download_the string.
                AppUtils.shareText(testSeriesDetailsFragment.getActivity(), shareText);
                return;
            }
            case 15: {
                LiveStreamLauncher liveStreamLauncher = (LiveStreamLauncher) this.target;
                liveStreamLauncher.dialog.dismiss();
                return;
            }
            case 1: {
                FolderCourseContentsFragment folderCourseContentsFragment = (FolderCourseContentsFragment) target;
                Exo2Binding binding = folderCourseContentsFragment.binding;
                // Clears the search box first so the reload below is not filtered by the old
                // query.
                binding.searchText.getText().clear();
                FolderCourseViewModel folderCourseViewModel = folderCourseContentsFragment.folderCourseViewModel;
                // Reloads the current folder from its first page (0) with the fragment's current
                // parent and folder ids and a null search term, so the list returns to its
                // unfiltered state.
                folderCourseViewModel.getFolderCoursesContentsV2(folderCourseContentsFragment, 0, folderCourseContentsFragment.currentParentId, folderCourseContentsFragment.currentFolderId, (String) null);
                return;
            }
            case 9: {
                ProductOrderFragment productOrderFragment = (ProductOrderFragment) this.target;
                // Builds the order item from the options selected on this screen (colors, sizes,
                // price, status) plus the installment amount and id of the product being ordered.
                ProductDataItem productDataItem = new ProductDataItem();
                Fragment checkoutAddressFragment = new CheckoutAddressFragment();
                Bundle bundle = new Bundle();
                productDataItem.setColors(productOrderFragment.colors);
                productDataItem.setSizes(productOrderFragment.sizes);
                productDataItem.setPrice(productOrderFragment.price);
                productDataItem.setInstallmentAmount(productOrderFragment.product.getInstallmentAmount());
                productDataItem.setId(productOrderFragment.product.getId());
                productDataItem.setStatus(productOrderFragment.status);
                // The checkout screen receives both the built order under "order" and the full
                // product under "originalProduct"; the keys must match what
                // CheckoutAddressFragment reads.
                bundle.putSerializable("order", productDataItem);
                bundle.putSerializable("originalProduct", productOrderFragment.product);
                checkoutAddressFragment.setArguments(bundle);
                FragmentManager fragmentManager = productOrderFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces whatever fills R.id.frame without addToBackStack, so pressing back does
                // not return to the order screen through this transaction.
                transaction.replace(R.id.frame, checkoutAddressFragment, null);
                transaction.commit();
                return;
            }
            case 12: {
                RequestFormFragment requestFormFragment = (RequestFormFragment) this.target;
                // A field counts as missing when empty or whitespace only, e.g. "   " fails;
                // fields are checked in the order exam, subject, topic, comment and only the first
                // missing one is reported.
                if (TextUtils.isEmpty(requestFormFragment.binding.exam.getText()) || requestFormFragment.binding.exam.getText().toString().trim().length() == 0) {
                    requestFormFragment.showError("Exam Field is Missing");
                } else if (TextUtils.isEmpty(requestFormFragment.binding.subject.getText()) || requestFormFragment.binding.subject.getText().toString().trim().length() == 0) {
                    requestFormFragment.showError("Subject Field is Missing");
                } else if (TextUtils.isEmpty(requestFormFragment.binding.topic.getText()) || requestFormFragment.binding.topic.getText().toString().trim().length() == 0) {
                    requestFormFragment.showError("Topic Field is Missing");
                } else if (TextUtils.isEmpty(requestFormFragment.binding.comment.getText()) || requestFormFragment.binding.comment.getText().toString().trim().length() == 0) {
                    requestFormFragment.showError("Comment Field is Missing");
                } else {
                    // Hides the keyboard before posting so it does not cover the result the
                    // fragment shows afterwards.
                    AppUtils.hideKeyboard(requestFormFragment.getActivity());
                    // The model takes comment before subject and topic, unlike the order of the
                    // checks above, so a new field must be placed by the constructor's parameter
                    // order rather than by the order of the checks.
                    requestFormFragment.viewModel.postRequest(requestFormFragment, new RequestFormPostModel(requestFormFragment.examName, requestFormFragment.binding.exam.getText().toString(), requestFormFragment.binding.comment.getText().toString(), requestFormFragment.binding.subject.getText().toString(), requestFormFragment.binding.topic.getText().toString(), requestFormFragment.loginManager.getUserId()));
                }
                return;
            }
            case 14: {
                TestActivityHolder testActivityHolder = (TestActivityHolder) target;
                TestActivity testActivity = testActivityHolder.activity;
                // The progress dialog is shown before the fetch starts, so it covers the whole
                // request.
                testActivity.progressDialog.show();
                testActivity.testSectionHelper.fetchTestSection(testActivity);
                return;
            }
            case 4: {
                SubjectiveListFragment subjectiveListFragment = (SubjectiveListFragment) this.target;
                // When buying is switched off in the app configuration, only a toast is shown and
                // no analytics or payment step runs.
                if (AppConfig.isDisableBuyButton()) {
                    Toast.makeText(subjectiveListFragment.context, "This option isn't available", Toast.LENGTH_SHORT).show();
                } else {
                    AppEventsLogger analyticsLogger = null;
                    // The analytics logger is created only when all three Facebook string
                    // resources are non-blank; otherwise analyticsLogger stays null and the event
                    // is skipped.
                    if (!AppUtils.isBlank(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isBlank(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isBlank(AppUtils.getString(R.string.facebook_client_token))) {
                        analyticsLogger = AppEventsLogger.newLogger(Appx.instance);
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", subjectiveListFragment.testSeriesModel.getId());
                    bundle2.putString("type", "Test-Series");
                    bundle2.putString("title", subjectiveListFragment.testSeriesModel.getTitle());
                    if (analyticsLogger != null) {
                        analyticsLogger.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle2);
                    }
                    // Series flagged "1" as offline tests skip payment entirely: the series is
                    // handed to the view model and the offline form activity opens instead.
                    if (!AppUtils.isBlank(subjectiveListFragment.testSeriesModel.getOfflineTest()) && subjectiveListFragment.testSeriesModel.getOfflineTest().equals("1")) {
                        subjectiveListFragment.testSeriesViewModel.setOfflineTestSeries(subjectiveListFragment.testSeriesModel);
                        subjectiveListFragment.startActivity(new Intent(subjectiveListFragment.requireActivity(), OfflineTestFormActivity.class));
                        return;
                    }
                    ((SwipeRefreshLayout) subjectiveListFragment.binding.swipeRefreshLayout).setVisibility(0);
                    ((FrameLayout) subjectiveListFragment.binding.frameLayout).setVisibility(8);
                    String id = subjectiveListFragment.testSeriesModel.getId();
                    PurchaseType purchaseType = PurchaseType.TestSeries;
                    String title = subjectiveListFragment.testSeriesModel.getTitle();
                    String logo = subjectiveListFragment.testSeriesModel.getLogo();
                    String offerPrice = subjectiveListFragment.testSeriesModel.getOfferPrice();
                    String priceWithoutGst = subjectiveListFragment.testSeriesModel.getPriceWithoutGst();
                    String price = subjectiveListFragment.testSeriesModel.getPrice();
                    String priceKicker = subjectiveListFragment.testSeriesModel.getPriceKicker();
                    // An unset saved plan id is passed on as the empty string rather than null.
                    String pricePlanId = subjectiveListFragment.preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
                    DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(id, purchaseType, title, logo, offerPrice, priceWithoutGst, price, priceKicker, 0, 0, "", null, "", null, false, null, null, pricePlanId, 0, null, 786432, null);
                    // A fresh payments binding is inflated on every click and stored on the
                    // fragment, replacing any binding from an earlier click.
                    subjectiveListFragment.paymentsBinding = PaymentsBinding.inflate(subjectiveListFragment.getLayoutInflater());
                    Context context = subjectiveListFragment.context;
                    PlayBillingHelper playBillingHelper = subjectiveListFragment.playBillingHelper;
                    PaymentDialogHelper paymentDialogHelper = new PaymentDialogHelper(context, playBillingHelper);
                    PaymentsBinding paymentsBinding = subjectiveListFragment.paymentsBinding;
                    CustomPaymentViewModel customPaymentViewModel = subjectiveListFragment.customPaymentViewModel;
                    // The fragment is passed in two argument positions, so it must keep
                    // implementing both callback types that showPaymentOptions expects there.
                    paymentDialogHelper.showPaymentOptions(paymentsBinding, dialogPaymentModel, customPaymentViewModel, subjectiveListFragment, subjectiveListFragment, null);
                }
                return;
            }
            case 7: {
                OfflineTestFormFragment offlineTestFormFragment = (OfflineTestFormFragment) this.target;
                boolean valid = false;
                // Labelled block: the first failing check toasts its own message and breaks out,
                // leaving valid false, so at most one message is shown per click and nothing is
                // posted.
                validation:
                {
                    if (!FieldValidator.isValidName(StringsKt.trim(offlineTestFormFragment.binding.fullName.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Name", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isValidPhone(StringsKt.trim(offlineTestFormFragment.binding.mobile.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    // The confirmation field is first checked as a phone number on its own; an
                    // invalid confirmation shows the same "doesn't match" message as the equality
                    // check below.
                    if (!FieldValidator.isValidPhone(StringsKt.trim(offlineTestFormFragment.binding.confirmMobile.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    String mobile = offlineTestFormFragment.binding.mobile.getText().toString().trim();
                    // Both numbers are compared after trimming, so "9876543210 " and "9876543210"
                    // count as equal.
                    if (!Intrinsics.areEqual(mobile, StringsKt.trim(offlineTestFormFragment.binding.confirmMobile.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isValidEmail(StringsKt.trim(offlineTestFormFragment.binding.email.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Email", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(StringsKt.trim(offlineTestFormFragment.binding.careOf.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid CareOf", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(StringsKt.trim(offlineTestFormFragment.binding.dob.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Date of Birth", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    // The exam, languages, city, district, tehsil, enrolled and option values are
                    // read from the form model rather than from text fields, so they must already
                    // be stored in the model before submit.
                    if (!FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getSelectedExam())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Exam", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getLanguage1())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Language 1", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getLanguage2())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Language 2", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getExamCenterCity())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Exam Center City", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(StringsKt.trim(offlineTestFormFragment.binding.address.getText().toString()).toString())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Address", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getDistrict())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid District", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    // Tehsil and enrolled data are only required while their sections are shown.
                    if (offlineTestFormFragment.binding.tehsilLayout.getVisibility() == View.VISIBLE
                            && !FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getTehsil())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Tehsil", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (offlineTestFormFragment.binding.enrolledLayout.getVisibility() == View.VISIBLE
                            && !FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getEnrolled())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Enrolled Data is missing", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    if (!FieldValidator.isNotEmpty(offlineTestFormFragment.formModel.getSelectedOption())) {
                        Toast.makeText(offlineTestFormFragment.requireActivity(), "Invalid Option", Toast.LENGTH_SHORT).show();
                        break validation;
                    }
                    // Trimmed text values are written back into the form model only after every
                    // check has passed, so a failed submit leaves the model's earlier values
                    // untouched.
                    offlineTestFormFragment.formModel.setFullName(StringsKt.trim(offlineTestFormFragment.binding.fullName.getText().toString()).toString());
                    offlineTestFormFragment.formModel.setMobile(StringsKt.trim(offlineTestFormFragment.binding.mobile.getText().toString()).toString());
                    offlineTestFormFragment.formModel.setEmail(StringsKt.trim(offlineTestFormFragment.binding.email.getText().toString()).toString());
                    offlineTestFormFragment.formModel.setCareOf(StringsKt.trim(offlineTestFormFragment.binding.careOf.getText().toString()).toString());
                    offlineTestFormFragment.formModel.setAddress(StringsKt.trim(offlineTestFormFragment.binding.address.getText().toString()).toString());
                    valid = true;
                }
                // Posting happens only when the block ran to its end and set valid to true.
                if (valid) {
                    offlineTestFormFragment.viewModel.postOfflineTestData(offlineTestFormFragment.formModel, offlineTestFormFragment);
                }
                return;
            }
            case 2: {
                MarketFragmentFinance marketFragmentFinance = (MarketFragmentFinance) this.target;
                FragmentActivity fragmentActivity = marketFragmentFinance.activity;
                // Opens the share search screen, using the fragment's stored activity as the
                // Intent's context.
                marketFragmentFinance.startActivity(new Intent(fragmentActivity, SearchSharesActivity.class));
                return;
            }
            case 8: {
                CheckoutAddressFragment checkoutAddressFragment = (CheckoutAddressFragment) this.target;
                // Only the trimmed length is checked, so exactly six characters pass, e.g.
                // "560001" is sent for verification while "56000" or "5600012" shows the snackbar;
                // digits are not checked here.
                if (checkoutAddressFragment.binding.pincode.getText().toString().trim().length() == 6) {
                    checkoutAddressFragment.addressViewModel.verifyPincode(checkoutAddressFragment.binding.pincode.getText().toString().trim(), checkoutAddressFragment);
                    return;
                } else {
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(checkoutAddressFragment.binding.getRoot(), "Enter Valid Pincode", 0).show();
                    return;
                }
            }
            case 0: {
                CustomDoubtsFragment customDoubtsFragment = (CustomDoubtsFragment) this.target;
                Context context = customDoubtsFragment.requireContext();
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // A transparent window background leaves only the inflated layout drawn, without
                // the default dialog frame behind it.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The content view must be set before the findViewById calls below, because the
                // buttons are looked up inside this layout.
                dialog.setContentView(R.layout.image_dialog);
                ((Button) dialog.findViewById(R.id.camera)).setOnClickListener(new ImageDialogClickListener(dialog, customDoubtsFragment, 0));
                ((Button) dialog.findViewById(R.id.gallery)).setOnClickListener(new DialogButtonListener(dialog, customDoubtsFragment, 5));
                ((Button) dialog.findViewById(R.id.choose_audio)).setOnClickListener(new ImageDialogClickListener(dialog, customDoubtsFragment, 1));
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new DialogDismissListener(dialog, 4));
                // Camera and audio use ImageDialogClickListener kinds 0 and 1, gallery uses
                // DialogButtonListener kind 5, and close uses DialogDismissListener kind 4; each
                // receives this dialog.
                dialog.show();
                return;
            }
            case 5: {
                QuizListFragment quizListFragment = (QuizListFragment) this.target;
                // Same flow as kind 4, run against a QuizListFragment's series, preferences and
                // payment helpers; a change to one branch has to be made in both to keep them in
                // step.
                if (AppConfig.isDisableBuyButton()) {
                    Toast.makeText(quizListFragment.context, "This option isn't available", Toast.LENGTH_SHORT).show();
                } else {
                    AppEventsLogger analyticsLogger2 = null;
                    if (!AppUtils.isBlank(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isBlank(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isBlank(AppUtils.getString(R.string.facebook_client_token))) {
                        analyticsLogger2 = AppEventsLogger.newLogger(Appx.instance);
                    }
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", quizListFragment.testSeriesModel.getId());
                    bundle3.putString("type", "Test-Series");
                    bundle3.putString("title", quizListFragment.testSeriesModel.getTitle());
                    if (analyticsLogger2 != null) {
                        analyticsLogger2.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle3);
                    }
                    if (!AppUtils.isBlank(quizListFragment.testSeriesModel.getOfflineTest()) && quizListFragment.testSeriesModel.getOfflineTest().equals("1")) {
                        quizListFragment.testSeriesViewModel.setOfflineTestSeries(quizListFragment.testSeriesModel);
                        quizListFragment.startActivity(new Intent(quizListFragment.requireActivity(), OfflineTestFormActivity.class));
                        return;
                    }
                    ((SwipeRefreshLayout) quizListFragment.binding.swipeRefreshLayout).setVisibility(0);
                    ((FrameLayout) quizListFragment.binding.frameLayout).setVisibility(8);
                    String id2 = quizListFragment.testSeriesModel.getId();
                    PurchaseType purchaseType2 = PurchaseType.TestSeries;
                    String title2 = quizListFragment.testSeriesModel.getTitle();
                    String logo2 = quizListFragment.testSeriesModel.getLogo();
                    String offerPrice2 = quizListFragment.testSeriesModel.getOfferPrice();
                    String priceWithoutGst2 = quizListFragment.testSeriesModel.getPriceWithoutGst();
                    String price2 = quizListFragment.testSeriesModel.getPrice();
                    String priceKicker2 = quizListFragment.testSeriesModel.getPriceKicker();
                    String pricePlanId2 = quizListFragment.preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
                    // Same argument layout as the kind 4 model, including the zero counts, empty
                    // strings, nulls and 786432 in the same positions.
                    DialogPaymentModel dialogPaymentModel2 = new DialogPaymentModel(id2, purchaseType2, title2, logo2, offerPrice2, priceWithoutGst2, price2, priceKicker2, 0, 0, "", null, "", null, false, null, null, pricePlanId2, 0, null, 786432, null);
                    quizListFragment.paymentsBinding = PaymentsBinding.inflate(quizListFragment.getLayoutInflater());
                    Context context2 = quizListFragment.context;
                    PlayBillingHelper playBillingHelper2 = quizListFragment.playBillingHelper;
                    PaymentDialogHelper paymentDialogHelper2 = new PaymentDialogHelper(context2, playBillingHelper2);
                    PaymentsBinding paymentsBinding2 = quizListFragment.paymentsBinding;
                    CustomPaymentViewModel customPaymentViewModel2 = quizListFragment.customPaymentViewModel;
                    paymentDialogHelper2.showPaymentOptions(paymentsBinding2, dialogPaymentModel2, customPaymentViewModel2, quizListFragment, quizListFragment, null);
                }
                return;
            }
            case 10: {
                OtpFragment otpFragment = (OtpFragment) this.target;
                // A null active network means no connection, in which case only the No Internet
                // dialog below is shown and no input is checked.
                if (((ConnectivityManager) otpFragment.getActivity().getSystemService("connectivity")).getActiveNetworkInfo() != null) {
                    boolean valid;
                    // The name is checked first and the phone only when the name is non-blank, so
                    // at most one toast appears per click.
                    String name = otpFragment.binding.nameText.getText().toString().trim();
                    if (AppUtils.isBlank(name)) {
                        Toast.makeText(otpFragment.getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                        valid = false;
                    } else {
                        String phone = otpFragment.binding.phoneText.getText().toString().trim();
                        // Accepts an optional +91, 91, 091 or 0091 prefix (with an optional dash),
                        // or a single leading 0, followed by ten digits starting with 6 to 9; e.g.
                        // "9876543210", "+91-9876543210" and "09876543210" pass, "5876543210"
                        // fails.
                        if (!AppUtils.isBlank(phone)
                                && Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")
                                .matcher(phone).matches()) {
                            valid = true;
                        } else {
                            Toast.makeText(otpFragment.getActivity(), AppUtils.getString(R.string.please_enter_your_phone_number_validation), Toast.LENGTH_SHORT).show();
                            valid = false;
                        }
                    }
                    if (valid) {
                        // An OTP is only requested when the number differs from the stored one.
                        if (!otpFragment.sessionManager.getUserMobile().equals(otpFragment.binding.phoneText.getText().toString().trim())) {
                            // Progress is shown before the request so it is visible for the whole
                            // network call; the fragment is passed as the callback for the result.
                            otpFragment.showProgress();
                            otpFragment.otpViewModel.getOTPV2(otpFragment.binding.phoneText.getText().toString().trim(), otpFragment);
                        } else {
                            otpFragment.verifyExistingNumber();
                        }
                    }
                } else {
                    FragmentActivity activity = otpFragment.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("No Internet Connection");
                    // The dialog is cancelable and its single button uses the shared default
                    // dismiss listener.
                    builder.setCancelable(true).setPositiveButton("Ok", DismissDialogListener.DISMISS_DEFAULT).create().show();
                }
                return;
            }
            case 3:
                // This action always fails with a NullPointerException.
                throw null;
            case 11: {
                QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment) this.target;
                QuizTestSeriesDataModel quizTestSeriesDataModel = quizTestTitleFragment.testSeriesModel;
                String title3 = quizTestSeriesDataModel.getTitle();
                // Same share layout as kind 6 but with no PREVIOUS test: the quoted title is
                // always followed by the quiz_from line, then a newline and download_the.
                AppUtils.shareText(quizTestTitleFragment.getActivity(), quizTestTitleFragment.requireActivity().getResources().getString(R.string.test_series_get) + " \"" + title3 + "\" " + quizTestTitleFragment.requireActivity().getResources().getString(R.string.quiz_from) + "\n" + quizTestTitleFragment.requireActivity().getResources().getString(R.string.download_the));
                return;
            }
            default: {
                // Any kind without its own case, such as 19 or -1, lands here, so the target must
                // be a ReportFragment.
                ReportFragment reportFragment = (ReportFragment) this.target;
                // Data is loaded before the views refresh, and the loading flags are cleared last
                // so the indicator stays up until the refreshed views are in place.
                reportFragment.loadData();
                reportFragment.refreshViews();
                reportFragment.setLoading(false, false);
                return;
            }
        }
    }

}
