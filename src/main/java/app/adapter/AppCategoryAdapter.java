/*
 * Shows app categories as single-line list rows using the platform's simple_list_item_1 layout.
 * Each bind writes the category title into text1. A tap starts CourseExploreActivity, passing the
 * whole category model as the "appCategoryModel" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

/** The app categories of the home screen; a category opens the course detail with it. */
public final class AppCategoryAdapter extends RecyclerView.Adapter<AppCategoryAdapter.ViewHolder> {
    /**
     * Held by reference; changes made by the owner show only after it notifies the adapter.
     */
    private final List<AppCategoryDataModel> categories;

    public AppCategoryAdapter(List<AppCategoryDataModel> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppCategoryDataModel category = categories.get(position);
        holder.title.setText(category.getTitle());
        // Uses the tapped view's context, so no activity needs to be kept here. The category is
        // captured per bind, so recycled rows open their current category.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), CourseExploreActivity.class).putExtra("appCategoryModel", category)));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            // text1 is the id of the only TextView in the platform row layout.
            title = view.findViewById(android.R.id.text1);
        }
    }
}
