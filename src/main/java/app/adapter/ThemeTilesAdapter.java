package app.adapter;

import com.tornevo.core.model.Tile;

public class ThemeTilesAdapter {

    /**
     * Told which configured home tile was tapped.
     */
    public interface TileClickListener {
        void onTileClicked(Tile tile);
    }
}
