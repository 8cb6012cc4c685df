/*
 * Holds the totals of a checked OMR sheet as read-only values. Score and maxScore are doubles,
 * accuracy is a double, and the correct, incorrect and unattempted counts are ints.
 */
package com.tornevo.core.model;

/** The overview of an OMR test result; accuracy is a percentage. */
public class TestOmrResultOverviewModel {
    /**
     * Scores are doubles, so fractional marks such as 0.25 are kept.
     */
    private double score;
    private double maxScore;
    private double accuracy;
    private int correct;
    private int incorrect;
    private int unattempted;

    public double getScore() {
        return score;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }
}
