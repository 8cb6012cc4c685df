/*
 * Shows a test's sections as header rows whose layout resource is looked up by name through
 * TestUiResolver, so each UI type can supply its own item_test_section. Each bind writes the
 * section title and a details text built from the question count, putting the part title first
 * when selectedTab is 1. Every bind then collapses the details. The header's tap goes to
 * MultiActionClickListener case 24, which receives the holder and so can reach its details layout.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.MultiActionClickListener;
import app.ui2.TestUiResolver;

/**
 * The sections of a test on the section screen: a header with the section name that expands to
 * its details. On the second tab the details name the section's part too. The row layout follows
 * the test's UI type.
 */
public final class TestSectionAdapter extends RecyclerView.Adapter<TestSectionAdapter.TestSectionViewHolder> {
    public final List<TestSectionResponseModel.Section> sectionModels;
    public final TestTitleModel testModel;
    public final int selectedTab;
    public final ArrayList<TestSectionResponseModel.Section> items;
    public final TestUiResolver uiResolver;

    public TestSectionAdapter(List<TestSectionResponseModel.Section> sectionModels, TestTitleModel testModel, int selectedTab,
                              ArrayList<TestSectionResponseModel.Section> items, TestUiResolver uiResolver) {
        this.sectionModels = sectionModels;
        this.testModel = testModel;
        this.selectedTab = selectedTab;
        this.items = items;
        this.uiResolver = uiResolver;
    }

    @NonNull
    @Override
    public TestSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The resolver turns the base name into a layout id for this context. All rows share one
        // view type, so the lookup runs for each new holder.
        int layout = uiResolver.resolveUiResource("item_test_section", parent.getContext());
        return new TestSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestSectionViewHolder holder, int position) {
        TestSectionResponseModel.Section section = items.get(position);
        holder.headerText.setText(section.getTitle());
        String details = "Questions: " + section.getTotalQuestions();
        // With selectedTab 1, a section of 20 questions in a part titled Reasoning shows "Part:
        // Reasoning" on the first line and "Questions: 20" on the second; on other tabs only
        // "Questions: 20" shows.
        if (selectedTab == 1) {
            details = "Part: " + section.getPartTitle() + "\n" + details;
        }
        holder.detailsText.setText(details);
        // Collapsing on every bind means a recycled holder that was expanded for another section
        // starts closed, and an expanded row that scrolls away and back comes back closed.
        holder.detailsLayout.setVisibility(View.GONE);
        holder.headerText.setOnClickListener(new MultiActionClickListener(holder, 24));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TestSectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerText;
        public final LinearLayout detailsLayout;
        public final TextView detailsText;

        public TestSectionViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.header_text);
            detailsLayout = view.findViewById(R.id.details_layout);
            detailsText = view.findViewById(R.id.details_text);
        }
    }
}
