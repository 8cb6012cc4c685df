package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;

/**
 * One holder for several small layouts: a tabbed section (variant 10), a refreshable list
 * (variant 11), a password dialog (variant 19) and the live-poll strip. Each variant fills only
 * its own views; `variant` records which constructor built it.
 */
public final class ChapterListBinding {
    public final int variant;
    public final View root;
    public FrameLayout fragmentLayout;
    public TabLayout fragmentTabs;
    public ViewPager fragmentViewpager;
    public LinearLayout mainLayout;
    public NestedScrollView nestedScroll;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public FrameLayout header;
    public EditText passwordEt;
    public Button submit;
    public TextView title;
    public ImageView arrowIcon;
    /** The poll strip's arrow, under the name the poll runnable uses. */
    public ImageView toggleIcon;
    public ImageView extraView;
    public RecyclerView leftView;
    public TextView middleView;
    public View rightView;
    public TextView timerView;
    /** The same scroll view as nestedScroll, under the name the paging listeners use. */
    public NestedScrollView scrollView;

    private ChapterListBinding(View root, int variant) {
        this.root = root;
        this.variant = variant;
    }

    public ChapterListBinding(RelativeLayout root, FrameLayout fragmentLayout, TabLayout fragmentTabs, ViewPager fragmentViewpager, LinearLayout mainLayout, int variant) {
        this(root, variant);
        this.fragmentLayout = fragmentLayout;
        this.fragmentTabs = fragmentTabs;
        this.fragmentViewpager = fragmentViewpager;
        this.mainLayout = mainLayout;
    }

    public ChapterListBinding(RelativeLayout root, NestedScrollView nestedScroll, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, int variant) {
        this(root, variant);
        this.nestedScroll = nestedScroll;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScroll;
    }

    public ChapterListBinding(RelativeLayout root, FrameLayout header, EditText passwordEt, Button submit, TextView title, int variant) {
        this(root, variant);
        this.header = header;
        this.passwordEt = passwordEt;
        this.submit = submit;
        this.title = title;
    }

    /** Wraps an included layout that is only shown or hidden as a whole. */
    public static ChapterListBinding bind(View view) {
        return new ChapterListBinding(view, 0);
    }

    /** The live poll strip of layout live_poll; each of its views also under the name its other callers use. */
    public static ChapterListBinding bindPoll(View view) {
        ChapterListBinding binding = new ChapterListBinding(view, 0);
        binding.extraView = view.findViewById(R.id.poll_arrow);
        binding.arrowIcon = binding.extraView;
        binding.toggleIcon = binding.extraView;
        binding.leftView = view.findViewById(R.id.poll_options);
        binding.recyclerView = binding.leftView;
        binding.middleView = view.findViewById(R.id.poll_question);
        binding.timerView = view.findViewById(R.id.poll_timer);
        binding.rightView = binding.timerView;
        return binding;
    }

    public View getRoot() {
        return root;
    }
}
