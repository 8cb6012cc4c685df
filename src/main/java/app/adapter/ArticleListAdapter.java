package app.adapter;

import android.app.Activity;

/** The article list: rows as in ArticleAdapter, shared through the list's own share action. */
public final class ArticleListAdapter extends ArticleAdapter {
    public ArticleListAdapter(Activity activity, String articleType) {
        super(activity, articleType, 17);
    }
}
