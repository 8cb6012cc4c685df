package adapter;

public class IndexesAdapter {

    /**
     * Asked to scroll to the market section whose tab was tapped.
     */
    public interface IndexesListener {
        void scrollToTopGainers();

        void scrollToTopLoosers();

        void scrollToTrendingNews();
    }
}
