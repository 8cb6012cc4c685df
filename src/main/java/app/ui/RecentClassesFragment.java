/*
 * Lists recently recorded classes with endless scrolling and plays them. The first page is
 * requested from RecordedViewModel with this fragment as listener, and answers come back through
 * showRecentClasses. That method marks played rows from the PLAYED_VIDEO preference and appends
 * them. Scrolling to the bottom adds a null loading row, sets isLoadingMore and asks for more; the
 * next answer removes that row and clears the flag. Row actions from the adapter are forwarded to
 * the quiz, record and Vimeo view models, and playVideo selects the record before opening
 * StreamingActivity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RecentClassesAdapter;
import app.binding.RecentClassesBinding;
import app.layout.DialogLayoutBinding;
import app.listener.HlsLinksListener;
import app.listener.RecentClassesListener;
import app.listener.RecordListener;
import app.listener.VideoDetailsListener;
import app.listener.VideoQuizListener;
import app.listener.VideoViewsListener;
import app.listener.VimeoVideoListener;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.Request;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as listener both for record loads and for the adapter's row callbacks, which is why the
 * same instance is passed to the adapter three times.
 */
public final class RecentClassesFragment extends BaseFragment implements RecentClassesListener, RecentClassesAdapter.ClickListener, VideoQuizListener, RecordListener, VideoViewsListener, VimeoVideoListener {

    /**
     * Last list received in showRecentClasses; it stays null until the first answer, so onResume
     * leaves the list alone before then.
     */
    public List<? extends AllRecordModel> records;
    public RecentClassesBinding binding;
    public RecordedViewModel recordedViewModel;
    public RecentClassesAdapter adapter;
    public FragmentActivity activity;
    /**
     * True from the moment a loading row is appended until the next answer arrives, so repeated
     * scroll events send only one request.
     */
    public boolean isLoadingMore;
    /**
     * Offset sent for the first load, before any rows exist.
     */
    public static final int DEFAULT_PAGE = 0;

    public VideoQuizViewModel videoQuizViewModel;
    public Dialog dialog;
    public VideoRecordViewModel videoRecordViewModel;
    public VimeoVideoViewModel vimeoVideoViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_classes, null, false);
        // id tracks the lookup in progress, so the exception names the first missing view.
        int id = R.id.no_data_layout;
        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataLayout != null) {
            id = R.id.no_live_course_image;
            ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
            if (noLiveCourseImage != null) {
                id = R.id.no_network;
                View noNetwork = ViewBindings.findChildViewById(view, R.id.no_network);
                if (noNetwork != null) {
                    // The no_network view is an included layout, bound on its own as a
                    // DialogLayoutBinding.
                    DialogLayoutBinding noNetworkBinding = DialogLayoutBinding.bind(noNetwork);
                    id = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new RecentClassesBinding(root, noDataLayout, noLiveCourseImage, noNetworkBinding,
                                    recycler, swipeRefresh, 0);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = requireActivity();
        // All four view models are scoped to this fragment through ViewModelProvider(this).
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        dialog = new Dialog(context);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list; rows arrive only through addItems in showRecentClasses.
        adapter = new RecentClassesAdapter(activity, new ArrayList<>(), dialog, "1", this, this, this, false);
        binding.recycler.setAdapter(adapter);

        // The first load uses offset 0, and its answer returns through this fragment's listener
        // methods.
        recordedViewModel.getRecentClasses(this, DEFAULT_PAGE);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this, 12));

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // isLoadingMore blocks a second request while one is pending, since onScrolled
                // fires many times at the bottom.
                if (AppUtils.isAtBottom(binding.recycler) && !isLoadingMore) {
                    // A null entry is the loading row; it must be appended before the count is
                    // read below.
                    adapter.items.add(null);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    isLoadingMore = true;
                    // The offset is the number of real rows: e.g. 20 loaded rows plus the null row
                    // give a count of 21, so 20 is sent.
                    recordedViewModel.getRecentClasses(RecentClassesFragment.this, adapter.getItemCount() - 1);
                }
            }
        });
    }

    // shows the played state of the last loaded rows again
    @Override
    public void onResume() {
        // runs Fragment's own onResume first
        super.onResume();
        if (records != null) {
            binding.swipeRefresh.setRefreshing(false);
            // Same empty rule as showRecentClasses: the empty state shows only when both the kept
            // list and the adapter have no rows.
            if (AppUtils.isListEmpty(records) && adapter.getItemCount() == 0) {
                showEmptyState();
                return;
            }
            binding.recycler.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            // Clears a loading row left from a pending request and allows the next request.
            if(adapter.getItemCount()!=0){
                adapter.removeLoadingItem();
                isLoadingMore = false;
            }
            // The rows are already in the adapter, so only their played flags are refreshed and rebound.
            markPlayedVideos(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRecentClasses(List<? extends AllRecordModel> list) {
        // Kept so that onResume can show the same list again.
        records = list;
        // Any answer ends a pull-to-refresh spinner.
        binding.swipeRefresh.setRefreshing(false);
        // An empty later page leaves the rows already shown in place; the empty state appears only
        // when nothing has been loaded.
        if (AppUtils.isListEmpty(list) && adapter.getItemCount() == 0) {
            showEmptyState();
            return;
        }
        binding.recycler.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.GONE);
        // With rows present, the loading row added by the scroll listener, if any, is removed, and
        // clearing the flag lets the next bottom scroll request more.
        if(adapter.getItemCount()!=0){
            adapter.removeLoadingItem();
            isLoadingMore = false;
        }
        // Flags are set before the rows are added, so the rows bind with the right played state.
        markPlayedVideos(list);
        // The raw cast lets the wildcard list pass to addItems; rows are appended, not replaced.
        adapter.addItems((List)list);
    }

    @Override
    public void showEmptyState() {
        binding.recycler.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean canCaptureScreen() {
        // True only when the ACTIVATE_SCREENSHOT preference is false or missing and the window
        // lacks flag bit 8192; either condition alone blocks capture.
        return !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (this.activity.getWindow().getAttributes().flags & 8192) == 0;
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(context, VideoQuizAttemptActivity.class);
        // The model travels to the quiz activity as an extra under the key quizTitleModel.
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void selectRecord(AllRecordModel video) {
        // playVideo calls this just before opening StreamingActivity.
        videoRecordViewModel.setSelectedRecordVideo(video);
    }

    @Override
    public void fetchQuiz(String videoId) {
        // Results go back through this fragment, which is passed as the listener.
        videoQuizViewModel.fetchQuizByTitleId(this, videoId);
    }

    @Override
    public void updateVideoViews(String videoId, int views) {
        videoRecordViewModel.updateVideoViews(this, videoId, views);
    }

    @Override
    public void loadHlsLinks(String videoUrl, HlsLinksListener callback) {
        videoRecordViewModel.getHlsLinks(videoUrl, callback, this);
    }

    @Override
    public void loadVideoDetails(VideoDetailsListener callback, String videoUrl, String title, String videoType) {
        videoRecordViewModel.getVideoDetailsById(callback, videoUrl, title, videoType, false);
    }

    @Override
    public TestPaperModel getTestPaper(String str) {
        // Returns null for every id.
        return null;
    }

    @Override
    public void loadVideoLinks(AllRecordModel vimeoVideoUrl) {
        vimeoVideoViewModel.fetchVideoLinks(this, vimeoVideoUrl, false);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading)
            showProgress();
        else
            dismissProgress();
    }

    /**
     * The test-title, toggle, record-request and position callbacks below do nothing on this
     * screen.
     */
    @Override
    public void onTestTitleChecked(TestTitleModel testTitleModel, boolean isChecked) {
    }

    @Override
    public void onTestTitleClicked(TestTitleModel testTitleModel) {

    }

    @Override
    public void onTestTitleUpdated(TestTitleModel testTitleModel, boolean isChecked) {
    }

    @Override
    public void onItemToggled(String itemId, boolean isChecked) {
    }

    @Override
    public void onRecordRequested(AllRecordModel instanceModel, Request request) {
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void playVideo(AllRecordModel allRecordModel, List<Progressive> list) {
        // Plays the first progressive link; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        allRecordModel.setCurrentUrl(list.get(0).getUrl());
        // The image is the thumbnail when it is not blank, otherwise the file link passed through
        // convertUrl twice.
        allRecordModel.setImageUrl(!AppUtils.isBlank(allRecordModel.getThumbnail()) ? allRecordModel.getThumbnail() : AppUtils.convertUrl(AppUtils.convertUrl(allRecordModel.getFileLink())));
        selectRecord(allRecordModel);
        startActivity(new Intent(context, StreamingActivity.class));
    }

    public void markPlayedVideos(List<? extends AllRecordModel> list) {
        Gson gson = new Gson();
        // The PLAYED_VIDEO preference holds a JSON object keyed by record id; when nothing is
        // stored, the default is an empty string and the map can come back null.
        HashMap map = (HashMap) gson.fromJson(AppUtils.getSharedPreferences(activity).getString("PLAYED_VIDEO", ""), new PlayedVideoMapType().getType());
        for (AllRecordModel allRecordModel : list) {
            // Example: a stored map with key v7 marks the record with id v7 as "1"; every other
            // record, and all records when the map is null, get "0", so stale flags are
            // overwritten.
            if (map != null && map.containsKey(allRecordModel.getId()))
                allRecordModel.setIs_played("1");
            else
                allRecordModel.setIs_played("0");
        }
    }

    @Override
    public boolean canOpen(String testId) {
        // Returns false for every test id.
        return false;
    }

    /**
     * The subclass keeps HashMap<String, String> available at runtime so Gson can build the map
     * despite type erasure.
     */
    private static class PlayedVideoMapType extends TypeToken<HashMap<String, String>> {
    }
}
