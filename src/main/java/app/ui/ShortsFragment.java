/*
 * Shows shorts in a ViewPager2 and loads them page by page from ShortsViewModel as the user
 * swipes. onCreateView builds the BookmarkBinding by hand and throws if the empty-state view or
 * the pager is missing. onViewCreated gets the shared DataCache, sets the adapter, registers a
 * page callback and requests offset 0. showShorts fills or extends the adapter and toggles the
 * empty state, and requestedOffset, shared by the callback and showShorts, keeps a page from being
 * requested twice. onDestroyView unregisters the callback.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ShortsAdapter;
import app.cache.DataCache;
import app.callback.ShortsView;
import app.layout.EmptyStateBinding;
import app.util.AppUtils;
import app.common.BookmarkBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.Appx;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.viewmodel.ShortsViewModel;
import com.kiran.guruji.R;

import java.util.List;

public final class ShortsFragment extends BaseFragment implements ShortsView {

    /**
     * Null until onCreateView runs; later code uses it without null checks.
     */
    @Nullable
    public BookmarkBinding binding;

    public ViewPager2.OnPageChangeCallback viewPagerCallback;
    public ShortsViewModel shortsViewModel;
    public DataCache dataCache;
    public ShortsAdapter shortsAdapter;
    /**
     * Offset of the last page request; -1 means no request is pending, so any offset may be asked
     * for.
     */
    private int requestedOffset = -1;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_shorts, null, false);
        // Holds the empty-state id first and becomes the pager id if only the pager is missing, so
        // the exception names the first missing view.
        int missingId = R.id.no_data;
        View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
        if (noDataView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(noDataView);
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
            if (pager != null) {
                binding = new BookmarkBinding((LinearLayout) view, emptyState, pager, 9);
                LinearLayout root = binding.getRoot();
                return root;
            }
            missingId = R.id.pager;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shortsViewModel = new ViewModelProvider(this).get(ShortsViewModel.class);
        Context fragmentContext = requireContext();
        // The application-wide DataCache is created on first use and stored on Appx, so later
        // readers of application.dataCache get this same instance.
        Appx application = (Appx) fragmentContext.getApplicationContext();
        DataCache cache = application.dataCache;
        if (cache == null) {
            cache = new DataCache(application);
            application.dataCache = cache;
        }
        dataCache = cache;
        ShortsAdapter shortsAdapter1 = new ShortsAdapter(this);
        shortsAdapter = shortsAdapter1;
        // The adapter is set before the callback is registered and the first page is requested.
        BookmarkBinding bookmarkBinding = this.binding;
        ((ViewPager2) bookmarkBinding.pager).setAdapter(shortsAdapter1);
        // Loads the next page when the second to last short is shown
        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                ShortsViewModel shortsViewModel;
                // The next page starts after the last item held: with 10 items, selecting
                // position 8 requests getShorts(10). An offset is not requested again while it is
                // pending or has brought shorts.
                if (position == shortsAdapter.getItemCount() - 2) {
                    ShortsFragment shortsFragment = ShortsFragment.this;
                    shortsViewModel = shortsFragment.shortsViewModel;
                    int limit = shortsFragment.shortsAdapter.getItemCount();
                    if (limit != requestedOffset) {
                        requestedOffset = limit;
                        shortsViewModel.getShorts(limit, ShortsFragment.this);
                    }
                }
            }
        };
        BookmarkBinding bookmarkBinding1 = this.binding;
        ((ViewPager2) bookmarkBinding1.pager).registerOnPageChangeCallback(viewPagerCallback);
        ShortsViewModel shortsViewModel = this.shortsViewModel;
        // Marks offset 0 as pending to match the request below.
        requestedOffset = 0;
        shortsViewModel.getShorts(0, this);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void showShorts(List<ShortsDataModel> shortsData) {
        ShortsAdapter shortsAdapter = this.shortsAdapter;
        // An empty result (the end, or a failed request) lets the same offset be asked for again.
        if (AppUtils.isEmptyList(shortsData)) {
            requestedOffset = -1;
        }

        // An empty adapter means this is the first page: it is either filled or shows "No Shorts".
        // A non-empty adapter only appends, so an empty later page leaves the list as it is.
        int itemCount = shortsAdapter.getItemCount();
        if (itemCount == 0) {
            if (!AppUtils.isEmptyList(shortsData)) {
                BookmarkBinding bookmarkBinding1 = binding;
                ((ViewPager2) bookmarkBinding1.pager).setVisibility(View.VISIBLE);
                BookmarkBinding bookmarkBinding2 = binding;
                bookmarkBinding2.emptyState.getRoot().setVisibility(View.GONE);

                shortsAdapter.items.clear();
                shortsAdapter.items.addAll(shortsData);
                shortsAdapter.notifyDataSetChanged();
            } else {
                BookmarkBinding bookmarkBinding3 = binding;
                ((ViewPager2) bookmarkBinding3.pager).setVisibility(View.GONE);
                BookmarkBinding bookmarkBinding4 = binding;
                bookmarkBinding4.emptyState.getRoot().setVisibility(View.VISIBLE);
                BookmarkBinding bookmarkBinding5 = binding;
                bookmarkBinding5.emptyState.messageText.setText("No Shorts");
            }
        } else if (!AppUtils.isEmptyList(shortsData)) {
            ShortsAdapter shortsAdapter2 = shortsAdapter;

            // Example: 10 items plus a page of 10 make 20, so the next request fires at position
            // 18 with offset 20.
            shortsAdapter2.items.addAll(shortsData);
            shortsAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BookmarkBinding bookmarkBinding = binding;
        ViewPager2 viewPager2 = (ViewPager2) bookmarkBinding.pager;
        ViewPager2.OnPageChangeCallback callback = viewPagerCallback;
        // This undoes the registration made in onViewCreated, so the old pager no longer calls
        // back into this fragment.
        viewPager2.unregisterOnPageChangeCallback(callback);
    }
}
