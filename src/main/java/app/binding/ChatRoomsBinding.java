package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A list under a LinearLayout root: the chat rooms (variant 1) or the poll leaderboard dialog. */
public final class ChatRoomsBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final int variant;

    public ChatRoomsBinding(LinearLayout root, RecyclerView recyclerView, int variant) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
