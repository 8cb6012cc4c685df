package com.tornevo.core.model;

import java.util.List;

/** One page of quick links, each a title and a link. */
public class QuickLinkResponseModel {
    private List<SocialLinksModel> data;

    public List<SocialLinksModel> getData() {
        return data;
    }
}
