/*
 * Reads and writes realtime database nodes for class players. It pushes chat and recorded
 * comments, follows the live chat and a class's poll, records votes and counts them.
 * getLiveClassPoll must run before getSavedPollOptions and getPollVotes, because both look up the
 * active poll's created_at in activePolls, and only that listener fills it. Persistent listeners
 * are kept in pollListeners and commentListeners so onCleared can detach them; the one-shot reads
 * need no cleanup. Raw values are read through asMap and longs, which turn a missing or mistyped
 * node into an empty map or list.
 */
package com.tornevo.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.model.PollLeaderboardModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.RecordedCommentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.callback.PollCallback;
import app.util.UserRepository;

/**
 * The realtime database work of the class players: comments on a recorded class, and the live
 * poll of a class. A poll is at live_polls/(key) (poll_config and active_poll_data); each user's
 * vote on it at live_poll_votes/(key)/(created_at)/(user id), from which the vote counts and the
 * leaderboard (polls answered right, per user) are counted.
 */
public final class FirebaseViewModel extends ViewModel {
    private static final String POLLS = "live_polls/";
    private static final String VOTES = "live_poll_votes/";
    private static final int LEADERBOARD_SIZE = 10;

    /**
     * Holds at most one listener per poll key; getLiveClassPoll replaces any earlier one.
     */
    private final Map<String, ValueEventListener> pollListeners = new HashMap<>();
    /** The active poll of each key, as last received. */
    private final Map<String, Map<String, Object>> activePolls = new HashMap<>();
    /** The node of each live chat listener, to be removed when cleared. */
    private final Map<ValueEventListener, String> commentListeners = new HashMap<>();

    private static DatabaseReference reference(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    public void sendRecordedComment(RecordedCommentModel comment, String firebaseNode) {
        // push() adds a child under a new generated key, so comments never overwrite one another.
        reference(firebaseNode).push().setValue(comment);
    }

    public void sendLiveComment(LiveChatModel comment, String firebaseNode) {
        reference(firebaseNode).push().setValue(comment);
    }

    /** The live chat under firebaseNode, oldest first, as it changes. */
    public void getLiveComments(String firebaseNode, Consumer<List<LiveChatModel>> onComments) {
        // Every change re-delivers the whole chat, not just the new message, so the consumer
        // should replace its list.
        ValueEventListener listener = new SnapshotListener(snapshot -> {
            List<LiveChatModel> comments = new ArrayList<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                comments.add(child.getValue(LiveChatModel.class));
            }
            onComments.accept(comments);
        });
        // Each call adds a new listener, and all of them are detached only in onCleared.
        commentListeners.put(listener, firebaseNode);
        reference(firebaseNode).addValueEventListener(listener);
    }

    /** A live quiz answer: the user's option under the quiz. */
    public void submitAnswer(String option, String userId, String quizId) {
        // Writing to the user's own child means a later answer to the same quiz replaces the
        // earlier one.
        reference("live_quiz_answers/" + quizId + "/" + userId).setValue(option);
    }

    /** The comments under firebaseNode, newest first, each as a one-entry map from its key. */
    public void getRecordedComments(String firebaseNode, Consumer<List<Map<String, RecordedCommentModel>>> onComments) {
        reference(firebaseNode).addListenerForSingleValueEvent(new SnapshotListener(snapshot -> {
            List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                // Inserting at index 0 reverses the database's key order, and push keys sort by
                // creation time.
                comments.add(0, Collections.singletonMap(child.getKey(), child.getValue(RecordedCommentModel.class)));
            }
            onComments.accept(comments);
        }));
    }

    /** Follows the poll of a class until removePollListener; timerChanged tells a new start time or duration. */
    public void getLiveClassPoll(PollCallback callback, String key) {
        // Detaching first keeps one listener per key, so a second call does not deliver each
        // update twice.
        removePollListener(key);
        ValueEventListener listener = new SnapshotListener(snapshot -> {
            HashMap<String, Object> poll = snapshot.exists() ? asMap(snapshot.getValue()) : new HashMap<>();
            Map<String, Object> active = asMap(poll.get("active_poll_data"));
            // put returns the previous active poll, so the first snapshot for a key gives null and
            // timerChanged is true.
            Map<String, Object> before = activePolls.put(key, active);
            // For example, a new poll with a different created_at restarts the timer, and so does
            // the same poll given another poll_duration; a change to any other field does not.
            boolean timerChanged = before == null
                    || !Objects.equals(before.get("created_at"), active.get("created_at"))
                    || !Objects.equals(before.get("poll_duration"), active.get("poll_duration"));
            callback.onPollUpdated(poll, timerChanged);
        });
        pollListeners.put(key, listener);
        reference(POLLS + key).addValueEventListener(listener);
    }

    public void removePollListener(String key) {
        ValueEventListener listener = pollListeners.remove(key);
        if (listener != null) {
            reference(POLLS + key).removeEventListener(listener);
        }
    }

    /** The options this user chose in the active poll, empty when none. */
    public void getSavedPollOptions(PollCallback callback, String key) {
        // Reads once from live_poll_votes/(key)/(created_at)/(user id)/options, and a missing node
        // gives an empty list.
        reference(votesOfActivePoll(key) + "/" + UserRepository.getInstance().getUserId() + "/options")
                .addListenerForSingleValueEvent(new SnapshotListener(snapshot -> callback.onSavedOptionsLoaded(longs(snapshot.getValue()))));
    }

    /**
     * Records the user's vote: a single-choice vote replaces the earlier one, a multiple-choice vote
     * adds to it. The vote counts as right when every chosen option is in the answer.
     */
    public void updateVotes(String key, ArrayList<Long> options, ArrayList<String> optionTexts, ArrayList<Object> answer,
                            String pollType, long createdAt) {
        // The vote is read once and then rewritten whole, so the merge below works on the stored
        // value.
        DatabaseReference vote = reference(VOTES + key + "/" + createdAt + "/" + UserRepository.getInstance().getUserId());
        vote.addListenerForSingleValueEvent(new SnapshotListener(snapshot -> {
            Map<String, Object> before = asMap(snapshot.getValue());
            // For any other poll type the earlier options and texts are kept. For example, earlier
            // options [0] with texts ["A"] and new options [0, 2] with ["A", "C"] give [0, 2] and
            // ["A", "C"], because 0 is skipped as a duplicate.
            List<Long> chosen = "single_correct".equals(pollType) ? new ArrayList<>() : longs(before.get("options"));
            List<Object> texts = "single_correct".equals(pollType) || before.get("texts") == null
                    ? new ArrayList<>() : new ArrayList<>((List<?>) before.get("texts"));
            for (int i = 0; i < options.size(); i++) {
                if (!chosen.contains(options.get(i))) {
                    chosen.add(options.get(i));
                    texts.add(optionTexts.get(i));
                }
            }
            // An absent or empty answer makes every vote wrong.
            boolean right = answer != null && !answer.isEmpty();
            for (int i = 0; right && i < chosen.size(); i++) {
                // An option matches by its index or by its text, compared as strings. With answer
                // [1, "Paris"], option 1 or text "Paris" passes, while option 3 with text "Rome"
                // makes the vote wrong and ends the loop.
                right = isAnswer(answer, String.valueOf(chosen.get(i))) || isAnswer(answer, String.valueOf(texts.get(i)));
            }
            Map<String, Object> value = new HashMap<>();
            value.put("options", chosen);
            value.put("texts", texts);
            value.put("correct", right);
            // The name is stored with the vote so the leaderboard can show it without another
            // read.
            value.put("userName", UserRepository.getInstance().getName());
            vote.setValue(value);
        }));
    }

    /** The number of votes of each option of the active poll, as totalOptions and option_0, option_1, ... */
    public void getPollVotes(PollCallback callback, String key) {
        Map<String, Object> active = activePolls.get(key);
        // If no active poll holding an options list has been received, the callback is never
        // called.
        if (active == null || !(active.get("options") instanceof List)) {
            return;
        }
        int totalOptions = ((List<?>) active.get("options")).size();
        reference(votesOfActivePoll(key)).addListenerForSingleValueEvent(new SnapshotListener(snapshot -> {
            HashMap<String, Object> votes = new HashMap<>();
            votes.put("totalOptions", totalOptions);
            long[] counts = new long[totalOptions];
            for (DataSnapshot user : snapshot.getChildren()) {
                // Option indexes outside 0 to totalOptions minus one are ignored. For example,
                // with three options and votes [0] and [0, 2], option_0 is 2, option_1 is 0 and
                // option_2 is 1.
                for (long option : longs(asMap(user.getValue()).get("options"))) {
                    if (option >= 0 && option < totalOptions) counts[(int) option]++;
                }
            }
            for (int i = 0; i < totalOptions; i++) {
                votes.put("option_" + i, counts[i]);
            }
            callback.onVotesUpdated(votes);
        }));
    }

    /** The users with the most polls of this class answered right, best first, at most ten. */
    public void getPollLeaderboard(PollCallback callback, String key) {
        // Reads every poll of the class at once: each child of the key is one poll's created_at,
        // and each grandchild is one user's vote.
        reference(VOTES + key).addListenerForSingleValueEvent(new SnapshotListener(snapshot -> {
            Map<String, JsonObject> scores = new HashMap<>();
            for (DataSnapshot poll : snapshot.getChildren()) {
                for (DataSnapshot user : poll.getChildren()) {
                    Map<String, Object> vote = asMap(user.getValue());
                    JsonObject score = scores.get(user.getKey());
                    if (score == null) {
                        score = new JsonObject();
                        score.addProperty("userId", user.getKey());
                        score.addProperty("score", 0);
                        scores.put(user.getKey(), score);
                    }
                    // The name comes from whichever of the user's votes is read last.
                    score.addProperty("userName", String.valueOf(vote.get("userName")));
                    if (Boolean.TRUE.equals(vote.get("correct"))) {
                        score.addProperty("score", score.get("score").getAsInt() + 1);
                    }
                }
            }
            List<JsonObject> ranked = new ArrayList<>(scores.values());
            // Sorts by score, highest first; ties keep no defined order because the scores come
            // from a HashMap.
            Collections.sort(ranked, (a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
            List<PollLeaderboardModel> leaderboard = new ArrayList<>();
            for (JsonObject entry : ranked.subList(0, Math.min(LEADERBOARD_SIZE, ranked.size()))) {
                // Gson maps the userId, userName and score properties onto the model.
                leaderboard.add(new Gson().fromJson(entry, PollLeaderboardModel.class));
            }
            callback.onLeaderboardLoaded(leaderboard);
        }));
    }

    @Override
    protected void onCleared() {
        // Iterates over a copy because removePollListener removes from pollListeners during the
        // loop.
        for (String key : new ArrayList<>(pollListeners.keySet())) {
            removePollListener(key);
        }
        for (Map.Entry<ValueEventListener, String> entry : commentListeners.entrySet()) {
            reference(entry.getValue()).removeEventListener(entry.getKey());
        }
        commentListeners.clear();
    }

    private String votesOfActivePoll(String key) {
        Map<String, Object> active = activePolls.get(key);
        // The votes of a poll are grouped under its created_at, so this is the vote node of the
        // poll last received for the key.
        return VOTES + key + "/" + (active == null ? null : active.get("created_at"));
    }

    /**
     * Compares string forms, so a stored Long 2 matches an answer given as the number 2 or the
     * text "2".
     */
    private static boolean isAnswer(List<Object> answer, String option) {
        for (Object item : answer) {
            if (String.valueOf(item).equals(option)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> asMap(Object value) {
        // Any value that is not a HashMap, including null, becomes a new empty map, so callers can
        // read keys without null checks.
        return value instanceof HashMap ? (HashMap<String, Object>) value : new HashMap<>();
    }

    private static ArrayList<Long> longs(Object value) {
        ArrayList<Long> list = new ArrayList<>();
        if (value instanceof List) {
            // A non-numeric item would throw ClassCastException; integer values are read from the
            // database as Long.
            for (Object item : (List<?>) value) list.add(((Number) item).longValue());
        }
        return list;
    }
}
