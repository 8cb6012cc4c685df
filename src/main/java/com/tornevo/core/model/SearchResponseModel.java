package com.tornevo.core.model;

import java.util.List;

/** The items found for a search: here the exams the user is eligible for. */
public class SearchResponseModel {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
