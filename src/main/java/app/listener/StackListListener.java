package app.listener;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets a page of study pass stacks and the categories of the chosen stack.
 */
public interface StackListListener {
    void onStackListLoaded(ArrayList<StudyPassDataModel> stackList);

    void onStackCategoriesLoaded(List<? extends CourseCategoryItem> categories);
}
