package fragments;

/** One exam-category page of the course home pager: the category whose courses it lists. */
public final class CategoryState {
    public final String category;

    public CategoryState(String category) {
        this.category = category;
    }
}
