/*
 * Wraps a list of scorers, each a name and a score.
 */
package com.tornevo.core.model;

import java.util.List;

/** The top scorers of a quiz or test. */
public class TopScorersResponseModel {
    private List<Scorer> data;

    public List<Scorer> getData() {
        return data;
    }

    /**
     * The score is a string, so sorting or adding scores needs a parse first.
     */
    public static class Scorer {
        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
