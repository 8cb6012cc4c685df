/*
 * Lists a course's free recorded content and serves as the callback target for the view models and
 * adapter behind that list. onCreateView reads the course id, purchase state and folder flag from
 * the arguments, and onViewCreated creates the view models and requests the free content. The
 * results come back through showRecords, setLoading, showError or setRefreshing. Each record's
 * is_played flag comes from a JSON map in shared preferences, keyed differently for folder
 * courses, and is applied again on every resume. Record and test taps from the adapter come back
 * here and are passed to a view model or open the test, web view or streaming activity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.Request;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestUiTypes;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.RecentClassesAdapter;
import app.binding.CourseHomeBinding;
import app.ui.listeners.MultiActionClickListener;
import app.ui2.AppConfig;
import app.util.AppUtils;
import app.util.UserRepository;
import logging.AppLogger;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import app.callback.RecordedSubjectCallback;
import app.listener.RecordListener;
import app.callback.StudyItemsListener;
import app.callback.TestActionListener;
import app.callback.ConceptListener;
import app.listener.VideoDetailsListener;
import app.listener.HlsLinksListener;

public class TeacherFragment
        extends BaseFragment
        implements RecordedSubjectCallback,
        RecentClassesAdapter.RecordClickListener,
        StudyItemsListener,
        RecordListener,
        TestActionListener,
        ConceptListener {

    public RecordedViewModel recordedViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    public Dialog progressDialog;
    public Context context;
    public String courseId;
    public VideoRecordViewModel videoRecordViewModel;
    /**
     * Read with getBoolean in onCreateView, so it is never null afterwards. It picks the
     * preference key and key format for played status, and it is passed on to content and
     * video-detail requests.
     */
    public Boolean isFolderCourse;
    public String isPurchased;
    /**
     * Holds the full, unfiltered list from the last successful showRecords so that onResume can
     * apply played status again. It shares its record objects with the list the adapter shows.
     */
    public ArrayList recordList;

    /**
     * Always this fragment once onViewCreated has run; onTestTitleSelected passes it to the quiz
     * view model.
     */
    public TeacherFragment selfFragment;

    public RecentClassesAdapter recordAdapter;
    /**
     * The adapter reports its selected position here, and onResume hands the value back to the
     * adapter.
     */
    public int selectedPosition = 0;
    public VideoQuizViewModel videoQuizViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * When true, showRecords drops records whose date and time fails the format check.
     */
    public boolean filterByDate = AppConfig.isHideScheduledVideos();
    public CourseHomeBinding binding;
    public String buttonLabel = AppConfig.buyNowText();
    public FragmentActivity hostActivity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must contain "courseid", "isPurchased" and "isFolderCourse"; the first two
        // are kept as strings.
        Bundle args = getArguments();
        this.courseId = args.getString("courseid");
        this.isPurchased = args.getString("isPurchased");
        this.isFolderCourse = args.getBoolean("isFolderCourse");
        View root = getLayoutInflater().inflate(R.layout.demo_fragment_layout, container, false);
        // id always holds the view being looked up next, so if a lookup returns null the exception
        // names that missing view. For example, if the recycler is absent, id is R.id.recycler
        // when the exception is thrown.
        int id = R.id.floating_buy;
        View floatingBuy = ViewBindings.findChildViewById(root, R.id.floating_buy);
        if (floatingBuy != null) {
            id = R.id.no_data_text;
            View noDataView = ViewBindings.findChildViewById(root, R.id.no_data_text);
            if (noDataView != null) {
                id = R.id.no_internet_text;
                View noInternetView = ViewBindings.findChildViewById(root, R.id.no_internet_text);
                if (noInternetView != null) {
                    id = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler);
                    if (recyclerView != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipe_refresh);
                        if (swipeRefreshLayout != null) {
                            id = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                            if (textView != null) {
                                this.binding = new CourseHomeBinding((RelativeLayout) root, (Button) floatingBuy, (TextView) noDataView, (TextView) noInternetView, recyclerView, swipeRefreshLayout, textView);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is missing from demo_fragment_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // hostActivity is kept for later callbacks such as openTest, showRecords and the
        // played-status helpers, which use it as the Intent context or preference source.
        this.hostActivity = requireActivity();
        this.selfFragment = this;

        binding.recyclerView.setHasFixedSize(true);
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(this);
        recordedViewModel = provider.get(RecordedViewModel.class);

        androidx.lifecycle.ViewModelProvider provider2 = new androidx.lifecycle.ViewModelProvider(this);
        vimeoViewModel = provider2.get(VimeoVideoViewModel.class);

        androidx.lifecycle.ViewModelProvider provider3 = new androidx.lifecycle.ViewModelProvider(this);
        videoRecordViewModel = provider3.get(VideoRecordViewModel.class);

        androidx.lifecycle.ViewModelProvider provider4 = new androidx.lifecycle.ViewModelProvider(this);
        videoQuizViewModel = provider4.get(VideoQuizViewModel.class);

        androidx.lifecycle.ViewModelProvider provider5 = new androidx.lifecycle.ViewModelProvider(this);
        testSeriesViewModel = provider5.get(TestSeriesViewModel.class);

        // A three-column grid is set first, but showRecords replaces it with a linear layout once
        // records arrive.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        // context is set in onAttach and again here, and cleared in onDestroyView, so this must
        // run while the fragment is attached.
        this.context = requireContext();
        // The progress dialog has to exist before the content request below, because showRecords
        // passes it to the adapter.
        progressDialog = new Dialog(context);
        // Until a result arrives, only the "please wait" text is visible: the list, title and
        // no-internet text are gone.
        binding.noDataText.setText(requireActivity().getResources().getString(R.string.please_wait_));
        binding.noInternetText.setVisibility(8);
        binding.recyclerView.setVisibility(8);
        binding.titleText.setVisibility(8);
        binding.noDataText.setVisibility(0);
        // This fragment is passed as the listener, so results come back through showRecords,
        // setLoading, showError and setRefreshing. The binding and view models must therefore be
        // set up first.
        recordedViewModel.getFreeContent(courseId, this, isFolderCourse);

        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 17));
        
        StudyPassDataModel studyPassData = AppUtils.getStudyPassData();
        // The buy button is visible only when AppUtils has no study pass data.
        binding.floatingBuyButton.setVisibility(studyPassData == null ? 0 : 8);
        // If the configured label contains "interested" (a case-sensitive check), the button reads
        // "Join"; otherwise it shows the label as configured.
        binding.floatingBuyButton.setText(buttonLabel.contains("interested") ? "Join" : buttonLabel);
        
        binding.floatingBuyButton.setOnClickListener(new MultiActionClickListener(this, 29));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // recordAdapter stays null until showRecords has received a non-empty list, so nothing is
        // applied before the first load.
        if (recordAdapter != null) {
            // Played status is read again from preferences so that videos watched since the last
            // load show as played. The records are shared with the adapter's list, so it sees the
            // change.
            if (isFolderCourse)
                applyFolderPlayedStatus(this.recordList);
            else applyPlayedStatus(this.recordList);
            recordAdapter.setSelectedPosition(selectedPosition);
        }
    }

    @Override
    public void selectRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    @Override
    public boolean isScreenshotBlocked() {
        // Reads the current window flags of the host activity to test for FLAG_SECURE.
        int flags = hostActivity.getWindow().getAttributes().flags;
        // Returns true only when the ACTIVATE_SCREENSHOT preference is false or absent and the
        // window does not have FLAG_SECURE set.
        return !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void openTest(TestTitleModel testTitleModel) {
        // The chosen test title is stored on the view model before any activity opens, so the
        // opened screen can read it from there.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        hideProgress();
        TestUiTypes testUiType = TestUiTypes.DEFAULT;
        String uiType = testTitleModel.getUiType();
        // A non-empty ui type that matches none of the known types opens in the web view
        boolean useWebView = false;
        // An empty ui type keeps useWebView false. A non-empty one starts as true and becomes
        // false only if some TestUiTypes value matches it. For example, "abc" matches nothing and
        // opens the web view.
        if (!AppUtils.isEmpty(uiType)) {
            useWebView = true;
            for (TestUiTypes testUiTypes : TestUiTypes.values()) {
                // The match ignores case, so a stored value in any letter case matches its
                // TestUiTypes entry.
                if (StringsKt.equals(testUiTypes.getValue(), uiType, true)) {
                    useWebView = false;
                    break;
                }
            }
        }
        Intent intent;
        if (useWebView) {
            intent = new Intent(hostActivity, WebViewActivity.class);
            String baseUrl = AppUtils.getWebBaseUrl();
            String id = testTitleModel.getTestSeriesId();
            String testid = testTitleModel.getId();
            String uiType2 = testTitleModel.getUiType();
            String userId = UserRepository.getInstance().getUserId();
            String token = UserRepository.getInstance().getToken();
            // The web page gets the test series id, test id, ui type, user id, token and API base
            // URL as query parameters appended to the web base URL.
            intent.putExtra("url", (baseUrl + "test-attempt?testSeriesId=" + id + "&testId=" + testid + "&uiType=" + uiType2 + "&userId=" + userId + "&token=" + token + "&baseUrl=" + AppUtils.getBaseUrl()));
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);

            intent.putExtra("goBack", true);
        } else if ("1".equals(testTitleModel.getShowSectionSelector()) && testSeriesViewModel.getTestMode() == 1) {
            intent = new Intent(hostActivity, TestSectionActivity.class);

        } else {
            intent = new Intent(hostActivity, TestActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void openStreaming(AllRecordModel record, List<Progressive> progressiveList) {
        AppLogger.log(progressiveList.toString());
        // Only the first progressive entry is used as the playback URL, so the list must have at
        // least one entry; an empty list throws here.
        record.setCurrentUrl(progressiveList.get(0).getUrl());
        // The record is stored on the view model before StreamingActivity starts, so that activity
        // can read it from there.
        selectRecord(record);
        startActivity(new Intent(context, StreamingActivity.class));
    }

    @Override
    public void fetchTestByTitle(String titleId, boolean imageClickNext) {
        videoQuizViewModel.fetchTestByTitleId(this, titleId, imageClickNext);
    }

    @Override
    public void fetchVideoLinks(AllRecordModel record) {
        vimeoViewModel.fetchVideoLinks(this, record, false);
    }

    @Override
    public void onRequestRecord(AllRecordModel record, Request request) {

    }

    @Override
    public TestPaperModel findTestPaper(String title) {
        return null;
    }

    @Override
    public void onTestTitleExtra(TestTitleModel testTitleModel, boolean imageClickNext) {

    }

    @Override
    public void onTestTitleSelected(TestTitleModel testTitleModel, boolean imageClickNext) {
        // selfFragment is passed here, so this must run after onViewCreated has set it.
        videoQuizViewModel.setTestTitleClick(this.selfFragment, testTitleModel, isPurchased, imageClickNext);
    }

    @Override
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void fetchHlsLinks(String recordId, HlsLinksListener callback) {
        videoRecordViewModel.getHlsLinks(recordId, callback, this);
    }

    @Override
    public void fetchVideoDetails(VideoDetailsListener callback, String videoId, String ytFlag, String recordId) {
        videoRecordViewModel.getVideoDetailsById(callback, videoId, ytFlag, recordId, isFolderCourse);
    }

    @Override
    public void updateVideoViews(String msg, int status) {

    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> topics) {

    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> concepts) {

    }

    @Override
    public void onQuizTitleClick(QuizTitleModel quizTitleModel) {

    }

    @Override
    public boolean onCheckAccess(String recordId) {
        return false;
    }

    @Override
    public void onStudyItemsLoaded(List<MyCourseStudyModel> items) {

    }

    @Override
    public void onRecordsExtra(List<AllRecordModel> records) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Maps the loading state onto the base fragment's progress show and hide methods.
        if (isLoading)
            showProgress();
        else hideProgress();
    }

    @Override
    public void showRecords(List<AllRecordModel> records) {
        // A null or empty list skips adapter creation and shows the "no data" text instead.
        if (!AppUtils.isListEmpty(records)) {
            // A fresh copy is kept so that onResume can apply played status again later, even if
            // the caller reuses its list.
            this.recordList = new ArrayList();
            this.recordList.addAll(records);
            // Played status is applied before filtering, so the filtered list shares the
            // already-updated records.
            if (isFolderCourse)
                applyFolderPlayedStatus(records);
            else applyPlayedStatus(records);
            List<AllRecordModel> recordModels = records;
            // Each record is logged and kept only when AppUtils.isDateInFormat accepts its date
            // and time against "dd-MM-yyyy hh:mm aa". A list where no record passes gives an empty
            // adapter, not the "no data" text.
            if (filterByDate) {
                recordModels = new ArrayList();
                for (AllRecordModel recordModel : records) {
                    AppLogger.log(recordModel.toString());
                    if (AppUtils.isDateInFormat(recordModel.getDateAndTime(), "dd-MM-yyyy hh:mm aa"))
                        recordModels.add(recordModel);
                }
            }
            FragmentActivity activity = this.hostActivity;
            // The adapter receives the filtered list and the progress dialog, and this fragment
            // serves as three of its listeners.
            recordAdapter = new RecentClassesAdapter(activity, recordModels, progressDialog, "0", this, this, this, isFolderCourse);
            binding.recyclerView.setAdapter(recordAdapter);
            // The adapter is attached even if the activity is finishing, but the layout change,
            // refresh and visibility switch happen only while it is still running.
            if (!this.hostActivity.isFinishing()) {
                // This linear layout replaces the three-column grid set in onViewCreated.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                recordAdapter.refresh();
                binding.noDataText.setVisibility(8);
                binding.titleText.setVisibility(8);
                binding.recyclerView.setVisibility(0);
            }
        } else {
            binding.noDataText.setText(getResources().getString(R.string.no_data_available));
            binding.noDataText.setVisibility(0);
            binding.titleText.setVisibility(8);
            binding.recyclerView.setVisibility(8);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showError(String error) {
        // Stops the pull-to-refresh spinner and shows the error text in the title view, hiding the
        // list and both other messages.
        binding.swipeRefresh.setRefreshing(false);
        binding.titleText.setText(error);
        binding.noDataText.setVisibility(8);
        binding.titleText.setVisibility(0);
        binding.noInternetText.setVisibility(8);
        binding.recyclerView.setVisibility(8);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        binding.swipeRefresh.setRefreshing(isRefreshing);
    }

    @Override
    public void onDestroyView() {
        // context stays null until the next onAttach or onViewCreated. onViewCreated sets it again
        // before building the progress dialog.
        this.context = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Marks each record played ("1") or not ("0") by looking up its id alone in the JSON map
     * stored under FOLDER_PLAYED_VIDEO.
     */
    public final void applyFolderPlayedStatus(List<AllRecordModel> allRecordModelList) {
        SharedPreferences preferences = AppUtils.getPreferences(hostActivity);
        String playedVideo = preferences.getString("FOLDER_PLAYED_VIDEO", "");
        // With the default "" Gson returns null, so an unset preference marks every record "0"
        // through the null check below.
        HashMap<String, String> playedHashMap = new Gson().fromJson(playedVideo, new FolderPlayedVideosTypeToken().getType());

        for (AllRecordModel recordModel : allRecordModelList) {

            String key = recordModel.getId();

            // Only the presence of the key counts; the map's values are never read.
            if (playedHashMap != null && playedHashMap.containsKey(key)) {
                recordModel.setIs_played("1");
            } else {
                recordModel.setIs_played("0");
            }
        }
    }

    /**
     * Works like applyFolderPlayedStatus, but reads PLAYED_VIDEO and uses a compound key.
     */
    public final void applyPlayedStatus(List<AllRecordModel> allRecordModelList) {
        SharedPreferences preferences = AppUtils.getPreferences(hostActivity);
        String playedVideo = preferences.getString("PLAYED_VIDEO", "");
        HashMap<String, String> playedHashMap = new Gson().fromJson(playedVideo, new PlayedVideosTypeToken().getType());

        for (AllRecordModel recordModel : allRecordModelList) {

            // The key joins the id and the YouTube flag with an underscore. For example, id "42"
            // with flag "1" gives "42_1", so the same id under a different flag counts as a
            // separate video.
            String key = recordModel.getId() + "_" + recordModel.getYtFlag();

            if (playedHashMap != null && playedHashMap.containsKey(key)) {
                recordModel.setIs_played("1");
            } else {
                recordModel.setIs_played("0");
            }
        }
    }
}
