package listener;

/**
 * Told when the slider data fetched by the repository is ready to show.
 */
public interface CategoryListener {
    void setupSlider();
}
