/*
 * Lists live class records by title and time. On each bind, the row's tap action is chosen by
 * whether the record has a file link. With a link, the tap calls launcher.play with the record.
 * Without one, the tap goes to MultiActionClickListener kind 11, which gets only the adapter. The
 * items list starts empty and is filled by callers, who must notify the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.MultiActionClickListener;
import app.ui2.LiveStreamLauncher;
import app.util.AppUtils;

/**
 * A course's live, upcoming or past live classes. A class with its link plays through the live
 * launcher; one without a link yet is not live now.
 */
public final class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.ViewHolder> {
    public final Context context;
    public final LiveStreamLauncher launcher;
    public final List<AllRecordModel> items = new ArrayList<>();

    public LiveVideoAdapter(Context context, LiveStreamLauncher launcher) {
        this.context = context;
        this.launcher = launcher;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllRecordModel record = items.get(position);
        // isNullOrEmpty treats both a null link and "" as not live. For example, a fileLink of ""
        // gives the kind-11 listener.
        boolean live = !AppUtils.isNullOrEmpty(record.getFileLink());
        holder.title.setText(record.getTitle());
        holder.time.setText(record.getDateAndTime());
        // The listener is picked again on every bind, so a recycled row switches correctly between
        // live and not live. The lambda holds this row's record.
        holder.itemView.setOnClickListener(live ? v -> launcher.play(record) : new MultiActionClickListener(this, 11));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A back reference to the owning adapter.
         */
        public final LiveVideoAdapter this$0;
        public final TextView title;
        public final TextView time;

        ViewHolder(LiveVideoAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
        }
    }
}
