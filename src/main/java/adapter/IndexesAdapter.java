/*
 * Shows market shortcut tiles and turns a tap into a scroll request on the host. The adapter
 * reuses ThemeTilesAdapter's TileHolder with the home tile layout instead of a holder of its own.
 * Each bind sets the tile's title and icon resource. It also installs a click listener that
 * captures that position's model, so the tap acts on the id bound last.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.IndexesModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ThemeTilesAdapter;

/** The market shortcuts (top gainers, top losers, news): a tap scrolls the host to that section. */
public final class IndexesAdapter extends RecyclerView.Adapter<ThemeTilesAdapter.TileHolder> {
    public final Activity activity;
    public final IndexesListener listener;
    /**
     * The host fills this list and notifies the adapter; an icon value is used as a drawable
     * resource id.
     */
    public List<IndexesModel> items = new ArrayList<>();

    public IndexesAdapter(Activity activity, IndexesListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ThemeTilesAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeTilesAdapter.TileHolder(LayoutInflater.from(activity).inflate(R.layout.home_tile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeTilesAdapter.TileHolder holder, int position) {
        IndexesModel index = items.get(position);
        holder.title.setText(index.getTitle());
        holder.icon.setImageResource(index.getIcon());
        holder.itemView.setOnClickListener(v -> {
            // Routed by the model's id, not by its position. "2" scrolls to top gainers, "3" to
            // top losers, and every other id goes to trending news. A null id throws
            // NullPointerException at this string switch.
            switch (index.getId()) {
                case "2":
                    listener.scrollToTopGainers();
                    break;
                case "3":
                    listener.scrollToTopLoosers();
                    break;
                default:
                    listener.scrollToTrendingNews();
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Asked to scroll to the market section whose tab was tapped.
     */
    public interface IndexesListener {
        void scrollToTopGainers();

        void scrollToTopLoosers();

        void scrollToTrendingNews();
    }
}
