/*
 * Shows tiles in a RecyclerView through an AsyncListDiffer, which compares each submitted list
 * with the current one off the main thread and passes only the changed rows to the adapter. Each
 * bind sets the title and loads the image. It then applies the tile's background color or restores
 * the row's own background, and sends taps to the listener given at construction.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.Tile;

import java.util.Objects;

import app.util.AppUtils;

/** The home tiles that the configuration lists: each shows its title and image, and names itself when tapped. */
public final class ThemeTilesAdapter extends RecyclerView.Adapter<ThemeTilesAdapter.TileHolder> {
    public final int theme;
    public final TileClickListener listener;
    public final AsyncListDiffer<Tile> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Tile>() {
        @Override
        public boolean areItemsTheSame(@NonNull Tile oldItem, @NonNull Tile newItem) {
            // Two tiles count as the same item when both title and type match; Objects.equals lets
            // two null titles match.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getType(), newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Tile oldItem, @NonNull Tile newItem) {
            // Background color is not compared, so a new list that changes only a tile's color
            // leaves that row unbound.
            return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.getImage(), newItem.getImage());
        }
    });

    public ThemeTilesAdapter(int theme, TileClickListener listener) {
        this.theme = theme;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        // Reads the differ's current list, like getItemCount, so position and count refer to the
        // same list.
        Tile tile = differ.getCurrentList().get(position);
        holder.title.setText(tile.getTitle());
        AppUtils.loadImage(holder.itemView.getContext(), holder.icon, tile.getImage());
        // A non-empty color must be a string Color.parseColor accepts, such as "#FF8800"; any
        // other string throws IllegalArgumentException.
        if (!AppUtils.isNullOrEmpty(tile.getBackgroundColor())) {
            holder.itemView.setBackground(new ColorDrawable(Color.parseColor(tile.getBackgroundColor())));
        } else {
            // Holders are recycled, so without this a tile with no color would keep the color of
            // the tile last bound to the row.
            holder.itemView.setBackground(holder.defaultBackground);
        }
        holder.itemView.setOnClickListener(v -> listener.onTileClicked(tile));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /** One tile of home_tile_item: an icon over its title. */
    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        final Drawable defaultBackground;

        public TileHolder(View view) {
            super(view);
            // Read before any bind changes the background, so it holds the layout's own background
            // for the resets in onBindViewHolder.
            defaultBackground = view.getBackground();
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * Told which configured home tile was tapped.
     */
    public interface TileClickListener {
        void onTileClicked(Tile tile);
    }
}
