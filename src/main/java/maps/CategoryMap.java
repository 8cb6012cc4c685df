package maps;

import java.util.LinkedHashMap;

import fragments.CategoryState;

/** The exam-category pages of the course home pager, by category name, in the order they were added. */
public final class CategoryMap extends LinkedHashMap<String, CategoryState> {
}
