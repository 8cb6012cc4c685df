package com.tornevo.core.model;

public class SocialLinksModel {
    private int position;

    public int getPosition() {
        return position;
    }
}
