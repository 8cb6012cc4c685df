/*
 * Shows live classes by title. Row taps and button taps both use code 28, but through different
 * listeners. The button's DispatchClickListener is given the adapter and the class on each bind.
 * The row's ActionClickListener is set once, when the holder is built, and is given only the
 * holder. openLiveClass puts the video id and title into one shared Intent and starts the YouTube
 * player activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DispatchClickListener;

/** Live classes: a row (or its watch button) opens the class's video in the YouTube player. */
public final class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.ViewHolder> {
    public final List<NavigationLiveClassDataModel> items;
    public final Activity context;
    public final Intent intent;

    public LiveClassAdapter(List<NavigationLiveClassDataModel> items, Activity context) {
        this.items = items;
        this.context = context;
        // A single Intent is reused for every class; each putExtra overwrites the same two keys,
        // so extras from an earlier class do not remain.
        this.intent = new Intent(context, YoutubePlayer2Activity.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NavigationLiveClassDataModel liveClass = items.get(position);
        holder.title.setText(liveClass.getTitle());
        // The button listener is rebuilt on each bind, so it always holds the class currently
        // shown.
        holder.actionButton.setOnClickListener(new DispatchClickListener(this, liveClass, 28));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both extras are set before startActivity, so a class with a null video id or title also
     * overwrites the earlier values.
     */
    public void openLiveClass(NavigationLiveClassDataModel liveClass) {
        intent.putExtra("videoId", liveClass.getVideoId());
        intent.putExtra("title", liveClass.getTitle());
        context.startActivity(intent);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final Button actionButton;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            actionButton = view.findViewById(R.id.action_button);
            // This listener is set once, here and not in bind, and holds only the holder, not an
            // item.
            view.setOnClickListener(new ActionClickListener(this, 28));
        }
    }
}
