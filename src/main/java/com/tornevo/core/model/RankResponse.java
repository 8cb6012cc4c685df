package com.tornevo.core.model;

/** The rank of a test's marks among all who took the test. */
public class RankResponse {
    private Rank data;

    public Rank getData() {
        return data;
    }

    public static class Rank {
        private int rank;
        private int total;

        public int getRank() {
            return rank;
        }

        public int getTotal() {
            return total;
        }
    }
}
