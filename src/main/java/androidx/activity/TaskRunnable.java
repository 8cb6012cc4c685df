/*
 * Performs one short task on a single target object when run, picking the task by an int fixed at
 * construction; the target's class must match the chosen case or the cast in run throws
 * ClassCastException. Most cases set a flag, show a dialog or switch view visibility. Case 17
 * builds and starts a media player for a local file. Cases 24 and 28 replace a trailing
 * placeholder with the next page of list items. Case 26 adds pager pages for new categories, and
 * case 27 and the default case store a time fetched over NTP in an adapter. Only the two final
 * fields persist between runs, so running one instance again repeats the work.
 */
package androidx.activity;

import android.app.Dialog;
import android.net.Uri;

import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TrendingNew;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.jaredrummler.materialspinner.MaterialSpinner;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import app.adapter.PagingAdapter;
import app.adapter.PdfListAdapter;
import adapters.QuestionAdapter;
import app.adapter.TestSubjectiveAdapter;
import adapter.TrendingNewsAdapter;

import app.binding.Exo2Binding;

import fragments.CategoryState;
import app.ui.ExamPagerState;
import fragments.QuestionListFragment;
import app.ui.QuizListFragment;
import app.ui.SubjectiveListFragment;

import listeners.SpinnerListener;

import logging.AppLogger;
import maps.CategoryMap;
import app.util.AppUtils;

/**
 * Runs one of several small tasks on {@code target}, chosen by {@code type}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values 0 and 11 to 28 have their own case. Every other value,
     * including 2, falls to the last branch, which expects a QuizListFragment target. (The
     * library's own values 1 and 3 to 10 reached library internals and are left out.)
     */
    public final int type;
    /**
     * Object the chosen case acts on. Each case casts it to its own class, so a target of the
     * wrong class for type fails only when run is called.
     */
    public final Object target;

    /**
     * Runs exactly one case per call, and nothing is cached between calls, so a repeated run
     * repeats the network query of case 27 and the default case.
     */
    @Override
    public final void run() {
        // Declared outside the switch so case 27 and the default case can share it; no other case
        // reads it.
        long networkTime = 0;
        // Each case ends in a return or a throw, so no case falls through into the next.
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 11:
                BharatXWebViewActivity bharatXWebViewActivity = (BharatXWebViewActivity) this.target;
                int webFlag = BharatXWebViewActivity.stableFlag;
                // checkNotNullParameter throws if the target is null, so finish is never called on
                // a null target.
                Intrinsics.checkNotNullParameter(bharatXWebViewActivity, "this$0");
                bharatXWebViewActivity.finish();
                return;
            // This dialog field is shown with no null check, so a null dialog throws
            // NullPointerException here rather than the named error used in case 14.
            case 12:
                ((CategorizedCourseActivity) this.target).dialog.show();
                return;
            // Cases 13 and 19 do the same thing to two different activity classes: they set
            // delayElapsed to true and nothing else.
            case 13:
                ((CoreYoutubePlayer2Activity) this.target).delayElapsed = true;
                return;
            case 14:
                CounsellingActivity counsellingActivity = (CounsellingActivity) this.target;
                int counsellingFlag = CounsellingActivity.stableFlag;
                Intrinsics.checkNotNullParameter(counsellingActivity, "this$0");
                Dialog dialog = counsellingActivity.failedDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs; the same pair guards binding, path, recyclerList,
                    // recyclerAdapter and adapter further down.
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
            case 15:
                EligibilityCalculatorActivity eligibilityCalculatorActivity = (EligibilityCalculatorActivity) this.target;
                // Leaves only the result layout on screen: 8 is View.GONE, which hides the input,
                // progress and empty layouts and frees their space, and 0 is View.VISIBLE.
                eligibilityCalculatorActivity.inputLayout.setVisibility(8);
                eligibilityCalculatorActivity.progressLayout.setVisibility(8);
                eligibilityCalculatorActivity.resultLayout.setVisibility(0);
                eligibilityCalculatorActivity.emptyLayout.setVisibility(8);
                return;
            // Cases 16 and 23 only set isLoading to false on their activities.
            case 16:
                ((ExampurStyleCourseActivity) this.target).isLoading = false;
                return;
            case 17:
                Exo2Activity exo2Activity = (Exo2Activity) this.target;
                int exoFlag = Exo2Activity.stableFlag;
                Intrinsics.checkNotNullParameter(exo2Activity, "this$0");
                // The try also covers the binding and path checks, so a missing binding or path,
                // or any player error, ends in finish() instead of an exception leaving run.
                try {
                    // The player is built before the view setup so setPlayer below has an instance
                    // to attach.
                    exo2Activity.player = new ExoPlayer.Builder(exo2Activity).build();
                    Exo2Binding exo2Binding = exo2Activity.binding;
                    if (exo2Binding != null) {
                        ((PlayerView) exo2Binding.playerView).setUseController(true);
                        Exo2Binding exo2Binding2 = exo2Activity.binding;
                        if (exo2Binding2 != null) {
                            ((PlayerView) exo2Binding2.playerView).requestFocus();
                            Exo2Binding exo2Binding3 = exo2Activity.binding;
                            if (exo2Binding3 != null) {
                                ((PlayerView) exo2Binding3.playerView).setPlayer(exo2Activity.player);
                                // The string is passed as the user agent of the data source
                                // factory.
                                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(exo2Activity, "DEMO ACADEMY");
                                String path = exo2Activity.path;
                                if (path != null) {
                                    // The local path becomes a file URI, and a progressive source
                                    // with the default extractors reads that single file.
                                    File file = new File(path);
                                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                    ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory);
                                    MediaItem.Builder builder = new MediaItem.Builder();
                                    builder.setUri(Uri.fromFile(file));
                                    ProgressiveMediaSource mediaSource = factory.createMediaSource(builder.build());
                                    ExoPlayer exoPlayer = exo2Activity.player;
                                    Intrinsics.checkNotNull(exoPlayer);
                                    // Order matters: the media source is set before prepare, and
                                    // setPlayWhenReady(true) then starts playback as soon as the
                                    // player is ready.
                                    exoPlayer.setMediaSource(mediaSource);
                                    Player player = exo2Activity.player;
                                    Intrinsics.checkNotNull(player);
                                    player.prepare();
                                    Player player2 = exo2Activity.player;
                                    Intrinsics.checkNotNull(player2);
                                    player2.setPlayWhenReady(true);
                                    Player player3 = exo2Activity.player;
                                    Intrinsics.checkNotNull(player3);
                                    // The activity itself is registered as the player listener, so
                                    // it receives the player's events.
                                    player3.addListener(exo2Activity);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("path");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    // finish() only asks the activity to close; execution carries on to the
                    // spinner setup below.
                    exo2Activity.finish();
                }
                // Playback speed options are put on the spinner whether or not the player setup
                // succeeded.
                List<String> spinnerItems = AppUtils.getPlaybackSpeeds();
                Exo2Binding exo2Binding4 = exo2Activity.binding;
                // This check is outside the try, so a null binding here propagates out of run
                // instead of finishing the activity.
                if (exo2Binding4 != null) {
                    ((MaterialSpinner) exo2Binding4.optionSpinner).setItems(spinnerItems);
                    Exo2Binding exo2Binding5 = exo2Activity.binding;
                    if (exo2Binding5 != null) {
                        ((MaterialSpinner) exo2Binding5.optionSpinner).setOnItemSelectedListener(new SpinnerListener(spinnerItems, exo2Activity, 0));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Cases 18, 20 and 21 each show a dialog field on their activity, with no null check.
            case 18:
                ((PDFDynamicCategoryActivity) this.target).dialog.show();
                return;
            case 19:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity = (PlayerRecordYoutube2Activity) this.target;
                int recordFlag = PlayerRecordYoutube2Activity.stableFlag;
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity, "this$0");
                playerRecordYoutube2Activity.delayElapsed = true;
                return;
            case 20:
                ((PreviousYearsPaperActivity) this.target).dialog.show();
                return;
            case 21:
                ((QuizTestSeriesActivity) this.target).dialog.show();
                return;
            case 22:
                StockTrackerActivity stockTrackerActivity = (StockTrackerActivity) this.target;
                int stockFlag = StockTrackerActivity.stableFlag;
                Intrinsics.checkNotNullParameter(stockTrackerActivity, "this$0");
                stockTrackerActivity.refreshData();
                return;
            case 23:
                ((StreamingActivity) this.target).isLoading = false;
                return;
            case 24:
                TrendingNewsListActivity trendingNewsListActivity = (TrendingNewsListActivity) this.target;
                int newsFlag = TrendingNewsListActivity.stableFlag;
                Intrinsics.checkNotNullParameter(trendingNewsListActivity, "this$0");
                // Drop the trailing loading item, then append the next page of up to 10 items.
                TrendingNewsAdapter newsAdapter = trendingNewsListActivity.getAdapter();
                // The adapter must hold at least the trailing placeholder, because removal uses
                // index getItemCount() - 1.
                newsAdapter.items.remove(newsAdapter.getItemCount() - 1);
                // After the removal, getItemCount() equals the index the placeholder had, so this
                // reports the removed position.
                newsAdapter.notifyItemRemoved(newsAdapter.getItemCount());
                // isLoading is cleared before the new page is appended.
                trendingNewsListActivity.isLoading = false;
                // Example: with 20 items shown after the removal, nextCount is 30. A recyclerList
                // of 45 takes the first branch and adds items 20 to 29; one of 25 takes the last
                // and adds items 20 to 24; one of exactly 30 also takes the last and adds 10
                // items.
                int nextCount = trendingNewsListActivity.getAdapter().getItemCount() + 10;
                // recyclerList holds every item, and the adapter count is how many of them are
                // already shown, so that count is the start index of the next page.
                List<TrendingNew> list = trendingNewsListActivity.recyclerList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                } else if (list.size() > nextCount) {
                    TrendingNewsAdapter newsAdapter2 = trendingNewsListActivity.getAdapter();
                    List<TrendingNew> list2 = trendingNewsListActivity.recyclerList;
                    if (list2 != null) {
                        List<TrendingNew> subList = list2.subList(trendingNewsListActivity.getAdapter().getItemCount(), nextCount);
                        // subList returns a view backed by recyclerList; copying it into a new
                        // ArrayList hands addItems a separate list.
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(subList);
                        newsAdapter2.addItems(arrayList);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                } else {
                    TrendingNewsAdapter newsAdapter3 = trendingNewsListActivity.getAdapter();
                    List<TrendingNew> list3 = trendingNewsListActivity.recyclerList;
                    if (list3 != null) {
                        int start = trendingNewsListActivity.getAdapter().getItemCount();
                        List<TrendingNew> list4 = trendingNewsListActivity.recyclerList;
                        if (list4 != null) {
                            // Takes the rest of recyclerList from the current count; when the
                            // adapter already shows every item, this range is empty.
                            List<TrendingNew> subList2 = list3.subList(start, list4.size());
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(subList2);
                            newsAdapter3.addItems(arrayList2);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
            case 25:
                ((PdfListAdapter.ViewHolder) this.target).binding.actionButton.setEnabled(true);
                return;
            case 26:
                ExamPagerState examPagerState = (ExamPagerState) this.target;
                // Pages are keyed by exam category name, and addedCategories keeps this pass and
                // later runs from adding the same category twice.
                for (CourseCategoryItem courseCategoryItem : examPagerState.courseViewModel.getCourseCategoriesFromCache()) {
                    // Categories named For All and My Courses are skipped in any letter case.
                    if (!courseCategoryItem.getExamCategory().equalsIgnoreCase("For All") && !courseCategoryItem.getExamCategory().equalsIgnoreCase("My Courses")) {
                        boolean contains = examPagerState.addedCategories.contains(courseCategoryItem.getExamCategory());
                        boolean shouldAdd = true;
                        // Example: cached categories For All, SSC and Banking, with SSC already in
                        // addedCategories and Banking holding courses, give a new page for Banking
                        // only; a category whose course list AppUtils.isEmpty reports as empty
                        // gets none.
                        if (contains || AppUtils.isEmpty(examPagerState.courseViewModel.getCategoryCourses(courseCategoryItem.getExamCategory()))) {
                            shouldAdd = false;
                        }
                        if (shouldAdd) {
                            CategoryMap categoryMap = examPagerState.categoryPages;
                            String examCategory = courseCategoryItem.getExamCategory();
                            String examCategory2 = courseCategoryItem.getExamCategory();
                            categoryMap.put(examCategory, new CategoryState(examCategory2));
                            examPagerState.addedCategories.add(courseCategoryItem.getExamCategory());
                        }
                    }
                }
                // pagerAdapter is a static field of ExamPagerState and is notified once, after all
                // new pages are in the map; refreshPager then runs on this instance.
                ExamPagerState.pagerAdapter.notifyDataSetChanged();
                examPagerState.refreshPager();
                return;
            case 27:
                SubjectiveListFragment subjectiveListFragment = (SubjectiveListFragment) this.target;
                int subjectiveFlag = SubjectiveListFragment.stableFlag;
                Intrinsics.checkNotNullParameter(subjectiveListFragment, "this$0");
                // The adapter is checked before the query, so a null recyclerAdapter fails before
                // any network call is made.
                PagingAdapter pagingAdapter = subjectiveListFragment.recyclerAdapter;
                if (pagingAdapter != null) {
                    // Query network time; stays 0 if the request fails.
                    NTPUDPClient ntpClient = new NTPUDPClient();
                    try {
                        // A 5000 ms timeout bounds how long the NTP exchange can block when the
                        // server does not answer.
                        ntpClient.setDefaultTimeout(5000);
                        // This is blocking network I/O, so it has to run off Android's main
                        // thread; on the main thread the platform rejects network calls and the
                        // catch leaves the time at 0.
                        TimeInfo response = app.config.ApiConfig.networkTime(ntpClient);
                        response.computeDetails();
                        // Takes the server's receive timestamp from the reply, as milliseconds
                        // since the Java epoch.
                        long time = response.getMessage().getReceiveTimeStamp().getTime();
                        networkTime = time;
                    } catch (Exception e) {
                    } finally {
                        // close runs whether or not the query succeeded, so the client's socket is
                        // released on every path.
                        ntpClient.close();
                    }
                    // Every exception from the query is swallowed, so this assignment is reached
                    // on every path past the adapter check.
                    pagingAdapter.currentTime = networkTime;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            case 28:
                QuestionListFragment questionListFragment = (QuestionListFragment) this.target;
                int questionFlag = QuestionListFragment.stableFlag;
                Intrinsics.checkNotNullParameter(questionListFragment, "this$0");
                try {
                    // Here the try also wraps the adapter null checks, so their
                    // uninitialized-property errors are caught and logged rather than thrown out
                    // of run.
                    QuestionAdapter questionAdapter = questionListFragment.adapter;
                    if (questionAdapter != null) {
                        // Same placeholder removal as case 24, so the adapter must hold at least
                        // one item.
                        questionAdapter.items.remove(questionAdapter.getItemCount() - 1);
                        questionAdapter.notifyItemRemoved(questionAdapter.getItemCount());
                        questionListFragment.isLoading = false;
                        QuestionAdapter questionAdapter2 = questionListFragment.adapter;
                        if (questionAdapter2 != null) {
                            // Both question lists are paged in step, with the adapter count as the
                            // start index for each. Example: with 10 shown, limit is 20; sizes 30
                            // and 25 add 10 from each list, 30 and 15 add 10 primary only, 15 and
                            // 12 add primary 10 to 14 and secondary 10 to 11, and 15 and 0 add
                            // primary 10 to 14 alone.
                            int limit = questionAdapter2.getItemCount() + 10;
                            if (questionListFragment.primaryQuestions.size() > limit && questionListFragment.secondaryQuestions.size() > limit) {
                                QuestionAdapter questionAdapter3 = questionListFragment.adapter;
                                if (questionAdapter3 != null) {
                                    List<NewTestQuestionCombinedModel> subList3 = questionListFragment.primaryQuestions.subList(questionAdapter3.getItemCount(), limit);
                                    List<NewTestQuestionCombinedModel> list5 = questionListFragment.secondaryQuestions;
                                    QuestionAdapter questionAdapter4 = questionListFragment.adapter;
                                    if (questionAdapter4 != null) {
                                        questionAdapter3.addItems(subList3, list5.subList(questionAdapter4.getItemCount(), limit));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            } else if (questionListFragment.primaryQuestions.size() > limit) {
                                QuestionAdapter questionAdapter5 = questionListFragment.adapter;
                                if (questionAdapter5 != null) {
                                    questionAdapter5.addItems(questionListFragment.primaryQuestions.subList(questionAdapter5.getItemCount(), limit), new ArrayList());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            } else if (!AppUtils.isEmpty(questionListFragment.secondaryQuestions)) {
                                QuestionAdapter questionAdapter6 = questionListFragment.adapter;
                                if (questionAdapter6 != null) {
                                    List<NewTestQuestionCombinedModel> subList4 = questionListFragment.primaryQuestions.subList(questionAdapter6.getItemCount(), questionListFragment.primaryQuestions.size());
                                    List<NewTestQuestionCombinedModel> list6 = questionListFragment.secondaryQuestions;
                                    QuestionAdapter questionAdapter7 = questionListFragment.adapter;
                                    if (questionAdapter7 != null) {
                                        questionAdapter6.addItems(subList4, list6.subList(questionAdapter7.getItemCount(), questionListFragment.secondaryQuestions.size()));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            } else {
                                QuestionAdapter questionAdapter8 = questionListFragment.adapter;
                                if (questionAdapter8 != null) {
                                    questionAdapter8.addItems(questionListFragment.primaryQuestions.subList(questionAdapter8.getItemCount(), questionListFragment.primaryQuestions.size()), new ArrayList());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } catch (Exception e) {
                    // Any exception in this case is passed to AppLogger.logError, and run then
                    // returns normally.
                    AppLogger.logError(e);
                    return;
                }
            default:
                // Same NTP query as case 27, but the result goes into serverTime of a
                // TestSubjectiveAdapter.
                QuizListFragment quizListFragment = (QuizListFragment) this.target;
                int quizFlag = QuizListFragment.stableFlag;
                Intrinsics.checkNotNullParameter(quizListFragment, "this$0");
                TestSubjectiveAdapter testSubjectiveAdapter = quizListFragment.recyclerAdapter;
                if (testSubjectiveAdapter != null) {
                    // Query network time; stays 0 if the request fails.
                    NTPUDPClient ntpClient2 = new NTPUDPClient();
                    try {
                        ntpClient2.setDefaultTimeout(5000);
                        TimeInfo response2 = app.config.ApiConfig.networkTime(ntpClient2);
                        response2.computeDetails();
                        long time2 = response2.getMessage().getReceiveTimeStamp().getTime();
                        networkTime = time2;
                    } catch (Exception e) {
                    } finally {
                        ntpClient2.close();
                    }
                    testSubjectiveAdapter.serverTime = networkTime;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
        }
    }

    /**
     * Stores both arguments without checks; a type with no case of its own runs the default
     * branch, and a target of the wrong class fails only when run casts it.
     */
    public TaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
