/*
 * Shows PollLeaderboardModel entries in item_test_pdf rows, with the rank and name in the title
 * view and the score in the details view. The list is kept as given, and a null entry still takes
 * a row of its own.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.PollLeaderboardModel;

import java.util.List;

/** The poll leaderboard of a live class: rank, name and score; empty slots show a dash. */
public final class PollLeaderboardAdapter extends RecyclerView.Adapter<PollLeaderboardAdapter.ViewHolder> {
    public final List<PollLeaderboardModel> items;

    public PollLeaderboardAdapter(List<PollLeaderboardModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PollLeaderboardModel entry = items.get(position);
        // The rank comes from the position, not from the model. The third row reads "3. " followed
        // by the user name, or "3. -" for a null entry.
        holder.name.setText((position + 1) + ". " + (entry == null ? "-" : entry.getUserName()));
        // A null entry clears the score, so a recycled row shows no earlier score.
        holder.score.setText(entry == null ? "" : String.valueOf(entry.getScore()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView score;

        public ViewHolder(View view) {
            super(view);
            // item_test_pdf's title and details ids serve as the name and score views here.
            name = view.findViewById(R.id.title);
            score = view.findViewById(R.id.details);
        }
    }
}
