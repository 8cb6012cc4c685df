/*
 * Lists audio classes by title in rows whose root view is a TextView. setItems copies the given
 * entries into the adapter's own list and redraws every row. Each bind sets the title and attaches
 * a listener carrying this adapter, the audio and kind 17. That listener reaches recordStore and
 * the activity through this adapter's public fields.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ClickDispatcher;

/** The audio classes; a tap keeps the class as the record to play and opens the player. */
public final class AudioRecordAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final VideoRecordViewModel recordStore;
    /**
     * Private and only changed by setItems, so the row count can't change without a notify.
     */
    private final List<AudioModel> items = new ArrayList<>();

    public AudioRecordAdapterHolder(Activity activity, VideoRecordViewModel recordStore) {
        this.activity = activity;
        this.recordStore = recordStore;
    }

    public void setItems(List<AudioModel> audios) {
        // Clearing first makes setItems a full replacement, and later edits to the caller's list
        // don't change the rows.
        items.clear();
        items.addAll(audios);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough because the row is a single view reached through itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioModel audio = items.get(position);
        ((TextView) holder.itemView).setText(audio.getTitle());
        holder.itemView.setOnClickListener(new ClickDispatcher(this, audio, 17));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
