package com.tornevo.core.activity;

import app.adapter.ArticleAdapter;
import app.adapter.ArticleListAdapter;

/** The blogs, as a list: a row opens the post, its button shares it. */
public final class NewBlogActivity extends BlogActivity {
    @Override
    protected ArticleAdapter createAdapter() {
        return new ArticleListAdapter(this, "Blog");
    }
}
