/*
 * Lists the string choices of a player dialog in platform simple_list_item_1 rows and colours the
 * row at selectedIndex apart from the rest. It serves one of two hosts, fixed by the public
 * constructor used: the ExoLiveActivity one leaves the streaming host null, and the
 * NewStreamingActivity one leaves the live host null. On a tap, the live host gets an
 * ExoLiveClickListener2 built with the row position and kind 0. The streaming host gets
 * onOptionSelected with the row's text and the isSpeed flag.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.NewStreamingActivity;

import java.util.List;

import app.ui.listeners.ExoLiveClickListener2;

/**
 * The choices of a player's speed or quality dialog, the selected one highlighted; a tap hands the
 * position to the player.
 */
public final class PlaybackSpeedAdapter extends RecyclerView.Adapter<PlaybackSpeedAdapter.ViewHolder> {
    public final List<String> items;
    public final int selectedIndex;
    public final boolean isSpeed;
    private final ExoLiveActivity exoLiveActivity;
    private final NewStreamingActivity streamingActivity;

    /**
     * Delegates with a null streaming host, so every bind takes the ExoLiveClickListener2 branch.
     */
    public PlaybackSpeedAdapter(List<String> items, int selectedIndex, boolean isSpeed, ExoLiveActivity activity) {
        this(items, selectedIndex, isSpeed, activity, null);
    }

    /**
     * Delegates with a null live host, so every bind calls onOptionSelected on this activity.
     */
    public PlaybackSpeedAdapter(List<String> items, int selectedIndex, boolean isSpeed, NewStreamingActivity activity) {
        this(items, selectedIndex, isSpeed, null, activity);
    }

    /**
     * Private, so callers pick their host through the two typed constructors.
     */
    private PlaybackSpeedAdapter(List<String> items, int selectedIndex, boolean isSpeed, ExoLiveActivity exoLiveActivity, NewStreamingActivity streamingActivity) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.isSpeed = isSpeed;
        this.exoLiveActivity = exoLiveActivity;
        this.streamingActivity = streamingActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(items.get(position));
        // The colour depends only on the position against selectedIndex, which is final. With
        // selectedIndex 2, the third row is #3F51B5 and the others #212121. Moving the highlight
        // therefore takes a new adapter.
        holder.text.setTextColor(position == selectedIndex ? Color.parseColor("#3F51B5") : Color.parseColor("#212121"));
        // The branch tests exoLiveActivity alone, so a non-null live host always wins. The lambda
        // reads items.get(position) at tap time with the position captured at bind.
        holder.itemView.setOnClickListener(exoLiveActivity != null ? new ExoLiveClickListener2(exoLiveActivity, position, 0)
                : v -> streamingActivity.onOptionSelected(items.get(position), isSpeed));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        ViewHolder(View view) {
            super(view);
            // text1 is the id of the single TextView in the platform simple_list_item_1 layout.
            text = view.findViewById(android.R.id.text1);
        }
    }
}
