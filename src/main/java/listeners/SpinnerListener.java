/*
 * Turns a speed choice in the player's spinner into the player's playback speed; only the selected
 * position and the stored item list are read.
 */
package listeners;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.Exo2Activity;

import java.util.List;

/** The playback speed picker of the Exo2 player: the chosen item ("1.5x") sets the player's speed. */
public final class SpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    public final List<String> items;
    public final Exo2Activity activity;
    public final int kind;

    public SpinnerListener(List<String> items, Exo2Activity activity, int kind) {
        this.items = items;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // Strips the "x" and parses the rest, so "1.5x" becomes 1.5f; text that is not a number
        // throws NumberFormatException.
        activity.player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(items.get(position).replace("x", ""))));
    }
}
