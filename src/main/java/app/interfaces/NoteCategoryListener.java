package app.interfaces;

/**
 * The host of a note category list.
 */
public interface NoteCategoryListener {
    void onCategorySelected(int position);
}
