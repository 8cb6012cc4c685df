package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HorizontalTestSeriesItemBinding;
import app.listener.CourseView;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.TestResultClickListener;
import app.util.AppUtils;

import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.TestSeriesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live test series list: a card opens the series, its button buys an unbought series
 * (isPaid "0") and opens a bought one.
 */
public class TestSeriesAdapter2 extends RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> {

    /**
     * Told when a test series is opened or bought from the list.
     */
    public interface Listener {
        void onTestSeriesSelected(String testSeriesId);

        void onBuyTestSeries(TestSeriesModel testSeriesModel);
    }

    /**
     * The live test series screen: a series chosen or bought from its row, and its demo link.
     */
    public interface OnTestSeriesClickListener extends Listener {
        void onTestSeriesSelected(TestSeriesModel testSeriesModel);

        void onTestSeriesClicked(TestSeriesModel testSeriesModel);

        /** The series itself is chosen as it opens, through onTestSeriesSelected(TestSeriesModel). */
        @Override
        default void onTestSeriesSelected(String testSeriesId) {
        }

        @Override
        default void onBuyTestSeries(TestSeriesModel testSeriesModel) {
            onTestSeriesClicked(testSeriesModel);
        }

        void onDemoClicked(String demoLink);
    }

    public final Fragment fragment;
    public final HomeTestSeriesAdapter.TestSeriesListener testSeriesListener;
    public final OnTestSeriesClickListener listener;
    public final CourseView courseView;
    /** A tap on a card of a bought series goes through its button. */
    public boolean autoClick;
    public List<TestSeriesModel> items = new ArrayList<>();

    public TestSeriesAdapter2(Fragment fragment, HomeTestSeriesAdapter.TestSeriesListener testSeriesListener,
                              OnTestSeriesClickListener listener, CourseView courseView) {
        this.fragment = fragment;
        this.testSeriesListener = testSeriesListener;
        this.listener = listener;
        this.courseView = courseView;
    }

    /** The series becomes the chosen one and its tests open. */
    public void openTestSeries(TestSeriesModel testSeriesModel) {
        listener.onTestSeriesSelected(testSeriesModel);
        fragment.startActivity(new Intent(fragment.requireContext(), SliderTestSeriesActivity.class)
                .putExtra("id", testSeriesModel.getId()));
    }

    @NonNull
    @Override
    public TestSeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestSeriesViewHolder(HorizontalTestSeriesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull TestSeriesViewHolder holder, int position) {
        TestSeriesModel model = items.get(position);
        boolean bought = !"0".equals(model.getIsPaid());
        AppUtils.loadImage(fragment.requireContext(), holder.binding.thumbnail, model.getLogo());
        holder.binding.title.setText(model.getTitle());
        holder.binding.actionButton.setText(bought ? "View" : "Buy Now");
        holder.binding.actionButton.setOnClickListener(bought ? new ClickActionHandler(this, listener, model, 26)
                : new ClickActionHandler(holder, model, listener, 27));
        holder.binding.cardView.setOnClickListener(new TestResultClickListener(this, bought, holder, model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public final HorizontalTestSeriesItemBinding binding;

        public TestSeriesViewHolder(HorizontalTestSeriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
