package app.adapter;

public class GridTilesAdapter {

    /**
     * Told the code of the default home tile that was tapped.
     */
    public interface GridClickListener {
        void onTileIndexClicked(int index);
    }
}
