package com.tornevo.core.model;

import java.util.List;

/** The tests of a series: the online tests, the PDF (OMR) tests and the subjective tests. */
public class TestTitleResponseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TestTitleModel> testTitles;
        private List<TestPdfModel> testPdfs;
        private List<TestSubjectiveModel> testSubjectives;

        public List<TestTitleModel> getTestTitles() {
            return testTitles;
        }

        public List<TestPdfModel> getTestPdfs() {
            return testPdfs;
        }

        public List<TestSubjectiveModel> getTestSubjectives() {
            return testSubjectives;
        }
    }
}
