/*
 * Drives the option rows of a live poll from state pushed in by four calls. submitList sets the
 * options and the selection, updateSelected replaces only the selection, updateTotalVotes sets the
 * vote counts, and hideShowResult turns results off. Each call redraws every row. Binding derives
 * the chosen colour, the result text and the tap behaviour from that state. A tap that passes the
 * checks goes to LivePollController.onVoteCast with the position as a string and the option text.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.LivePollOptionModel;

import java.util.ArrayList;
import java.util.List;

import app.ui2.LivePollController;

/**
 * The options of a live poll. The first selected entry -1 means not voted yet and -2 that voting
 * is closed; otherwise the entries are the option indexes voted. A single-choice poll takes one
 * vote; once voted, each option shows its share of the votes (unless results are hidden for a
 * private poll) and the right ones turn green.
 */
public final class PollOptionAdapter extends RecyclerView.Adapter<PollOptionAdapter.ViewHolder> {
    public final LivePollController controller;
    public final boolean singleChoice;
    public final boolean landscape;
    /**
     * submitList and updateSelected copy the list they get, so later changes to the caller's list
     * reach the rows only through another of those calls.
     */
    public ArrayList<Long> selectedOptions = new ArrayList<>();
    private List<LivePollOptionModel> options = new ArrayList<>();
    /**
     * Indexed by option position and kept as given, not copied.
     */
    private List<Long> optionVotes = new ArrayList<>();
    private long totalVotes;
    private boolean showResult = true;

    public PollOptionAdapter(LivePollController controller, boolean singleChoice, boolean landscape) {
        this.controller = controller;
        this.singleChoice = singleChoice;
        this.landscape = landscape;
    }

    public void submitList(List<LivePollOptionModel> options, ArrayList<Long> selected) {
        this.options = options;
        this.selectedOptions = new ArrayList<>(selected);
        notifyDataSetChanged();
    }

    public void updateSelected(ArrayList<Long> selected) {
        this.selectedOptions = new ArrayList<>(selected);
        notifyDataSetChanged();
    }

    public void updateTotalVotes(Long total, ArrayList<Long> votes) {
        // total is unboxed here, so a null total throws NullPointerException.
        this.totalVotes = total;
        this.optionVotes = votes;
        notifyDataSetChanged();
    }

    /** A private poll: the vote shares stay hidden. */
    public void hideShowResult() {
        // Nothing in this class sets it back to true.
        showResult = false;
        notifyDataSetChanged();
    }

    /**
     * True only when the first entry is a real option index, 0 or more. An empty list, -1 and -2
     * all count as not voted.
     */
    private boolean hasVoted() {
        return !selectedOptions.isEmpty() && selectedOptions.get(0) >= 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LivePollOptionModel option = options.get(position);
        String text = String.valueOf(option.getOption());
        // The entries are Long, so the int position is widened to long first. An int argument
        // would box to Integer, which never equals a Long.
        boolean chosen = selectedOptions.contains((long) position);
        holder.option.setText(text);
        holder.option.setTextColor(Color.parseColor(chosen ? "#1565C0" : "#212121"));
        boolean voted = hasVoted();
        // The size check keeps a vote list shorter than the options from throwing; rows past its
        // end show no result.
        if (voted && showResult && position < optionVotes.size()) {
            // The share is an integer percent, rounded down: 3 of 7 votes gives 300 / 7 = 42%. A
            // zero total gives 0% instead of dividing by zero.
            long share = totalVotes == 0 ? 0 : optionVotes.get(position) * 100 / totalVotes;
            // An option is marked right when its answer is non-null and contains the option's own
            // value.
            boolean right = option.getAnswer() != null && option.getAnswer().contains(option.getOption());
            holder.result.setText(share + "%");
            holder.result.setTextColor(Color.parseColor(right ? "#2E7D32" : "#616161"));
        } else {
            // Cleared so a recycled row shows no percentage left from an earlier bind.
            holder.result.setText("");
        }
        // The listener captures chosen and voted from this bind, while the -2 check reads
        // selectedOptions at tap time.
        holder.itemView.setOnClickListener(v -> {
            // -2 closes voting for every row, whatever else is in the list.
            if (!selectedOptions.isEmpty() && selectedOptions.get(0) == -2L) {
                Toast.makeText(v.getContext(), "Poll Voting is disabled", Toast.LENGTH_SHORT).show();
            } else if (!chosen && !(singleChoice && voted)) {
                controller.onVoteCast(String.valueOf(position), text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView option;
        public final TextView result;

        public ViewHolder(View view) {
            super(view);
            option = view.findViewById(R.id.title);
            result = view.findViewById(R.id.details);
        }
    }
}
