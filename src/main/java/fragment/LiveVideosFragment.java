/*
 * Shows a course's live and upcoming classes and plays one on request. onCreateView builds the
 * list, reads the course id and asks NavigationLiveClassViewModel for the classes, with this
 * fragment as the Consumer that receives them in accept. Playing goes through the adapter's
 * LiveStreamLauncher: loadVideoLinks asks VimeoVideoViewModel for links, playVideo takes the first
 * one and opens the streaming screen, and setLoading mirrors that fetch on the refresh spinner.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.List;
import java.util.function.Consumer;

import app.adapter.LiveVideoAdapter;
import app.listener.RecordListener;
import app.listener.VimeoVideoListener;
import app.ui.BaseFragment;
import app.ui2.LiveStreamLauncher;

/** A course's live and upcoming classes (argument "courseid"), with pull-to-refresh. */
public class LiveVideosFragment extends BaseFragment implements Consumer<List<AllRecordModel>>, VimeoVideoListener, RecordListener {
    public static int flag;
    public String courseId;
    public NavigationLiveClassViewModel viewModel;
    public LiveVideoAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, container, false);
        // This is null when the fragment has no arguments, and it is passed on as is to the view
        // model.
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        adapter = new LiveVideoAdapter(requireContext(), new LiveStreamLauncher(requireContext(), this));
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 19));
        viewModel.getLiveAndUpcomingVideos(courseId, this);
        return view;
    }

    public void resetList() {
        // Empties the list the adapter draws from, which is needed before a reload because accept
        // appends rather than replaces.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    /** The classes arrived. */
    @Override
    public void accept(List<AllRecordModel> classes) {
        swipeRefresh.setRefreshing(false);
        // Appends; without a prior resetList, a second delivery would list the same classes twice.
        adapter.items.addAll(classes);
        adapter.notifyDataSetChanged();
        // Checked on the adapter's whole list after appending, so the empty text shows only when
        // nothing has arrived since the last reset.
        noData.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadVideoLinks(AllRecordModel record) {
        new ViewModelProvider(this).get(VimeoVideoViewModel.class).fetchVideoLinks(this, record, true);
    }

    @Override
    public void playVideo(AllRecordModel record, List<Progressive> progressiveList) {
        // Only the first progressive link is used, so the list must hold at least one entry or
        // get(0) throws IndexOutOfBoundsException.
        record.setCurrentUrl(progressiveList.get(0).getUrl());
        adapter.launcher.openStreamingActivity(record);
    }

    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        swipeRefresh.setRefreshing(isLoading);
    }
}
