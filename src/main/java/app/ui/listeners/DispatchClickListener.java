/*
 * Routes a click to one of many screen or list-item actions, choosing the branch by an integer
 * kind fixed at construction and casting the stored target and payload to the types that branch
 * expects. Most branches hand off to a method on the host activity, adapter or listener. Upsell
 * confirmations save the chosen extras to shared preferences and then open payment. List rows
 * launch viewer or detail activities with intent extras. Dialog buttons dismiss their sheet before
 * submitting a test or starting a purchase. A kind that does not match the objects passed in fails
 * with a ClassCastException when clicked, not when built.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.CategoryAdapter;
import app.adapter.CourseActionHolder;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.ComboPurchaseAdapter;
import app.adapter.CounsellingAdapter;
import app.adapter.ExamCategoryAdapter;
import app.adapter.ExamCategoryTabAdapter;
import app.adapter.FeaturedDiscountAdapter;
import app.adapter.FeedAdapter;
import app.adapter.GoogleDriveCourseAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.TestSeriesAdapter;
import app.adapter.YoutubeClassAdapter;
import app.binding.ExamListViewHolder;
import app.binding.PaymentsBinding;
import app.binding.StudyMaterialDialogBinding;
import logging.AppLogger;
import app.ui.CourseCategoryFragment2;
import app.ui.CourseHomeFragment;
import app.ui.CourseListFragment2;
import app.ui.ExamPagerState;
import app.ui2.PaymentDialogHelper;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.util.Collection;

/**
 * One instance is bound per view, and its three fields never change, so the same listener repeats
 * the same action on each click.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 through 28 each pick a case, and every other value falls to the
     * exam-list branch at the end.
     */
    public final int kind;
    /**
     * Usually the host (activity, adapter, view holder or binding) whose members the branch uses;
     * in kind 12 it is the bottom sheet instead.
     */
    public final Object target;
    /**
     * Data for the branch, such as the clicked model, an input field or a dialog; kind 12 carries
     * the activity here.
     */
    public final Object payload;

    public DispatchClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts before doing anything else, so a wrong pair of constructor arguments
        // throws before any dialog is touched or any preference is written.
        switch (kind) {
            case 0: {
            CourseActivity activity = (CourseActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            // The upsell dialog is closed before the payment dialog opens, so the two are never
            // stacked.
            if (activity.upSellDialog.isShowing()) {
                activity.upSellDialog.dismiss();
            }
            // The current upsell selections are stored as JSON under COURSE_UPSELL_ITEMS before
            // the payment step starts; apply queues the write and does not block the click.
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            activity.showPaymentDialog(courseModel, 0, 0, null);
            break;
            }
            case 1: {
            CourseInstallmentActivity activity = (CourseInstallmentActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            Dialog dialog = activity.upSellDialog;
            if (dialog.isShowing()) {
                AppCompatDialog upSellDialog = activity.upSellDialog;
                upSellDialog.dismiss();
            }
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            // This branch passes the activity's own selectedCourseModel to the payment dialog and
            // does not use the payload.
            activity.showPaymentDialog(activity.selectedCourseModel);
            break;
            }
            case 2: {
            ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            if (activity.upSellDialog.isShowing()) {
                activity.upSellDialog.dismiss();
            }
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            activity.showPaymentDialog(courseModel, 0, 0, null);
            break;
            }
            case 3: {
            FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            if (activity.upSellDialog.isShowing()) {
                activity.upSellDialog.dismiss();
            }
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            // amount in paise: course price plus all selected upsell prices
            activity.openPaymentDialog(Integer.parseInt(activity.courseModel.getId()), PurchaseType.Course.getKey(), activity.courseModel.getCourseName(), Integer.valueOf(((activity.upSellSelectedItems.values().stream().mapToInt(Integer::parseInt).sum() + Integer.parseInt(activity.courseModel.getPrice()))) * 100), 0, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()));
            break;
            }
            case 4: {
            FolderLevelCoursesActivity activity = (FolderLevelCoursesActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            Dialog dialog = activity.upSellDialog;
            if (dialog.isShowing()) {
                AppCompatDialog upSellDialog = activity.upSellDialog;
                upSellDialog.dismiss();
            }
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            activity.showPaymentDialog(courseModel);
            break;
            }
            case 5: {
            FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            Dialog dialog = activity.upSellDialog;
            if (dialog.isShowing()) {
                AppCompatDialog upSellDialog = activity.upSellDialog;
                upSellDialog.dismiss();
            }
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            activity.showPaymentDialog(courseModel, null);
            break;
            }
            case 6: {
            GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) target;
            EditText phoneInput = (EditText) payload;
            // There are three outcomes. Empty text shows a warning. Exactly 10 characters accepts
            // the number and closes the phone dialog. Any other length, such as 9 or 11, asks for
            // 10 digits. Only the character count decides.
            if (phoneInput.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
            }
            else if (phoneInput.getText().toString().length() == 10) {
            Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
            // On both error paths the dialog stays open, so the user can correct the number.
            activity.phoneNumberDialog.dismiss();
            }
            else {
            Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
            }
            break;
            }
            case 7: {
            MainActivity activity = (MainActivity) target;
            CourseModel courseModel = (CourseModel) payload;
            if (activity.upSellDialog.isShowing()) {
                activity.upSellDialog.dismiss();
            }
            activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
            activity.showPaymentDialog(courseModel, 0, 0, null);
            break;
            }
            case 8: {
            SliderCourseActivity activity = (SliderCourseActivity) target;
            // The sheet is dismissed before the purchase starts, so it does not remain over the
            // purchase flow.
            AppCompatDialog dialog = (BottomSheetDialog) payload;
            dialog.dismiss();
            activity.startPurchase(1, 0, null);
            break;
            }
            case 9: {
            StreamingActivity activity = (StreamingActivity) target;
            View imageView = (ImageView) payload;
            // The activity's own control handling runs first, and then callOnClick fires whatever
            // listener the image view carries, so one tap drives both.
            activity.handleControlClick();
            imageView.callOnClick();
            break;
            }
            case 10: {
            TeacherDetailsActivity activity = (TeacherDetailsActivity) target;
            EditText phoneInput = (EditText) payload;
            // Same three-way length check as kind 6, applied to this activity's phone dialog.
            if (phoneInput.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
            }
            else if (phoneInput.getText().toString().length() == 10) {
            Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
            activity.phoneNumberDialog.dismiss();
            }
            else {
            Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
            }
            break;
            }
            case 11: {
            TestActivity activity = (TestActivity) target;
            AppCompatDialog dialog = (BottomSheetDialog) payload;
            // The confirmation sheet is closed first, so it is gone by the time the test is
            // submitted.
            dialog.dismiss();
            activity.submitTest();
            break;
            }
            case 12: {
            // Target and payload are swapped here compared with kinds 8 and 11: the dialog comes
            // first and the activity second.
            AppCompatDialog bottomDialog = (BottomSheetDialog) target;
            TestOmrMainActivity activity = (TestOmrMainActivity) payload;
            bottomDialog.dismiss();
            TestOmrViewModel testOmrViewModel = activity.testOmrViewModel;
            // Submission goes through the activity's view model, which receives the activity as
            // its argument.
            testOmrViewModel.submitTestByApi(activity);
            break;
            }
            case 13: {
            ExamCategoryAdapter adapter = (ExamCategoryAdapter) target;
            CourseCategoryItem item = (CourseCategoryItem) payload;
            ExamCategoryAdapter.ExamCategoryHost host = adapter.host;
            String examCategory = item.getExamCategory();
            // The host must be a CourseCategoryFragment2; any other host type throws here.
            final Fragment fragment = (CourseCategoryFragment2) host;
            final CourseListFragment2 courseListFragment = new CourseListFragment2(examCategory);
            // The parent fragment manager is used, so the transaction runs on the manager that
            // holds the category fragment.
            final FragmentManager fragmentManager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The transaction is added to the back stack under COURSE_CATEGORY2, so Back pops the
            // list and shows the category fragment again.
            transaction.addToBackStack("COURSE_CATEGORY2");
            transaction.replace(R.id.layout, courseListFragment, "COURSE_CATEGORY2");
            // commitAllowingStateLoss lets the click commit even after the activity state has been
            // saved, at the cost that the change can be lost on restore.
            transaction.commitAllowingStateLoss();
            break;
            }
            case 14: {
            ComboPurchaseAdapter adapter = (ComboPurchaseAdapter) target;
            ComboModel combo = (ComboModel) payload;
            Activity hostActivity = adapter.activity;
            // A CourseActivity host calls the payment API with the combo id and the transaction
            // price that the discount view model derives from the combo price.
            if (hostActivity instanceof CourseActivity) {
            CourseActivity activity = (CourseActivity) hostActivity;
            // Combo ids must be numeric strings, or parseInt throws.
            int parseInt = Integer.parseInt(combo.getId());
            String price = combo.getPrice();
            Activity currentActivity = adapter.activity;
            activity.paymentViewModel.callPaymentApi(activity.paymentListener, parseInt, activity.discountViewModel.getTransactionPrice(price), currentActivity, 0, 0, 0);
            }
            else if (hostActivity instanceof MainActivity) {
                final MainActivity activity = (MainActivity) hostActivity;
                Integer.parseInt(combo.getId());
                combo.getPrice();
            }
            break;
            }
            case 15: {
            CounsellingAdapter adapter = (CounsellingAdapter) target;
            CounsellingDataModel counselling = (CounsellingDataModel) payload;
            CounsellingActivity activity = adapter.activity;
            String cId = counselling.getCId();
            PurchaseType type = PurchaseType.Counselling;
            String cTitle = counselling.getCTitle();
            String cPrice = counselling.getCPrice();
            // The price-plan id saved under COURSE_SELECTED_PRICE_PLAN_ID is forwarded, or an
            // empty string when none is stored.
            String string = activity.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
            DialogPaymentModel model = new DialogPaymentModel(cId, type, cTitle, "", cPrice, "", "", "", 0, 0, "", null, "", null, false, null, null, string, 0, null, 786432, null);
            // The binding is inflated fresh on each click and stored on the activity before the
            // helper receives it, so the activity and the helper work on the same views.
            activity.paymentsBinding = PaymentsBinding.inflate(activity.getLayoutInflater());
            PaymentDialogHelper helper = new PaymentDialogHelper(activity, activity.playBillingHelper);
            PaymentsBinding binding = activity.paymentsBinding;
            CustomPaymentViewModel customPaymentViewModel = activity.customPaymentViewModel;
            helper.showPaymentOptions(binding, model, customPaymentViewModel, activity, activity, null);
            break;
            }
            case 16: {
            ExamCategoryTabAdapter adapter = (ExamCategoryTabAdapter) target;
            CourseCategoryItem item = (CourseCategoryItem) payload;
            ExamCategoryTabAdapter.ExamTabHost host = adapter.host;
            String examCategory = item.getExamCategory();
            ExamPagerState pagerState = ((CourseHomeFragment) host).activityCallback;
            // The pager jumps to the category's index in the shared categories list, so that list
            // must follow the tab order. indexOf gives -1 when the category is absent.
            pagerState.binding.viewPager.setCurrentItem(pagerState.categories.indexOf(examCategory));
            break;
            }
            case 17: {
            TestSeriesAdapter adapter = (TestSeriesAdapter) target;
            CourseTestSeriesDataModel singleItem = (CourseTestSeriesDataModel) payload;
            // The adapter only forwards the clicked item. The listener decides what selecting it
            // means, and kinds 19, 20, 22 and 23 work the same way.
            adapter.listener.onTestSeriesSelected(singleItem);
            break;
            }
            case 18: {
            StudyMaterialDialogBinding binding = (StudyMaterialDialogBinding) target;
            DoubtCommentDataModel comment = (DoubtCommentDataModel) payload;
            // The context comes from the binding's root view, so no activity reference is needed.
            // The comment's image goes in the image extra.
            Intent intent = new Intent(binding.getRootLayout().getContext(), FullImageViewActivity.class);
            intent.putExtra("image", comment.getImage());
            binding.getRootLayout().getContext().startActivity(intent);
            break;
            }
            case 19: {
            FeaturedDiscountAdapter adapter = (FeaturedDiscountAdapter) target;
            FeaturedDiscountDataModel discount = (FeaturedDiscountDataModel) payload;
            adapter.listener.onFeaturedDiscountSelected(discount);
            break;
            }
            case 20: {
            CourseAdapter adapter = (CourseAdapter) target;
            CourseModel courseModel = (CourseModel) payload;
            adapter.listener.onCourseClicked(courseModel);
            break;
            }
            case 21: {
            FeedAdapter.FeedAdapterCompanion holder = (FeedAdapter.FeedAdapterCompanion) target;
            FeedDataModel feed = (FeedDataModel) payload;
            // Same launch as kind 18, using the feed item's image URL and the holder binding's
            // context.
            Intent intent = new Intent(holder.binding.getRootLayout().getContext(), FullImageViewActivity.class);
            intent.putExtra("image", feed.getImageUrl());
            holder.binding.getRootLayout().getContext().startActivity(intent);
            break;
            }
            case 22: {
            CourseAdapter2 adapter = (CourseAdapter2) target;
            CourseModel course = (CourseModel) payload;
            adapter.listener.onCourseSelected(course);
            break;
            }
            case 23: {
            CourseActionHolder holder = (CourseActionHolder) target;
            CourseModel folder = (CourseModel) payload;
            holder.listener.openFolderCourseExplore(folder);
            break;
            }
            case 24: {
            YoutubeClassAdapter adapter = (YoutubeClassAdapter) target;
            AllRecordYoutubeClassModel youtubeClass = (AllRecordYoutubeClassModel) payload;
            Activity activity = adapter.activity;
            // The extras carry the file link as videoId, the title, a false is_notification flag
            // and the chat status for the player screen.
            Intent intent = new Intent(activity, YoutubePlayer2Activity.class);
            intent.putExtra("videoId", youtubeClass.getFile_link());
            intent.putExtra("title", youtubeClass.getTitle());
            intent.putExtra("is_notification", false);
            intent.putExtra("chat_status", youtubeClass.getChatStatus());
            adapter.activity.startActivity(intent);
            // The adapter's dialog is dismissed once the player activity has been requested.
            adapter.dialog.dismiss();
            break;
            }
            case 25: {
            YoutubeClassAdapter.YoutubeClassViewHolder holder = (YoutubeClassAdapter.YoutubeClassViewHolder) target;
            AllRecordYoutubeClassModel youtubeClass = (AllRecordYoutubeClassModel) payload;
            Activity activity = holder.adapter.activity;
            // Same record type as kind 24, but its file link opens in the PDF viewer together with
            // its save flag.
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", youtubeClass.getFile_link());
            intent.putExtra("title", youtubeClass.getTitle());
            intent.putExtra("save_flag", youtubeClass.getSave_flag());
            holder.adapter.activity.startActivity(intent);
            break;
            }
            case 26: {
            GoogleDriveCourseAdapter adapter = (GoogleDriveCourseAdapter) target;
            GoogleDriveCourseModel course = (GoogleDriveCourseModel) payload;
            // String.valueOf makes the comparison work whatever type getIsPaid returns. A value of
            // 1 becomes "1" and opens the course directly, with "0" as the second argument.
            // Nothing happens when the adapter belongs to teacher details.
            if ("1".equals(String.valueOf(course.getIsPaid()))) {
            if (!adapter.fromTeacherDetails) {
            adapter.activity.openCourse(course.getId(), "0");
            }
            }
            else if (!adapter.fromTeacherDetails) {
            GoogleDriveCourseActivity activity = adapter.activity;
            int parseInt = Integer.parseInt(course.getId());
            String title = course.getTitle();
            GoogleDriveCourseActivity driveActivity = adapter.activity;
            // Resetting the discount model first clears discount state left from an earlier sheet.
            activity.discountViewModel.resetDiscountModel();
            // A new sheet replaces the previous one on each click. setContentView must come before
            // the findViewById calls below, or they would find no views.
            activity.paymentsDialog = new BottomSheetDialog(activity);
            activity.paymentsDialog.setContentView(R.layout.dialog_payments);
            activity.paymentsDialog.setCanceledOnTouchOutside(true);
            AppLogger.log("ItemType: %s", 6);
            // Item type 6 is logged and stored on the activity, and the coupon submit listener
            // below also receives 6.
            activity.itemType = 6;
            LinearLayout razorpay_layout = (LinearLayout) activity.paymentsDialog.findViewById(R.id.razorpay_layout);
            // The final 0 selects the Drive-activity path of the payment option listener; the
            // teacher branch passes 1.
            razorpay_layout.setOnClickListener(new PaymentOptionClickListener(activity, parseInt, title, course, driveActivity, 0));
            // The coupon views are stored on the activity, which both coupon listeners receive.
            activity.applyCoupon = (TextView) activity.paymentsDialog.findViewById(R.id.apply_coupon);
            activity.couponLayout = (LinearLayout) activity.paymentsDialog.findViewById(R.id.coupon_layout);
            activity.couponText = (EditText) activity.paymentsDialog.findViewById(R.id.coupon_text);
            activity.submitCoupon = (LinearLayout) activity.paymentsDialog.findViewById(R.id.submit_coupon);
            activity.couponMessageLayout = (LinearLayout) activity.paymentsDialog.findViewById(R.id.coupon_message_layout);
            activity.couponIcon = (ImageView) activity.paymentsDialog.findViewById(R.id.coupon_icon);
            activity.couponMessage = (TextView) activity.paymentsDialog.findViewById(R.id.coupon_message);
            // The apply-coupon link is visible only when discounts are enabled.
            if (activity.discountViewModel.isDiscountEnabled()) {
            activity.applyCoupon.setVisibility(View.VISIBLE);
            } else {
            activity.applyCoupon.setVisibility(View.GONE);
            }
            activity.applyCoupon.setOnClickListener(new CouponClickListener(activity, 13));
            // The submit listener gets item type 6, the course id and 1 for this Drive-activity
            // path; the teacher branch passes 2.
            activity.submitCoupon.setOnClickListener(new CouponSubmitClickListener(activity, 6, parseInt, 1));
            // show is skipped if the sheet is already visible.
            if (!activity.paymentsDialog.isShowing()) {
            activity.paymentsDialog.show();
            }
            }
            else {
            // The same sheet is built on the teacher-details activity, using
            // teacherActivity.activity as the dialog context. The payment option listener still
            // receives the Drive activity held by the adapter.
            TeacherDetailsActivity teacherActivity = adapter.teacherDetailsActivity;
            int parseInt = Integer.parseInt(course.getId());
            String title = course.getTitle();
            GoogleDriveCourseActivity driveActivity = adapter.activity;
            teacherActivity.discountViewModel.resetDiscountModel();
            teacherActivity.paymentsDialog = new BottomSheetDialog(teacherActivity.activity);
            teacherActivity.paymentsDialog.setContentView(R.layout.dialog_payments);
            teacherActivity.paymentsDialog.setCanceledOnTouchOutside(true);
            AppLogger.log("ItemType: %s", 6);
            teacherActivity.itemType = 6;
            LinearLayout razorpay_layout = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.razorpay_layout);
            razorpay_layout.setOnClickListener(new PaymentOptionClickListener(teacherActivity, parseInt, title, course, driveActivity, 1));
            teacherActivity.applyCoupon = (TextView) teacherActivity.paymentsDialog.findViewById(R.id.apply_coupon);
            teacherActivity.couponLayout = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.coupon_layout);
            teacherActivity.couponText = (EditText) teacherActivity.paymentsDialog.findViewById(R.id.coupon_text);
            teacherActivity.submitCoupon = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.submit_coupon);
            teacherActivity.couponMessageLayout = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.coupon_message_layout);
            teacherActivity.couponIcon = (ImageView) teacherActivity.paymentsDialog.findViewById(R.id.coupon_icon);
            teacherActivity.couponMessage = (TextView) teacherActivity.paymentsDialog.findViewById(R.id.coupon_message);
            if (teacherActivity.discountViewModel.isDiscountEnabled()) {
            teacherActivity.applyCoupon.setVisibility(View.VISIBLE);
            } else {
            teacherActivity.applyCoupon.setVisibility(View.GONE);
            }
            teacherActivity.applyCoupon.setOnClickListener(new CouponClickListener(teacherActivity, 28));
            teacherActivity.submitCoupon.setOnClickListener(new CouponSubmitClickListener(teacherActivity, 6, parseInt, 2));
            if (!teacherActivity.paymentsDialog.isShowing()) {
            teacherActivity.paymentsDialog.show();
            }
            }
            break;
            }
            case 27: {
            CategoryAdapter adapter = (CategoryAdapter) target;
            CourseCategoryItem model = (CourseCategoryItem) payload;
            // The category string travels in the category extra to the categorized course screen.
            Intent intent = new Intent(adapter.activity, CategorizedCourseActivity.class);
            intent.putExtra("category", model.getExamCategory());
            adapter.activity.startActivity(intent);
            break;
            }
            case 28: {
            LiveClassAdapter adapter = (LiveClassAdapter) target;
            NavigationLiveClassDataModel liveClass = (NavigationLiveClassDataModel) payload;
            // The adapter opens the live class itself from the clicked record.
            adapter.openLiveClass(liveClass);
            break;
            }
            // Any kind below 0 or above 28 lands here and is handled as an exam-list row, opening
            // the free-course screen with the exam id and name.
            default: {
            ExamListViewHolder holder = (ExamListViewHolder) target;
            YoutubeClassExamListModel single = (YoutubeClassExamListModel) payload;
            Intent intent = new Intent(holder.getRootLayout().getContext(), FreeCourseActivity.class);
            intent.putExtra("examid", single.getId());
            intent.putExtra("examName", single.getExam_name());
            holder.getRootLayout().getContext().startActivity(intent);
            break;
            }
        }
    }
}
