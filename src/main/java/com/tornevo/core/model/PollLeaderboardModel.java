package com.tornevo.core.model;

/** One user on a live class's poll leaderboard: the polls they answered right. */
public class PollLeaderboardModel {
    private String userId;
    private String userName;
    private int score;

    public String getUserName() {
        return userName;
    }

    public int getScore() {
        return score;
    }
}
