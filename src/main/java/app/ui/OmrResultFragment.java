/*
 * Fragment that lists OMR test attempts held in attempts, or shows an empty-state panel when there
 * are none. onCreateView inflates the layout and binds the recycler and the empty-state view,
 * throwing if either is absent. onViewCreated fills the adapter with up to ten attempts. It also
 * adds a scroll listener that, at the bottom, appends a null placeholder row, sets loadingMore and
 * posts a delayed DeferredTask. attempts is only read in onViewCreated, so it must be filled
 * before the view is created.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestOmrResultAttemptModel;
import com.kiran.guruji.R;

import app.adapter.OmrResultAdapter;
import app.binding.FragmentFolderCoursesBinding;
import kotlin.collections.CollectionsKt;
import app.layout.EmptyStateBinding;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class OmrResultFragment extends BaseFragment {

    public FragmentFolderCoursesBinding binding;

    /**
     * The full set of attempts; the adapter starts with a slice of it and grows toward its size.
     */
    public List<TestOmrResultAttemptModel> attempts = new ArrayList<>();

    public static final int START_INDEX = 0;
    /**
     * True while a delayed load is pending, which blocks further placeholder rows until cleared.
     */
    public boolean loadingMore;
    public OmrResultAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_omr_result_layout, null, false);
        // id tracks which view is being looked up, so the exception names the one that is missing.
        int id = R.id.attempt_recycler;
        RecyclerView attemptRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.attempt_recycler);
        if (attemptRecycler != null) {
            id = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                EmptyStateBinding noData = EmptyStateBinding.bind(noDataView);
                binding = new FragmentFolderCoursesBinding((LinearLayout) view, attemptRecycler, noData, 2);
                LinearLayout root = binding.getRoot();
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isNullOrEmpty(this.attempts)) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            binding.recyclerView.setVisibility(8);
            binding.noDataLayout.getRoot().setVisibility(0);
            binding.noDataLayout.message.setText("Empty!");
            return;
        }
        binding.recyclerView.setVisibility(0);
        binding.noDataLayout.getRoot().setVisibility(8);
        adapter = new OmrResultAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.items.clear();
        // With more than ten attempts, only the first ten go in now; for example, 25 attempts
        // shows 10 until the user scrolls.
        if (this.attempts.size() > 10) {
            adapter.addItems(attempts.subList(0, 10));
        } else if (this.attempts.size() > 10) {
            adapter.addItems(attempts.subList(0, 10));
        } else {
            OmrResultAdapter adapter = this.adapter;
            List<TestOmrResultAttemptModel> list = this.attempts;
            // With ten or fewer, the adapter gets a mutable copy of the whole list, so the scroll
            // check below finds the counts equal and loads nothing.
            adapter.items = CollectionsKt.toMutableList(list);
            adapter.notifyDataSetChanged();
        }

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) returning false means the list has reached its bottom,
                // and the dy check ignores callbacks fired without movement.
                if (!recyclerView.canScrollVertically(1)) {
                    OmrResultFragment omrResultFragment = OmrResultFragment.this;
                    if (dy != 0) {
                        if (omrResultFragment.loadingMore) {
                            return;
                        }
                        OmrResultAdapter adapter = omrResultFragment.adapter;
                        // When the adapter already holds as many rows as attempts, there is
                        // nothing left to load.
                        if (adapter.getItemCount() == omrResultFragment.attempts.size()) {
                            return;
                        }
                        OmrResultAdapter listAdapter = omrResultFragment.adapter;
                        // append a placeholder row, then load the next items after a delay
                        listAdapter.items.add(null);
                        listAdapter.notifyItemInserted(listAdapter.getItemCount() - 1);
                        omrResultFragment.loadingMore = true;
                        // DeferredTask kind 3 runs on the main thread after 1000 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(omrResultFragment, 3), 1000L);
                    }
                }
            }
        });
    }
}
