/*
 * Shows the PDF notes of one subject as a list loaded page by page from PDFNotesDynamicViewModel.
 * onCreateView binds the views, fires the first request, and adds a scroll listener that asks for
 * the next page, using the current item count as the offset. Swipe-to-refresh goes through a
 * CallbackDispatcher. The view model answers through the PdfNotesListener methods: onNotesLoaded
 * appends pages and stops the refresh indicator, showEmptyState swaps the list for the no-data
 * layout, and setLoading drives the progress bar. subjectId survives recreation through the saved
 * instance state.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;

import java.util.List;
import java.util.Objects;

import app.adapter.PdfNotesAdapter;
import app.binding.FragmentPdfNotesBinding;
import app.listeners.PdfNotesListener;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

public class PdfNotesFragment extends BaseFragment implements PdfNotesListener {

    /**
     * Set in onCreateView. The callbacks below dereference it, so they must not arrive before the
     * view exists.
     */
    public FragmentPdfNotesBinding binding;
    public PDFNotesDynamicViewModel viewModel;
    public PdfNotesAdapter adapter;
    /**
     * The no-argument constructor leaves this as "". Android recreates fragments through that
     * constructor, so a recreated instance takes subjectId back from its saved instance state.
     */
    public String subjectId = "";

    public PdfNotesFragment() {
    }

    /**
     * Used when the fragment is first created; onSaveInstanceState then keeps the value.
     */
    public PdfNotesFragment(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreateView.
        outState.putString("subjectId", subjectId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before the first request below, which sends subjectId.
        if (savedInstanceState != null) {
            subjectId = savedInstanceState.getString("subjectId", subjectId);
        }
        View view = inflater.inflate(R.layout.fragment_pdf_notes_dynamic, container, false);
        // id tracks the view being checked, so the exception names the first one missing.
        int id = R.id.no_data_layout;
        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataLayout != null) {
            id = R.id.no_live_course_image;
            ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
            if (noDataImage != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            // Built only once every required child has been found.
                            binding = new FragmentPdfNotesBinding((FrameLayout) view, noDataLayout, noDataImage, progressBar, recyclerView, swipeRefresh);

                            // Scoped to this fragment, so the view model outlives a single view of
                            // it.
                            viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            ((RecyclerView) binding.recyclerView).setLayoutManager(linearLayoutManager);
                            // Starts empty; pages are added through onNotesLoaded.
                            adapter = new PdfNotesAdapter(getActivity());
                            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                            // The first request passes 0 as the third argument. Scroll-triggered
                            // requests pass adapter.getItemCount() instead.
                            viewModel.getPDFNotesDynamicList(this, subjectId, 0);

                            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(this, 28));

                            // Load the next page when the last item is fully shown
                            ((RecyclerView) binding.recyclerView).addOnScrollListener(
                                    new RecyclerView.OnScrollListener() {
                                        @Override
                                        public final void onScrolled(RecyclerView rv, int dx, int dy) {
                                            boolean z;
                                            // This is the same view as rv, since the listener is
                                            // added to binding.recyclerView.
                                            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                                            // No request is made while getItemCount() is 0.
                                            if (recyclerView.getAdapter().getItemCount() != 0) {
                                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                                Objects.requireNonNull(layoutManager);
                                                int lastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                                                // A load is triggered only when lastPosition equals
                                                // getItemCount() minus one. A lastPosition of -1 never triggers
                                                // one.
                                                z = lastPosition != -1 && lastPosition == recyclerView.getAdapter().getItemCount() - 1;
                                            } else {
                                                z = false;
                                            }
                                            // Each scroll event that meets the condition sends a
                                            // request. For example, with 10 items and position 9
                                            // fully visible, the request passes offset 10.
                                            if (z) {
                                                PdfNotesFragment fragment = PdfNotesFragment.this;
                                                fragment.viewModel.getPDFNotesDynamicList(fragment, fragment.subjectId, fragment.adapter.getItemCount());
                                            }
                                        }

                                        @Override
                                        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        }
                                    });

                            return (FrameLayout) binding.rootView;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onNotesLoaded(List<com.tornevo.core.model.PDFNotesDynamicListDataModel> list) {
        // Any reply ends a pull-to-refresh spinner first, whether or not it carries items.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeRefresh;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        // The empty state is shown only when nothing is listed yet, so an empty later page leaves
        // the existing items on screen.
        if (adapter.getItemCount() == 0 && AppUtils.isEmpty(list)) {
            showEmptyState(getString(R.string.no_data_available));
            return;
        }

        if (!AppUtils.isEmpty(list)) {
            ((RelativeLayout) binding.noDataLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
            // Items are appended, so the offset taken from getItemCount() grows with each page.
            adapter.addItems(list);
        }
    }

    @Override
    public void onStudiesLoaded(List<com.tornevo.core.model.StudyModel> list) {
        // Stops the refresh spinner the same way onNotesLoaded does.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeRefresh;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        throw null;
    }

    @Override
    public void showEmptyState(String message) {
        ((RelativeLayout) binding.noDataLayout).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no space.
     */
    @Override
    public void setLoading(boolean isLoading) {
        ((ProgressBar) binding.progressBar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

}
