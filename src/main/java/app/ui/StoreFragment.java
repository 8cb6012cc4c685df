/*
 * Fragment that lists store products in a RecyclerView, as a two-column grid or a single column
 * depending on a configuration flag read in the constructor. onViewCreated obtains a
 * StoreViewModel and requests either the products for the category and subCategory arguments or,
 * if that call throws, products from offset 0. It also adds a scroll listener that requests later
 * pages. Results come back through the StoreView callback showProducts, which switches between the
 * list and an empty-state layout and appends only items not already shown; the loadingMore flag
 * links the scroll listener and showProducts.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductAdapter;
import app.binding.PlayerSettingsBinding;
import app.ui2.AppConfig;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.kiran.guruji.R;
import app.layout.EmptyStateBinding;
import app.layout.DialogLayoutBinding;
import listener.StoreView;
import app.util.AppUtils;
import app.utils.TimeUtils;
import app.util.GridSpacingItemDecoration;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment implements StoreView {
    public ProductAdapter adapter;
    public PlayerSettingsBinding binding;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public Context context;
    /**
     * True from a next-page request until showProducts removes the placeholder; while true,
     * scrolling sends no further requests.
     */
    public boolean loadingMore = false;
    public StoreViewModel viewModel;
    /**
     * Fixed in the constructor and read only in onViewCreated.
     */
    public boolean useGrid;

    @Override
    public void closeScreen() {
        // getActivity() returns null when the fragment is detached, so a call at that time throws
        // NullPointerException.
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_store, null, false);
        // missingId always holds the id being looked up, and each lookup is nested inside the
        // previous one's success, so the exception below names the first required child that is
        // missing.
        int missingId = R.id.no_data_layout;
        View noDataView = ViewBindings.findChildViewById(inflate, R.id.no_data_layout);
        if (noDataView != null) {
            EmptyStateBinding noDataBinding = EmptyStateBinding.bind(noDataView);
            missingId = R.id.no_network_layout;
            View noNetworkView = ViewBindings.findChildViewById(inflate, R.id.no_network_layout);
            if (noNetworkView != null) {
                DialogLayoutBinding noNetworkBinding = DialogLayoutBinding.bind(noNetworkView);
                missingId = R.id.store_heading;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.store_heading);
                if (textView != null) {
                    missingId = R.id.storeRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.storeRecycler);
                    if (recyclerView != null) {
                        this.binding = new PlayerSettingsBinding((RelativeLayout) inflate, noDataBinding, noNetworkBinding, textView, recyclerView, 13);
                        return this.binding.getRelativeRoot();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onResult(Boolean bool, String str) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Scoped to this fragment, so the view model lives as long as the fragment, survives
        // configuration changes and is not shared with the activity.
        this.viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // Two columns when the configuration asked for a grid; otherwise one vertical column.
        if (this.useGrid) {
            ((RecyclerView) this.binding.extraView).setLayoutManager(new GridLayoutManager(this.context, 2));
            ((RecyclerView) this.binding.extraView).addItemDecoration(new GridSpacingItemDecoration(2, TimeUtils.dpToPx(this.context, 0)));
        } else {
            ((RecyclerView) this.binding.extraView).setLayoutManager(new LinearLayoutManager(this.context));
        }
        ((RecyclerView) this.binding.extraView).setHasFixedSize(true);
        this.adapter = new ProductAdapter(this.context, this);
        ((RecyclerView) this.binding.extraView).setAdapter(this.adapter);
        // getArguments() returns null when no arguments were set, and the NullPointerException
        // that follows is caught, so a fragment without arguments falls back to fetchProducts from
        // offset 0 with true. Any other exception from getNewBooks takes the same fallback.
        try {
            this.viewModel.getNewBooks(this, getArguments().getString("category"), getArguments().getString("subCategory"));
        } catch (Exception unused) {
            this.viewModel.fetchProducts(this, 0, true);
        }
        ((RecyclerView) this.binding.extraView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Append a loading placeholder and request the next page once the end is reached
                if (AppUtils.isAtBottom((RecyclerView) StoreFragment.this.binding.extraView) && !StoreFragment.this.loadingMore) {
                    // loadingMore blocks repeated requests until showProducts clears it. The null
                    // placeholder is added first, so the offset is getItemCount() - 1: if it returns 21
                    // after adding, offset 20 is requested.
                    StoreFragment.this.adapter.items.add(null);
                    StoreFragment.this.adapter.notifyItemInserted(StoreFragment.this.adapter.getItemCount() - 1);
                    StoreFragment.this.loadingMore = true;
                    StoreFragment.this.viewModel.fetchProducts(StoreFragment.this, StoreFragment.this.adapter.getItemCount() - 1, false);
                }
            }
        });
    }

    @Override
    public void showProducts(List<ProductDataItem> list) {
        // The no-data layout shows only when the result is empty and the adapter holds nothing. An
        // empty page that arrives while items are already listed keeps the list visible and still
        // removes the last item.
        if (!AppUtils.isListEmpty(list) || this.adapter.getItemCount() != 0) {
            ((EmptyStateBinding) this.binding.leftView).getRoot().setVisibility(8);
            ((RecyclerView) this.binding.extraView).setVisibility(0);
            // Removes whatever item is last, which after a scroll request is the null placeholder.
            // On the first load the adapter is empty, so nothing is removed and loadingMore is
            // left as it was.
            if (this.adapter.getItemCount() != 0) {
                this.adapter.items.remove(this.adapter.getItemCount() - 1);
                this.loadingMore = false;
            }
            ProductAdapter productAdapter = this.adapter;
            List<ProductDataItem> list2 = productAdapter.items;
            ArrayList arrayList = new ArrayList();
            // contains uses ProductDataItem.equals. Items of this page that are already in the
            // adapter are skipped, while repeats inside the page itself are all kept.
            for (ProductDataItem next : list) {
                if (!list2.contains(next)) {
                    arrayList.add(next);
                }
            }
            productAdapter.items.addAll(arrayList);
            // A full refresh covers both the removed placeholder and the appended rows, since
            // neither was reported on its own.
            productAdapter.notifyDataSetChanged();
            return;
        }
        ((EmptyStateBinding) this.binding.leftView).getRoot().setVisibility(0);
        ((RecyclerView) this.binding.extraView).setVisibility(8);
    }

    /**
     * Grid only when the configuration has been updated and GRID_LAYOUT_IN_STORE is exactly the
     * string "1"; any other value, null included, gives a single column.
     */
    public StoreFragment() {
        AppConfig appConfig = AppConfig.INSTANCE;
        boolean gridLayout = false;
        if (appConfig.isConfigurationUpdated() && Intrinsics.areEqual("1", appConfig.loadConfiguration().getStudyMaterial().getGRID_LAYOUT_IN_STORE())) {
            gridLayout = true;
        }
        this.useGrid = gridLayout;
    }
}
