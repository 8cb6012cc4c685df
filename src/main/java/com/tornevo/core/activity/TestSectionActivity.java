/*
 * Lists the sections of the test selected in TestViewModel before it starts. onCreate matches the
 * test's UI type, wires the tabs, and observes testSections. Each delivery stores the list,
 * collects the sections that have a part title, rebinds the second tab to those, redraws the
 * current tab and marks the test ready. fetchTestSectionList triggers the first delivery, and
 * pull-to-refresh goes through ActionRouter case 14. showSections records the tab, restyles both
 * tabs and replaces the adapter.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestUiTypes;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSectionAdapter;
import app.router.ActionRouter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import app.ui2.TestUiResolver;

/**
 * The sections of the chosen test before it starts: all sections on the first tab, the sections
 * that belong to a part on the second. Start opens the test once its sections are loaded.
 */
public final class TestSectionActivity extends BaseActivity {
    public Context context;
    public TestViewModel viewModel;
    public TestTitleModel testModel;
    public String testId;
    public boolean isQuizTestSeries;
    /**
     * Stays false until the first section list arrives, and is never reset afterwards.
     */
    public boolean isTestReady;
    /**
     * 0 is the first tab and 1 the second. It persists across refreshes, so a reload redraws the
     * same tab.
     */
    public int selectedTab;
    public List<TestSectionResponseModel.Section> sectionModels = new ArrayList<>();
    public TestUiResolver uiResolver;
    public TextView firstTab;
    public TextView secondTab;
    public RecyclerView sectionRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        context = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testModel = viewModel.getSelectedTestTitle();
        testId = testModel.getId();
        uiResolver = new TestUiResolver();
        // When no enum value matches the test's uiType, this loop leaves testUiType untouched. If
        // several values match, the last one wins.
        for (TestUiTypes type : TestUiTypes.values()) {
            if (type.getValue().equals(testModel.getUiType())) {
                uiResolver.testUiType = type;
            }
        }
        ((TextView) findViewById(R.id.title)).setText(testModel.getTitle());
        firstTab = findViewById(R.id.first_tab);
        secondTab = findViewById(R.id.second_tab);
        sectionRecycler = findViewById(R.id.section_recycler);
        sectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        SwipeRefreshLayout refresh = findViewById(R.id.swipe_refresh);
        refresh.setOnRefreshListener(new ActionRouter(this, 14));
        findViewById(R.id.start_test).setOnClickListener(new ActionClickListener(this, 9));
        // sectionModels is copied into a new ArrayList because showSections takes an ArrayList.
        // Before the first load the copy is empty.
        firstTab.setOnClickListener(v -> showSections(0, new ArrayList<>(sectionModels)));

        viewModel.testSections.observe(this, sections -> {
            refresh.setRefreshing(false);
            sectionModels = sections;
            ArrayList<TestSectionResponseModel.Section> parts = new ArrayList<>();
            for (TestSectionResponseModel.Section section : sections) {
                // A null or empty part title excludes a section. For example, of three sections
                // where only one has "Part A", the second tab lists one.
                if (section.getPartTitle() != null && !section.getPartTitle().isEmpty()) {
                    parts.add(section);
                }
            }
            // The listener is replaced on each delivery so it carries the newest parts. The second
            // tab has no listener until the first delivery.
            secondTab.setOnClickListener(new ClickDispatcher(new TestSectionAdapterHolder(this), parts, 13));
            // The tab the user was on is kept: the second tab gets the parts, any other value gets
            // the full list.
            showSections(selectedTab == 1 ? 1 : 0, selectedTab == 1 ? parts : new ArrayList<>(sections));
            isTestReady = true;
        });
        viewModel.fetchTestSectionList(testId);
    }

    private void showSections(int tab, ArrayList<TestSectionResponseModel.Section> sections) {
        selectedTab = tab;
        firstTab.setTextSize(tab == 0 ? 16.0f : 14.0f);
        firstTab.setTextColor(Color.parseColor(tab == 0 ? "#000000" : "#818080"));
        secondTab.setTextSize(tab == 1 ? 16.0f : 14.0f);
        secondTab.setTextColor(Color.parseColor(tab == 1 ? "#000000" : "#818080"));
        // The adapter receives the full list, the list being shown and the tab index.
        sectionRecycler.setAdapter(new TestSectionAdapter(sectionModels, testModel, selectedTab, sections, uiResolver));
    }
}
