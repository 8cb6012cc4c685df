/*
 * Builds a study-material screen that either shows the store page alone or shows a tab strip over
 * a pager of store, e-book and web-store pages. onCreateView binds the layout's four required
 * views into a ChapterListBinding and fails fast if any is missing. onViewCreated then uses that
 * binding and the tab flags to pick one of the two modes. In tab mode, the order of addTitle calls
 * fixes the tab order, and the nested adapter maps each title back to its page by comparing it
 * with the configured names.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.ChapterListBinding;
import app.navigation.FragmentNavigator;
import kotlin.text.StringsKt;
import app.ui2.AppConfig;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;

import java.util.ArrayList;

public final class OnlyBooksFragment extends BaseFragment {

    public ChapterListBinding binding;
    /**
     * Tab titles come from AppConfig, and the adapter compares against its own copies of the same
     * names, so a title added here is recognised in getItem as long as AppConfig returns the same
     * name on both calls.
     */
    public final String storeTitle = AppConfig.storeInStudyMaterialName();
    public final String eBookTitle = AppConfig.ebooksInStudyMaterialName();
    public final String webStoreTitle = AppConfig.webStoreInStudyMaterialName();
    public OnlyBooksPagerAdapter viewPagerAdapter;
    public OnlyBooksTabOrderingClass tabOrderingClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root gets no layout params from container; the
        // binding's root is what the fragment returns.
        View view = inflater.inflate(R.layout.fragment_only_books_layout, null, false);
        // id always holds the view being looked up, so when a lookup fails the exception below
        // names that view.
        int id = R.id.fragment_layout;
        FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            id = R.id.fragment_tabs;
            TabLayout fragmentTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.fragment_tabs);
            if (fragmentTabs != null) {
                id = R.id.fragment_viewpager;
                ViewPager fragmentViewpager = (ViewPager) ViewBindings.findChildViewById(view, R.id.fragment_viewpager);
                if (fragmentViewpager != null) {
                    id = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        binding = new ChapterListBinding((RelativeLayout) view, fragmentLayout, fragmentTabs,
                                fragmentViewpager, mainLayout, 10);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; e.g. a layout lacking
        // fragment_tabs ends here with id set to fragment_tabs.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager so the page fragments belong to this fragment and not to
        // the activity.
        viewPagerAdapter = new OnlyBooksPagerAdapter(getChildFragmentManager());
        // The two listeners keep pager and tabs in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        binding.fragmentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.fragmentTabs));
        binding.fragmentTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.fragmentViewpager));

        tabOrderingClass = new OnlyBooksTabOrderingClass(false, true, false);
        // The setters fix the flags read below: store on, e-book and web store off.
        tabOrderingClass.setEBook(false);
        tabOrderingClass.setStore(true);
        tabOrderingClass.setWebStore(false);
        // with the store as the only tab, the store fragment is shown directly without tabs
        boolean onlyStore = tabOrderingClass.getStore() && !tabOrderingClass.getEBook() && !tabOrderingClass.getWebStore();
        if (onlyStore) {
            binding.mainLayout.setVisibility(View.GONE);
            binding.fragmentLayout.setVisibility(View.VISIBLE);
            // In this branch, the pager and tabs stay hidden and no titles are added to the
            // adapter.
            FragmentNavigator.showFragment(context, binding.fragmentLayout.getId(), new StoreFragment(), "StoreFragment");
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.fragmentLayout.setVisibility(View.GONE);
            // Titles are added in a fixed order (store, then e-book, then web store), and that
            // order is the tab order; only flagged sections get a tab.
            if (tabOrderingClass.getStore()) {
                viewPagerAdapter.addTitle(storeTitle);
            }
            if (tabOrderingClass.getEBook()) {
                viewPagerAdapter.addTitle(eBookTitle);
            }
            if (tabOrderingClass.getWebStore()) {
                viewPagerAdapter.addTitle(webStoreTitle);
            }
            binding.fragmentViewpager.setAdapter(viewPagerAdapter);
            // With at most three titles added above, the count never exceeds 3, so tabs are fixed
            // width; a fourth tab would switch them to scrolling.
            if (viewPagerAdapter.getCount() > 3) {
                binding.fragmentTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                binding.fragmentTabs.setTabMode(TabLayout.MODE_FIXED);
            }
            binding.fragmentTabs.setTabGravity(TabLayout.GRAVITY_FILL);
            // Keeps every other page alive: with 3 tabs the limit is 2 and with 2 tabs it is 1;
            // with a single tab the ternary still gives 1 rather than 0.
            binding.fragmentViewpager.setOffscreenPageLimit((viewPagerAdapter.getCount() > 1) ? viewPagerAdapter.getCount() - 1 : 1);
            // Must run after setAdapter, because it rebuilds the tabs from the adapter's
            // getPageTitle values.
            binding.fragmentTabs.setupWithViewPager(binding.fragmentViewpager);
        }
    }

    /**
     * Pager adapter whose pages are decided by their titles; the titles list is its only state,
     * and addTitle only appends to it.
     */
    public static final class OnlyBooksPagerAdapter extends FragmentPagerAdapter {

        public final String storeTitle = AppConfig.storeInStudyMaterialName();
        public final String eBookTitle = AppConfig.ebooksInStudyMaterialName();
        public final String webStoreTitle = AppConfig.webStoreInStudyMaterialName();
        public ArrayList<String> titles = new ArrayList<>();

        public OnlyBooksPagerAdapter(FragmentManager fm) {
            // behavior 1: only the current page's fragment is resumed
            super(fm, 1);
        }

        // fragment shown for the tab at the given position
        @Override
        public Fragment getItem(int i) {
            // Example: with titles [storeTitle], i = 0 gives a new StoreFragment, and a title
            // matching none of the names also falls back to StoreFragment. Comparison ignores
            // case, and the e-book check runs first, so if two configured names matched one title
            // the earlier branch would win.
            String title = titles.get(i);
            if (StringsKt.equals(title, eBookTitle, true)) {
                return new EBookFragment(false);
            } else if (StringsKt.equals(title, storeTitle, true)) {
                return new StoreFragment();
            } else if (StringsKt.equals(title, webStoreTitle, true)) {
                return new WebStoreFragment();
            }

            return new StoreFragment();
        }

        // number of tabs
        @Override
        public int getCount() {
            return titles.size();
        }

        // title of the tab at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appends with no duplicate check, so adding a title twice makes two tabs that show the
         * same kind of page.
         */
        public void addTitle(String title) {
            titles.add(title);
        }
    }
}
