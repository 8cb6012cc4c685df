package callback;

/**
 * Told once a player is ready.
 */
public interface ReadyCallback {
    void onReady();
}
