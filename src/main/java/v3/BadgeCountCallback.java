package v3;

/**
 * The screen whose notification tab shows the unread count badge.
 */
public interface BadgeCountCallback {
}
