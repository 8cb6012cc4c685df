/*
 * Holds the three read-only PDF links of a checked subjective sheet: the user's own response, the
 * marked result and the solution.
 */
package com.tornevo.core.model;

public class TestSubjectiveResultModel {
    private String responsePdfLink;
    private String resultPdfLink;
    private String solutionPdfLink;

    public String getResponsePdfLink() {
        return responsePdfLink;
    }

    public String getResultPdfLink() {
        return resultPdfLink;
    }

    public String getSolutionPdfLink() {
        return solutionPdfLink;
    }
}
