/*
 * Shows test series as horizontal cards, each with a thumbnail, a title and a view button.
 * onCreateViewHolder inflates the card and wires the binding by hand, throwing at once if a
 * required child is missing. onBindViewHolder loads the logo through AppUtils with the activity
 * and fills the title. It then attaches two TestSeriesClickListener instances: code 1 for the
 * whole card and code 6 for the button. The list is stored by reference and indexed directly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.HorizontalTestSeriesItemBinding;
import app.util.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.kiran.guruji.R;

import java.util.List;

public final class HomeTestSeriesAdapter extends RecyclerView.Adapter {

    public final List<TestSeriesModel> testSeries;
    public final MainActivity activity;
    public final TestSeriesListener listener;

    public HomeTestSeriesAdapter(List<TestSeriesModel> testSeries, MainActivity activity, TestSeriesListener listener) {
        this.testSeries = testSeries;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_test_series_item, parent, false);
        CardView cardView = (CardView) view;
        // missingId follows the lookup in progress, so the error names the first child that is
        // absent. For example, if the thumbnail is found but the title is not, the message carries
        // R.id.title's resource name.
        int missingId = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (thumbnail != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                missingId = R.id.viewButton;
                Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.viewButton);
                if (viewButton != null) {
                    // The root CardView is passed both as the root and as the clickable card. The
                    // trailing 2 is passed to the binding constructor as given.
                    HorizontalTestSeriesItemBinding binding = new HorizontalTestSeriesItemBinding(cardView, cardView, thumbnail, title, viewButton, 2);
                    return new TestSeriesViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestSeriesViewHolder viewHolder = (TestSeriesViewHolder) holder;
        TestSeriesModel item = testSeries.get(position);
        AppUtils.loadImage(this.activity, viewHolder.binding.thumbnail, item.getLogo());
        viewHolder.binding.title.setText(item.getTitle());
        // Marking the title selected is what lets a TextView run a marquee, when its layout asks
        // for marquee ellipsizing.
        viewHolder.binding.title.setSelected(true);
        // A new listener is attached on every bind, so a recycled card never keeps the previous
        // item's listener.
        viewHolder.binding.cardView.setOnClickListener(new TestSeriesClickListener(this, item, 1));
        viewHolder.binding.viewButton.setOnClickListener(new TestSeriesClickListener(this, item, 6));
    }

    @Override
    public int getItemCount() {
        return testSeries.size();
    }


    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder{
        public HorizontalTestSeriesItemBinding binding;
        public TestSeriesViewHolder(HorizontalTestSeriesItemBinding binding){
            // RecyclerView tracks the binding's root view, while the holder keeps the binding for
            // its named children.
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface TestSeriesListener{

    }
}
