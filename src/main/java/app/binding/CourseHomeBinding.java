package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of two course screens: the exam-category course home (categories and featured
 * courses) and the course demo tab (list, buy button, empty and offline texts). Each constructor
 * fills the views of its own layout.
 */
public final class CourseHomeBinding {
    public final RelativeLayout root;
    public RecyclerView examCategoryRecycler;
    public TextView examCategoryText;
    public RecyclerView featuredVideosRecycler;
    public TextView featuredVideosText;
    public LinearLayout noNetworkLayout;
    public TextView tapToRetry;
    public Button floatingBuyButton;
    public TextView noDataText;
    public TextView noInternetText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView titleText;

    public CourseHomeBinding(RelativeLayout root, RecyclerView examCategoryRecycler, TextView examCategoryText, RecyclerView featuredVideosRecycler, TextView featuredVideosText, LinearLayout noNetworkLayout, TextView tapToRetry) {
        this.root = root;
        this.examCategoryRecycler = examCategoryRecycler;
        this.examCategoryText = examCategoryText;
        this.featuredVideosRecycler = featuredVideosRecycler;
        this.featuredVideosText = featuredVideosText;
        this.noNetworkLayout = noNetworkLayout;
        this.tapToRetry = tapToRetry;
        // The featured list is the one paged as the user scrolls.
        this.recyclerView = featuredVideosRecycler;
    }

    public CourseHomeBinding(RelativeLayout root, Button floatingBuyButton, TextView noDataText, TextView noInternetText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView titleText) {
        this.root = root;
        this.floatingBuyButton = floatingBuyButton;
        this.noDataText = noDataText;
        this.noInternetText = noInternetText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
