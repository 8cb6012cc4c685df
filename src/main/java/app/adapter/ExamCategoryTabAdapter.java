/*
 * Shows exam categories as tiles, reusing ThemeTilesAdapter's tile holder and the home tile
 * layout, and sets only the title from each category. A tap is handed to DispatchClickListener
 * kind 16 together with this adapter, and the ExamTabHost is reachable through the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import app.ui.listeners.DispatchClickListener;

/** The exam category tabs of the course home: a tap moves the host's pager to that category. */
public final class ExamCategoryTabAdapter extends RecyclerView.Adapter<ThemeTilesAdapter.TileHolder> {
    public final List<CourseCategoryItem> items;
    public final ExamTabHost host;

    public ExamCategoryTabAdapter(List<CourseCategoryItem> items, ExamTabHost host) {
        this.items = items;
        this.host = host;
    }

    @NonNull
    @Override
    public ThemeTilesAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The icon in the shared tile layout is left as inflated, because no category image is
        // bound.
        return new ThemeTilesAdapter.TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeTilesAdapter.TileHolder holder, int position) {
        CourseCategoryItem item = items.get(position);
        holder.title.setText(item.getExamCategory());
        // A new listener is made on each bind, so it carries the item this row shows now.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 16));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The screen that hosts the exam category tabs and their pager.
     */
    public interface ExamTabHost {
    }
}
