/*
 * Routes each click to one action picked by the integer fixed at construction. In each case the
 * single stored target is cast to the activity, view holder, adapter or binding that action needs.
 * Most cases call a method on that target, start another activity, or pass the click on to another
 * view of the target with callOnClick or performClick. List cases first check that the holder
 * still has an adapter position, then read the item at that position from the outer adapter's
 * list. One case starts an asynchronous remote config fetch whose outcome is handled by separate
 * listener objects.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.CourseItemHolder;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.TestPassSubscriptionDataModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.kiran.guruji.R;

import timber.log.Timber;

import app.util.AppUtils;
import app.adapter.ArticleAdapter;
import app.adapter.ArticleListAdapter;
import app.adapter.ComboPurchaseAdapter;
import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialClickListener;
import app.adapter.LiveClassAdapter;
import app.adapter.QuizSolutionsAdapter;
import app.adapter.SelectionAdapter;
import app.adapter.YoutubeClassAdapter;
import app.binding.ActionRowBinding;
import app.binding.ContentItemBinding;
import app.binding.ExamListViewHolder;
import app.binding.OptionBinding;
import app.binding.PaymentsBinding;
import app.binding.PlayerSettingsBinding;
import app.ui.FullSolutionFragment;
import app.ui2.AppConfig;
import app.ui2.PaymentDialogHelper;
import app.navigation.FragmentNavigator;

/*
  Click handler shared by several screens and adapters; the index picks the action.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; it is final, so one instance always performs the same
     * action.
     */
    public final int index;
    /**
     * Held as Object and cast again on every click; it must be the type the chosen case casts to,
     * or the cast throws ClassCastException.
     */
    public final Object target;


    public ActionClickListener(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Indexes without a case of their own, including 22, run the default branch.
        switch (index) {
            case 0:{
                // Clicks on the preference category screen do nothing
                break;
            }
            case 1:{
                ((SearchActivity) target).finish();
                break;
            }
            case 2:{
                final SettingActivity ctx = (SettingActivity) target;
                // The tap counter only runs while the stored ACTIVATE_SCREENSHOT preference is
                // false or absent; once it is true, each tap only shows a toast.
                if (!ctx.sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
                    int count = ctx.tapCount;
                    // The seventh tap fetches the remote config and restarts the count
                    if (count == 7) {
                        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                        // With Remote Config, a fetch made within 3600 seconds of the last
                        // successful one returns cached values instead of contacting the server.
                        builder.setMinimumFetchIntervalInSeconds(3600L);
                        FirebaseRemoteConfigSettings configSettings = builder.build();
                        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                        // Listeners are attached to the task returned by fetchAndActivate(), separately from the
                        // settings task started just above.
                        mFirebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new ConfigSuccessListener(ctx, mFirebaseRemoteConfig, 0)).addOnFailureListener(new TaskFailureListener(ctx, 1));
                        ctx.tapCount = 1;
                    } else if (count < 7) {
                        // Counts up from the current value, so starting from 1 the sixth tap
                        // stores 7 and the seventh tap triggers the fetch; a value above 7 is left
                        // unchanged and never triggers it.
                        ctx.tapCount = count + 1;
                    }
                } else {
                    Toast.makeText(ctx, "Screenshot Already Enabled", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3:{
                CourseItemHolder ctx = (CourseItemHolder) target;
                // The purchase notification is saved from the course model's name, id, thumbnail,
                // prices and test series id, tagged as a course purchase, before the purchase
                // starts.
                AppUtils.savePurchaseNotification(ctx.activity, new PurchaseNotificationModel(ctx.activity.courseModel.getCourseName(), ctx.activity.courseModel.getId(), ctx.activity.courseModel.getCourseThumbnail(), ctx.activity.courseModel.getPrice(), ctx.activity.courseModel.getPriceWithoutGst(), ctx.activity.courseModel.getMrp(), ctx.activity.courseModel.getTest_series_id(), PurchaseType.Course));
                // The purchase type is passed as the string form of the course type's key.
                ctx.activity.startPurchase(ctx.activity.courseModel, ctx.activity.courseModel.getId(), String.valueOf(PurchaseType.Course.getKey()));
                break;
            }
            case 4:{
                ((StockTrackerActivity) target).refreshData();
                break;
            }
            case 5:{
                ((StoreSearchActivity) target).onBackPressed();
                break;
            }
            case 6:{
                StudyMaterialActivity ctx = (StudyMaterialActivity) target;
                // When AppConfig.isStudyMaterialSearch() is false the tap does nothing; otherwise
                // SearchActivity opens with ScreenName set to Dashboard.
                if (AppConfig.isStudyMaterialSearch()) {
                    Intent intent = new Intent(ctx, SearchActivity.class);
                    intent.putExtra("ScreenName", "Dashboard");
                    ctx.startActivity(intent);
                }
                break;
            }
            case 7:{
                ((TeacherDetailsActivity) target).detailsDialog.dismiss();
                break;
            }
            case 8:{
                TestPassActivity ctx = (TestPassActivity) target;
                String itemId = String.valueOf(ctx.testPassId);
                PurchaseType type = PurchaseType.TestPass;
                TestPassSubscriptionDataModel subscriptionData = ctx.subscriptionData;
                String courseName = subscriptionData.getCourse_name();
                String courseThumbnail = ctx.subscriptionData.getCourse_thumbnail();
                String price = String.valueOf(ctx.testPassPrice);
                // An empty string is used when no price plan id is stored.
                String pricePlanId = ctx.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
                // Only the id, type, name, thumbnail, price and price plan id come from this
                // screen; the remaining arguments are fixed values.
                DialogPaymentModel model = new DialogPaymentModel(itemId, type, courseName, courseThumbnail, price, "",
                        "", "", 0, 0, "", null, "", null, false, null, null, pricePlanId, 1, null, 524288, null);
                // A fresh binding is inflated on every tap and stored on the activity before the
                // helper receives it, replacing the previous one.
                ctx.paymentsBinding = PaymentsBinding.inflate(ctx.getLayoutInflater());
                PaymentDialogHelper helper = new PaymentDialogHelper(ctx, ctx.playBillingHelper);
                helper.showPaymentOptions(ctx.paymentsBinding, model, ctx.customPaymentViewModel, ctx, ctx, null);
                break;
            }
            case 9:{
                TestSectionActivity ctx = (TestSectionActivity) target;
                // Taps made while isTestReady is false are ignored.
                if (ctx.isTestReady) {
                    Intent intent = new Intent(ctx.context, TestActivity.class);
                    if (ctx.isQuizTestSeries) {
                        intent.putExtra("isQuizTestSeries", true);
                    }
                    ctx.startActivity(intent);
                    // The section screen finishes right after starting TestActivity, so it is
                    // removed from the back stack behind the test.
                    ctx.finish();
                }
                break;
            }
            case 10:{
                ((UpTeacherDetailsActivity) target).contentLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 11:{
                VideoDoubtPlayerActivity ctx = (VideoDoubtPlayerActivity) target;
                // Reads the flag before flipping it: from false it requests sensor landscape and
                // stores true; from true it hands orientation back to the system with UNSPECIFIED
                // and stores false.
                ctx.setRequestedOrientation(ctx.isLandscape ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                ctx.isLandscape ^= true;
                break;
            }
            case 12:{
                ((ViewInvoiceActivity) target).onBackPressed();
                break;
            }
            case 13:{
                ((WebViewActivity) target).onBackPressed();
                break;
            }
            case 14:{
                QuizSolutionsAdapter.ViewHolder ctx = (QuizSolutionsAdapter.ViewHolder) target;
                // A position of -1 is RecyclerView.NO_POSITION, returned when the holder is no
                // longer bound to an item, so the tap is dropped instead of indexing the list with
                // it.
                if (ctx.getAdapterPosition() == -1) break;
                // The fragment shows the question at index getAdapterPosition() of the outer adapter's list.
                FragmentNavigator.showFragment(ctx.outer.context,ctx.outer.containerId,new FullSolutionFragment(ctx.outer.questions.get(ctx.getAdapterPosition())),"FullSolutionFragment");
                break;
            }
            case 15:{
                ArticleAdapter.ViewHolder ctx = (ArticleAdapter.ViewHolder) target;
                if (ctx.getAdapterPosition() == -1) break;
                // The share text is plain text, so it is built and shared on every tap.
                {
                    // An articleType equal to Daily in any letter case selects the daily prefix,
                    // formatted with one extra argument; anything else gets the monthly prefix.
                    // For title T and link L the text is the prefix, a space, T in double quotes,
                    // a space and newline, L, a newline, then the download line.
                    String text = (ctx.outer.articleType.equalsIgnoreCase("Daily") ? ctx.outer.context.getResources().getString(R.string.daily_article_l, "SAMPLE ACADEMY") : ctx.outer.context.getResources().getString(R.string.monthly_article_l)) + " \"" + ctx.outer.articles.get(ctx.getAdapterPosition()).getTitle() + "\" \n" + ctx.outer.articles.get(ctx.getAdapterPosition()).getPdfLink() + "\n" + ctx.outer.context.getResources().getString(R.string.download_the);
                    Timber.d("Link - %s", ctx.outer.articles.get(ctx.getAdapterPosition()).getPdfLink());
                    Timber.d("text - %s", text);
                    AppUtils.shareText(ctx.outer.context, text);
                }
                break;
            }
            case 16:{
                ComboPurchaseAdapter.ViewHolder ctx = (ComboPurchaseAdapter.ViewHolder) target;
                // callOnClick runs the purchase button's own listener directly, without the click
                // sound or accessibility event that performClick adds.
                ctx.purchaseButton.callOnClick();
                break;
            }
            case 17:{
                ArticleListAdapter.ViewHolder ctx = (ArticleListAdapter.ViewHolder) target;
                if (ctx.getAdapterPosition() == -1) break;
                {
                    // Builds the same text as the other article adapter: the daily prefix only
                    // when articleType equals Daily ignoring case, then the quoted title, the PDF
                    // link and the download line on separate lines.
                    String text = (ctx.outer.articleType.equalsIgnoreCase("Daily") ? ctx.outer.context.getResources().getString(R.string.daily_article_l, "SAMPLE ACADEMY") : ctx.outer.context.getResources().getString(R.string.monthly_article_l)) + " \"" + ctx.outer.articles.get(ctx.getAdapterPosition()).getTitle() + "\" \n" + ctx.outer.articles.get(ctx.getAdapterPosition()).getPdfLink() + "\n" + ctx.outer.context.getResources().getString(R.string.download_the);
                    Timber.d("Link - %s", ctx.outer.articles.get(ctx.getAdapterPosition()).getPdfLink());
                    Timber.d("text - %s", text);
                    AppUtils.shareText(ctx.outer.context, text);
                }
                break;
            }
            case 18:{
                ExamSpecialAdapter.ViewHolder ctx = (ExamSpecialAdapter.ViewHolder) target;
                if (ctx.getAdapterPosition() == -1) break;
                // With no listener set on the outer adapter, the tap has no effect.
                ExamSpecialClickListener listener = ctx.outer.listener;
                if (listener != null)
                    listener.onExamSpecialClick(ctx.outer.exams.get(ctx.getAdapterPosition()));
                break;
            }
            case 19:
            // Both indexes forward the tap to the row binding's action button.
            case 20:{
                ActionRowBinding ctx = (ActionRowBinding) target;
                ctx.actionButton.callOnClick();
                break;
            }
            case 21:{
                final ContentItemBinding ctx = (ContentItemBinding) target;
                ((TextView) ctx.viewText).callOnClick();
                break;
            }
            case 23:{
                SelectionAdapter.ViewHolder ctx = (SelectionAdapter.ViewHolder) target;
                ((LinearLayout) ctx.binding.itemLayout).performClick();
                break;
            }
            case 24:{
                final YoutubeClassAdapter ctx = (YoutubeClassAdapter) target;
                ctx.optionsDialog.dismiss();
                break;
            }
            case 25:{
                YoutubeClassAdapter.ViewHolder ctx = (YoutubeClassAdapter.ViewHolder) target;
                // Besides running the button's listener, performClick also plays the click sound
                // and sends the accessibility click event.
                ctx.actionButton.performClick();
                break;
            }
            case 26:{
                final OptionBinding ctx = (OptionBinding) target;
                ctx.optionButton.callOnClick();
                break;
            }
            case 27:{
                final ExamListViewHolder ctx = (ExamListViewHolder) target;
                ctx.openButton.performClick();
                break;
            }
            case 28:{
                final LiveClassAdapter.ViewHolder ctx = (LiveClassAdapter.ViewHolder) target;
                ctx.actionButton.performClick();
                break;
            }
            // Any index without its own case reaches here, so target must then be a
            // PlayerSettingsBinding whose root layout receives the click.
            default:{
                final PlayerSettingsBinding ctx = (PlayerSettingsBinding) target;
                ctx.getLinearRoot().performClick();
            }
        }
    }
}
