package app.callback;

import com.tornevo.core.model.PollLeaderboardModel;

import java.util.HashMap;
import java.util.List;

/**
 * Receives a live poll's changes from the realtime database.
 */
public interface PollCallback {
    void onPollUpdated(HashMap<String, Object> pollData, boolean timerChanged);

    void onSavedOptionsLoaded(List<Long> options);

    void onVoteCast(String optionIndex, String optionText);

    void onVotesUpdated(HashMap<String, Object> votes);

    void onLeaderboardLoaded(List<PollLeaderboardModel> leaderboard);
}
