package listener;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * A home or store screen that shows the course categories and opens the main menu.
 */
public interface CategoryView {
    void onCategoriesLoaded(List<CourseCategoryItem> categories);

    void openMainMenu();
}
