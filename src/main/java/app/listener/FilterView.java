package app.listener;

/**
 * Told when a filtered course load starts, ends or asks for more.
 */
public interface FilterView {
    void onLoadStarted();

    void onLoadFinished();

    void onLoadMore();
}
