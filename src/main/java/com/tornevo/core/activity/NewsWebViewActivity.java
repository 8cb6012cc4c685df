package com.tornevo.core.activity;

/** A market news article (extras "url" and "title"), shown like any web page. */
public final class NewsWebViewActivity extends WebViewActivity {
}
