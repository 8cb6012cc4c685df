/*
 * Shows the classes list in a RecyclerView through FreeClassAdapter, with this fragment as the
 * adapter's video and record listener. Only playVideo does any work. It stores the chosen record,
 * with its first file's URL, in the activity-scoped VideoRecordViewModel and then starts
 * StreamingActivity. The other listener callbacks do nothing.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FreeClassAdapter;
import app.listener.RecordListener;
import app.listener.VimeoVideoListener;

/** The free classes of an exam: a class plays its video (Vimeo ones here, others on YouTube) or opens its PDF. */
public class FreeClassFragment extends BaseFragment implements VimeoVideoListener, RecordListener {
    public VimeoVideoViewModel viewModel;
    /**
     * The adapter is given this same list object, so rows and the no-data check both read it.
     */
    public final List<FreeClassModel> classes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        // Scoped to the fragment, so it lives exactly as long as this fragment does.
        viewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(new FreeClassAdapter(requireContext(), classes, this));
        // Visibility is decided once, from the list's size when the view is made; it does not
        // follow later changes to classes.
        view.findViewById(R.id.no_data).setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void loadVideoLinks(AllRecordModel record) {
    }

    /** Plays the class's first video file. */
    @Override
    public void playVideo(AllRecordModel record, List<Progressive> files) {
        // files must hold at least one entry, otherwise get(0) throws IndexOutOfBoundsException.
        record.setCurrentUrl(files.get(0).getUrl());
        // Set before startActivity, so the record is already in the activity-scoped model when the
        // streaming screen starts.
        new ViewModelProvider(requireActivity()).get(VideoRecordViewModel.class).setSelectedRecordVideo(record);
        startActivity(new Intent(requireContext(), StreamingActivity.class));
    }

    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
    }

    @Override
    public void setLoading(boolean isLoading) {
    }
}
