package com.tornevo.core.model;

import java.util.List;

/** The sections of a test. */
public class TestSectionResponseModel {
    private List<Section> data;

    public List<Section> getData() {
        return data;
    }

    /** One section of a test: its name, the part it belongs to and its question count. */
    public static class Section {
        private String id;
        private String title;
        private String partTitle;
        private String totalQuestions;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPartTitle() {
            return partTitle;
        }

        public String getTotalQuestions() {
            return totalQuestions;
        }
    }
}
