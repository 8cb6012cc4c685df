package adapter;

import com.tornevo.core.model.TopLooser;

public class TopLoosersAdapter {

    /**
     * Told which top loser was tapped.
     */
    public interface TopLoosersListener {
        void onLooserClick(TopLooser topLooser);
    }
}
