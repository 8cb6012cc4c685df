/*
 * A social link: an int position, a title and a url. There are no setters, so this class only
 * reads them.
 */
package com.tornevo.core.model;

public class SocialLinksModel {
    private int position;
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }
}
