package adapter;

import com.tornevo.core.model.TopGainerX;

public class TopGainersAdapter {

    /**
     * Told which top gainer was tapped.
     */
    public interface TopGainersListener {
        void onGainerClick(TopGainerX topGainer);
    }
}
