/*
 * Holds the test series detail screen's root and twenty-two child views in final typed fields. A
 * single constructor assigns them once, taking them in a fixed order. Two of those views are
 * stored under two names each, the fragment container and the nested scroll, so code reading
 * either name reaches the same object. No lookup happens here: the caller finds the views itself
 * and must pass them in the listed order.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import im.delight.android.webview.AdvancedWebView;

/** The test series detail screen: series info, buy and share blocks, and its test list. */
public final class FragmentTestTitleBinding {
    public final RelativeLayout root;
    public final LinearLayout buyNow;
    public final TextView buyNowText;
    public final AdvancedWebView description;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final FrameLayout fragmentContainer;
    /**
     * Same object as fragmentContainer; the constructor takes no separate argument for it.
     */
    public final FrameLayout frame;
    public final LinearLayout mockTestLayout;
    public final TextView name;
    public final NestedScrollView nestedScroll;
    /** The same scroll view, under the name the paging listener uses. */
    public final NestedScrollView scrollView;
    public final ImageView noDataImage;
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;
    public final LinearLayout noNetworkLayout;
    public final TextView offerPrice;
    public final ImageView packageImage;
    public final TextView price;
    public final ImageButton share;
    public final LinearLayout shareLayout;
    public final TextView shareTv;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView testTitleList;

    /**
     * The three feature TextViews sit side by side, so swapping two of them compiles and only
     * shows on screen; no argument is checked for null.
     */
    public FragmentTestTitleBinding(RelativeLayout root, LinearLayout buyNow, TextView buyNowText, AdvancedWebView description, TextView feature1, TextView feature2, TextView feature3, FrameLayout fragmentContainer, LinearLayout mockTestLayout, TextView name, NestedScrollView nestedScroll, ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText, LinearLayout noNetworkLayout, TextView offerPrice, ImageView packageImage, TextView price, ImageButton share, LinearLayout shareLayout, TextView shareTv, SwipeRefreshLayout swipeRefresh, RecyclerView testTitleList) {
        this.root = root;
        this.buyNow = buyNow;
        this.buyNowText = buyNowText;
        this.description = description;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.fragmentContainer = fragmentContainer;
        // After this line, frame and fragmentContainer hold the same FrameLayout.
        this.frame = fragmentContainer;
        this.mockTestLayout = mockTestLayout;
        this.name = name;
        this.nestedScroll = nestedScroll;
        // scrollView mirrors nestedScroll in the same way.
        this.scrollView = nestedScroll;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.noNetworkLayout = noNetworkLayout;
        this.offerPrice = offerPrice;
        this.packageImage = packageImage;
        this.price = price;
        this.share = share;
        this.shareLayout = shareLayout;
        this.shareTv = shareTv;
        this.swipeRefresh = swipeRefresh;
        this.testTitleList = testTitleList;
    }

    /**
     * Returns the RelativeLayout passed in as root.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
