package app.listeners;

/**
 * Takes the number of broadcast messages that BroadcastViewModel counts.
 */
public interface BroadcastCountListener {
    void saveBroadcastCount(long messageCount);
}
