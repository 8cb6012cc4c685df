/*
 * Shows a paged list of recorded classes as text rows, where a null entry in the shared items list
 * stands for a loading row at the end. The caller owns the list, and addItems and
 * removeLoadingItem change it in place, each sending the matching insert or remove notice so
 * RecyclerView stays in step. Tapping a row fills the one shared dialog with that class and hands
 * its close and play buttons to handler objects. Both public constructors meet in a private one,
 * which also fetches the activity-scoped VideoRecordViewModel.
 */
package app.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.Request;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.List;

import app.listener.HlsLinksListener;
import app.listener.RecordListener;
import app.listener.VideoDetailsListener;
import app.listener.VideoQuizListener;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.MultiActionClickListener;

/**
 * Recorded classes, one row each; a null item is the loading row shown while the next page loads.
 * A tapped class opens in a dialog whose play button selects it and starts the player.
 */
public final class RecentClassesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a null entry; real rows use 0, so the two holder kinds are never swapped when
     * views are recycled.
     */
    private static final int LOADING = 1;
    public final FragmentActivity activity;
    /**
     * Held by reference: the caller and this adapter see the same rows, so any outside edit also
     * needs a notify call on this adapter.
     */
    public final List<AllRecordModel> items;
    /**
     * One dialog is reused for every tapped row; showClass swaps its content each time.
     */
    public final Dialog dialog;
    /** "1" when the classes belong to a bought course. */
    public final String isPurchased;
    public final ClickListener clickListener;
    public final RecordClickListener recordClickListener;
    public final RecordListener recordListener;
    public final boolean isFolderCourse;
    public final VideoRecordViewModel recordViewModel;
    public final VideoRecordViewModel videoViewModel;
    /**
     * Last position passed to setSelectedPosition; starts at 0.
     */
    public int selectedPosition;

    /**
     * Builds an adapter for the recent classes screen: only clickListener is set and
     * recordClickListener stays null.
     */
    public RecentClassesAdapter(FragmentActivity activity, List<AllRecordModel> items, Dialog dialog, String isPurchased,
            ClickListener clickListener, RecordListener recordListener, VideoQuizListener quizListener, boolean isFolderCourse) {
        this(activity, items, dialog, isPurchased, clickListener, null, recordListener, isFolderCourse);
    }

    /**
     * Builds an adapter for a course's free content screen: only recordClickListener is set,
     * clickListener stays null, and a null isFolderCourse counts as false.
     */
    public RecentClassesAdapter(FragmentActivity activity, List<AllRecordModel> items, Dialog dialog, String isPurchased,
            RecordClickListener recordClickListener, RecordListener recordListener, RecordListener sameListener, Boolean isFolderCourse) {
        this(activity, items, dialog, isPurchased, null, recordClickListener, recordListener, Boolean.TRUE.equals(isFolderCourse));
    }

    private RecentClassesAdapter(FragmentActivity activity, List<AllRecordModel> items, Dialog dialog, String isPurchased, ClickListener clickListener,
            RecordClickListener recordClickListener, RecordListener recordListener, boolean isFolderCourse) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
        this.isPurchased = isPurchased;
        this.clickListener = clickListener;
        this.recordClickListener = recordClickListener;
        this.recordListener = recordListener;
        this.isFolderCourse = isFolderCourse;
        // ViewModelProvider keyed on the activity hands the same VideoRecordViewModel to every
        // caller in that activity, so the state it holds is shared with the host screens.
        this.recordViewModel = new ViewModelProvider(activity).get(VideoRecordViewModel.class);
        this.videoViewModel = recordViewModel;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items [A, B, null] give types 0, 0 and 1.
        return items.get(position) == null ? LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // spinner; it needs no fields because binding skips it.
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        // Real rows reuse RecordedSubjectAdapter.ViewHolder around the platform one-line text
        // layout, whose root is a TextView, so the cast holds.
        return new RecordedSubjectAdapter.ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllRecordModel record = items.get(position);
        // A loading row has nothing to bind, and returning here keeps the cast below away from the
        // ProgressBar holder.
        if (record == null) {
            return;
        }
        TextView name = ((RecordedSubjectAdapter.ViewHolder) holder).name;
        name.setText(record.getTitle());
        // Each bind sets a new listener holding this row's record, so a recycled view opens the
        // class it now shows rather than an earlier one.
        name.setOnClickListener(v -> showClass(record));
    }

    private void showClass(AllRecordModel record) {
        // Inflated without a parent because the dialog, not a list, hosts it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_recent_class, null);
        ((TextView) view.findViewById(R.id.title_text)).setText(record.getTitle());
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new MultiActionClickListener(this, 18));
        // The play handler gets the record and the close view along with this adapter.
        view.findViewById(R.id.play_button).setOnClickListener(new ClickActionHandler(this, record, close, 23));
        // Setting the content replaces whatever an earlier tap left in the shared dialog before it
        // is shown.
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<AllRecordModel> records) {
        // Taken before addAll so it is the first new index: with 10 rows and 5 added, rows 10 to
        // 14 are reported inserted. A loading row still at the end stays ahead of the new rows, so
        // removeLoadingItem must run first.
        int start = items.size();
        items.addAll(records);
        notifyItemRangeInserted(start, records.size());
    }

    /** Takes off the loading row, when the last row is one. */
    public void removeLoadingItem() {
        int last = items.size() - 1;
        // The size check keeps an empty list from reading index -1; only a trailing null is
        // removed, so a call when no loading row is present does nothing.
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, not just the old and new positions.
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The recent classes screen's answers to a row: selection, screenshot check and link lookups.
     */
    public interface ClickListener {
        void selectRecord(AllRecordModel record);

        boolean canCaptureScreen();

        void loadHlsLinks(String videoUrl, HlsLinksListener callback);

        void loadVideoDetails(VideoDetailsListener callback, String videoUrl, String title, String videoType);

        void onItemToggled(String itemId, boolean isChecked);

        void onRecordRequested(AllRecordModel record, Request request);

        void onPositionSelected(int position);
    }

    /**
     * A course's free content screen's answers to a row: selection, screenshot check, link lookups
     * and playback.
     */
    public interface RecordClickListener {
        void selectRecord(AllRecordModel record);

        boolean isScreenshotBlocked();

        boolean onCheckAccess(String recordId);

        void fetchHlsLinks(String recordId, HlsLinksListener callback);

        void fetchVideoDetails(VideoDetailsListener callback, String videoId, String ytFlag, String recordId);

        void fetchVideoLinks(AllRecordModel record);

        void openStreaming(AllRecordModel record, List<Progressive> progressiveList);

        void onRequestRecord(AllRecordModel record, Request request);

        void setSelectedPosition(int position);

    }
}
