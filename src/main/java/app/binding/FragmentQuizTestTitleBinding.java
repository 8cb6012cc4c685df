/*
 * Inflates the quiz series detail layout and resolves fourteen child views by id into final typed
 * fields, failing at once if any is absent. The static inflate reads each id through find. find
 * stops at the first missing view with a NullPointerException that names that resource, so a
 * binding built by inflate never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The quiz series detail screen: series info, buy and share blocks, and its quiz list. */
public final class FragmentQuizTestTitleBinding {
    public final RelativeLayout root;
    public final LinearLayout buyNow;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final LinearLayout mockTestLayout;
    public final TextView name;
    public final NestedScrollView nestedScroll;
    /** The same scroll view, under the name the paging listener uses. */
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout noDataLayout;
    public final LinearLayout noNetworkLayout;
    public final TextView offerPrice;
    public final ImageView packageImage;
    public final ImageButton share;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView testTitleList;

    /**
     * Stores each argument as given, with no null check, so only inflate guarantees non-null
     * views; the nestedScroll argument fills both scroll fields.
     */
    public FragmentQuizTestTitleBinding(RelativeLayout root, LinearLayout buyNow, TextView feature1, TextView feature2, TextView feature3, LinearLayout mockTestLayout, TextView name, NestedScrollView nestedScroll, RelativeLayout noDataLayout, LinearLayout noNetworkLayout, TextView offerPrice, ImageView packageImage, ImageButton share, SwipeRefreshLayout swipeRefresh, RecyclerView testTitleList) {
        this.root = root;
        this.buyNow = buyNow;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.mockTestLayout = mockTestLayout;
        this.name = name;
        this.nestedScroll = nestedScroll;
        // Same object as nestedScroll, so anything set through one name is seen through the other.
        this.nestedScrollView = nestedScroll;
        this.noDataLayout = noDataLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.offerPrice = offerPrice;
        this.packageImage = packageImage;
        this.share = share;
        this.swipeRefresh = swipeRefresh;
        this.testTitleList = testTitleList;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentQuizTestTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned view is cast to RelativeLayout as the root, and every child id is searched
        // below it.
        View view = inflater.inflate(R.layout.fragment_quiz_test_title_layout, parent, attachToParent);
        // The arguments follow the constructor's order, not id order; each find call's result type
        // is inferred from the parameter it fills.
        return new FragmentQuizTestTitleBinding((RelativeLayout) view,
                find(view, R.id.buy_now), find(view, R.id.feature_1), find(view, R.id.feature_2),
                find(view, R.id.feature_3), find(view, R.id.mock_test_layout), find(view, R.id.name),
                find(view, R.id.nested_scroll), find(view, R.id.no_data_layout),
                find(view, R.id.no_network_layout), find(view, R.id.offer_price),
                find(view, R.id.package_image), find(view, R.id.share), find(view, R.id.swipe_refresh),
                find(view, R.id.test_title_list));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // The unchecked cast is erased to View here and the real check runs at the call site, so a
        // view of the wrong class throws ClassCastException there, not inside this method.
        T view = (T) ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the full resource name of the absent id, which names the entry
            // the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
