/*
 * Lists the course categories held in the activity-scoped CourseViewModel's cache, one plain text
 * row each, through an inline adapter, and shows the no-data view when the cache is empty. Each
 * row's tap comes from categoryClick, which wraps a CourseCategoryHolder, whose listener is this
 * fragment, in a ClickDispatcher. Subclasses override categoryClick to change what a tap does
 * while keeping the list. The categories are read once when the view is created, so later cache
 * changes appear only after the view is recreated.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.adapter.CourseCategoryHolder;
import app.ui.listeners.ClickDispatcher;

/** The exam categories of the Google Drive courses; a category opens its course types in the host's layout. */
public class CourseCategoryFragment extends BaseFragment implements CourseCategoryHolder.CategoryListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        // Reading from the cache of the activity's view model makes no request here, so an empty
        // cache simply means an empty list.
        List<CourseCategoryItem> categories = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getCourseCategoriesFromCache();
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass; the root of
                // simple_list_item_1 is a TextView, which is what onBindViewHolder casts itemView
                // to.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(categories.get(position).getExamCategory());
                // A fresh listener is set on each bind, so a recycled row always dispatches the
                // category now at its position.
                holder.itemView.setOnClickListener(categoryClick(categories.get(position)));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        view.findViewById(R.id.no_data).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /** What a category row does: opens the category's course types in the host's layout. */
    View.OnClickListener categoryClick(CourseCategoryItem category) {
        // The holder is only the target the dispatcher calls back into; setting this fragment as
        // its listener routes the tap back here.
        CourseCategoryHolder row = new CourseCategoryHolder();
        row.listener = this;
        return new ClickDispatcher(row, category, 20);
    }
}
