package app.adapter;

import android.app.Activity;

/** The exam categories list; a category opens its courses. */
public final class CategoryAdapter {
    public final Activity activity;

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
    }
}
