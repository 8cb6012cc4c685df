/*
 * Lists the LiveStreamModel links of one AllRecordModel as buttons in item_quality rows, each
 * labelled with the link's quality. A tap calls the Listener with that link and the record kept by
 * the adapter. The host thus learns both without tracking which record the list was built for.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;

import java.util.List;

/** The stream qualities of a live record, one button each; a tap hands the chosen link on. */
public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.Row> {
    public final List<LiveStreamModel> links;
    public final AllRecordModel record;
    public final Listener listener;

    public QualityAdapter(List<LiveStreamModel> links, AllRecordModel record, Listener listener) {
        this.links = links;
        this.record = record;
        this.listener = listener;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires item_quality's root view to be a Button, which then serves as the
        // whole row.
        return new Row((Button) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        LiveStreamModel link = links.get(position);
        row.button.setText(link.getQuality());
        // Captures this bind's link, so a recycled button reports the link it now shows.
        row.button.setOnClickListener(v -> listener.onQualitySelected(link, record));
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final Button button;

        Row(Button button) {
            super(button);
            this.button = button;
        }
    }

    /**
     * Told which stream quality was picked for a record.
     */
    public interface Listener {
        /**
         * Every row of one adapter passes the same record.
         */
        void onQualitySelected(LiveStreamModel liveStreamModel, AllRecordModel allRecordModel);
    }
}
