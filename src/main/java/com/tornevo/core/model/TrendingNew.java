/*
 * A news item's title and its link, both read-only strings.
 */
package com.tornevo.core.model;

public class TrendingNew {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
