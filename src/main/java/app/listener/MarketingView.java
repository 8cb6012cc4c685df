package app.listener;

/**
 * The home screen that shows the marketing banners.
 */
public interface MarketingView {
}
