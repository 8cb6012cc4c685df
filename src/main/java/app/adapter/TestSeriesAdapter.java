package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.List;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;
import app.util.AppUtils;
import listener.TestSeriesPresenter;

/**
 * The test series of a course: a row opens its series; the row's button opens it too, or shares
 * its link when the list is in share mode.
 */
public final class TestSeriesAdapter extends RecyclerView.Adapter<TestSeriesAdapter.ViewHolder> {
    public final List<CourseTestSeriesDataModel> items;
    public final Listener listener;
    public final TestSeriesPresenter presenter;
    public final boolean shareAsLink;

    public TestSeriesAdapter(List<CourseTestSeriesDataModel> items, Listener listener, TestSeriesPresenter presenter, boolean shareAsLink) {
        this.items = items;
        this.listener = listener;
        this.presenter = presenter;
        this.shareAsLink = shareAsLink;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseTestSeriesDataModel item = items.get(position);
        // A null item is the loading row at the end of a paged list.
        holder.button.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item == null) {
            holder.title.setText(R.string.please_wait);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.title.setText(item.getTitle());
        AppUtils.loadImage(holder.itemView.getContext(), holder.logo, item.getLogo());
        holder.button.setText(shareAsLink ? "Share" : "View");
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 17));
        holder.button.setOnClickListener(new ClickDispatcher(this, item, 21));
    }

    /** Appends a page of series, after the loading row was taken out. */
    public void addItems(List<CourseTestSeriesDataModel> page) {
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told which series was picked from the list. */
    public interface Listener {
        void onTestSeriesSelected(CourseTestSeriesDataModel testSeries);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;
        public final Button button;

        public ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.logo);
            title = view.findViewById(R.id.title);
            button = view.findViewById(R.id.view_button);
        }
    }
}
