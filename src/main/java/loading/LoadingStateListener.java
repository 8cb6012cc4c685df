package loading;

/**
 * Told when a player or test screen has finished loading.
 */
public interface LoadingStateListener {
    void hideLoadingState();
}
