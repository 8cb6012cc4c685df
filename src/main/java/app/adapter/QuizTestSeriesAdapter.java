/*
 * Shows QuizTestSeriesDataModel entries in horizontal test series cards, reusing
 * TestSeriesAdapter2's view holder. Both ways of opening a series go through open: the
 * QuizActionListener is told the series, then TestSeriesSubjectActivity starts. The intent carries
 * no extras, so the series is passed on only through the listener. The buy path calls
 * QuizTestSeriesFragment.startPayment. The fragment supplies the context for image loading and
 * activity starts, so binds and taps need it attached.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HorizontalTestSeriesItemBinding;
import app.ui.QuizTestSeriesFragment;
import app.util.AppUtils;

import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz test series list: a card makes the series the chosen one and opens its tests; its button
 * buys an unbought series (isPaid "0") and opens a bought one.
 */
public class QuizTestSeriesAdapter extends RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> {

    /**
     * Told which quiz test series was chosen from the list.
     */
    public interface QuizActionListener {
        void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries);
    }

    public final Fragment fragment;
    public final QuizActionListener listener;
    public final HomeTestSeriesAdapter.TestSeriesListener testSeriesListener;
    public final QuizTestSeriesFragment buyer;
    /**
     * Public; the host fills or replaces it and notifies the adapter.
     */
    public List<QuizTestSeriesDataModel> items = new ArrayList<>();

    public QuizTestSeriesAdapter(Fragment fragment, QuizActionListener listener,
                                 HomeTestSeriesAdapter.TestSeriesListener testSeriesListener, QuizTestSeriesFragment buyer) {
        this.fragment = fragment;
        this.listener = listener;
        this.testSeriesListener = testSeriesListener;
        this.buyer = buyer;
    }

    private void open(QuizTestSeriesDataModel model) {
        // The listener is told of the series before the activity starts.
        listener.onQuizTestSeriesSelected(model);
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        fragment.startActivity(new Intent(fragment.requireContext(), TestSeriesSubjectActivity.class));
    }

    @NonNull
    @Override
    public TestSeriesAdapter2.TestSeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestSeriesAdapter2.TestSeriesViewHolder(HorizontalTestSeriesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull TestSeriesAdapter2.TestSeriesViewHolder holder, int position) {
        QuizTestSeriesDataModel model = items.get(position);
        // Only the exact string "0" means not bought; null or any other value counts as bought and
        // shows "View".
        boolean bought = !"0".equals(model.getIsPaid());
        AppUtils.loadImage(fragment.requireContext(), holder.binding.thumbnail, model.getLogo());
        holder.binding.title.setText(model.getTitle());
        holder.binding.actionButton.setText(bought ? "View" : "Buy Now");
        // bought is captured at bind, so a purchase finished later changes this button only after
        // the row is rebound.
        holder.binding.actionButton.setOnClickListener(v -> {
            if (bought) open(model);
            else buyer.startPayment(model);
        });
        // The card opens the series even when it is not bought; only the button starts a payment.
        holder.binding.cardView.setOnClickListener(v -> open(model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
