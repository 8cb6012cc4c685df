/*
 * Binds home grid tiles from a caller-owned list into the shared tile holder, setting the title
 * and the icon and background resource ids that each tile carries. A tap reports the tile's own
 * position code to GridClickListener, not its place in the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.GridModel;

import java.util.List;

/** The default home grid: each tile shows its icon and title, and hands its position code on when tapped. */
public final class GridTilesAdapter extends RecyclerView.Adapter<ThemeTilesAdapter.TileHolder> {
    public final Context context;
    public final List<GridModel> items;
    public final GridClickListener listener;

    public GridTilesAdapter(Context context, List<GridModel> items, GridClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ThemeTilesAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so tiles take that
        // context's theme.
        return new ThemeTilesAdapter.TileHolder(LayoutInflater.from(context).inflate(R.layout.home_tile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeTilesAdapter.TileHolder holder, int position) {
        GridModel tile = items.get(position);
        holder.title.setText(tile.getTitle());
        holder.icon.setImageResource(tile.getIcon());
        holder.itemView.setBackgroundResource(tile.getBackground());
        // For example, a tile shown first in the list with position code 5 reports 5, not 0.
        // Handlers keyed on codes therefore keep working when the list is reordered.
        holder.itemView.setOnClickListener(v -> listener.onTileIndexClicked(tile.getPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Told the code of the default home tile that was tapped.
     */
    public interface GridClickListener {
        void onTileIndexClicked(int index);
    }
}
