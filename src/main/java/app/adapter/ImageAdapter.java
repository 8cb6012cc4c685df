/*
 * Shows a folder's records by title and decides on each tap what to do from the record's fields. A
 * record with no links and no quiz or test id is a folder. A quiz or test id means an assessment,
 * a recording type means a video, and otherwise the record's PDF or file link opens. The item
 * listener is cast to TestListener for assessments, so it must implement both interfaces. The
 * activity is cast to ViewModelStoreOwner in the constructor. Videos play through a
 * VideoPlayClickListener built around a fresh RecordAdapter and a holder made from the tapped
 * view.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.HlsLinksListener;
import app.listener.RecordListener;
import app.listener.VideoDetailsListener;
import app.util.AppUtils;
import listeners.ScreenshotListener;
import listeners.TestListener;

/**
 * A folder's contents: a sub-folder opens, a video becomes the selected record and plays, a quiz
 * or a test is fetched and opened by the contents screen, and a PDF or file opens its link. In an unbought
 * course only folders open; the rest are locked.
 */
public final class ImageAdapter extends RecyclerView.Adapter<RecordedSubjectAdapter.ViewHolder> {
    public final ItemListener itemListener;
    public final Dialog dialog;
    public final Context context;
    /** The course is bought. */
    public final boolean purchased;
    public final RecordListener recordListener;
    public final ScreenshotListener screenshotListener;
    public final Activity activity;
    public final VideoRecordViewModel recordViewModel;
    /** Counts a view of a class opened from the list. */
    public final VideoRecordViewModel videoViewModel;
    /** A bought course's files may be downloaded. */
    public final boolean allowDownload;
    public List<AllRecordModel> items = new ArrayList<>();

    public ImageAdapter(ItemListener itemListener, Dialog dialog, Context context, boolean purchased, RecordListener recordListener,
            ScreenshotListener screenshotListener, Activity activity) {
        this.itemListener = itemListener;
        this.dialog = dialog;
        this.context = context;
        this.purchased = purchased;
        // Downloads follow purchase: allowDownload is true exactly when purchased is.
        this.allowDownload = purchased;
        this.recordListener = recordListener;
        this.screenshotListener = screenshotListener;
        this.activity = activity;
        // The cast requires the activity to be a ViewModelStoreOwner. The view model is scoped to
        // that activity, so adapters on the same activity share one instance.
        this.recordViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(VideoRecordViewModel.class);
        // Both fields refer to the same instance.
        this.videoViewModel = recordViewModel;
    }

    /**
     * The record is ignored: when the course is not bought every record is locked, and when it is
     * bought none is.
     */
    public boolean isLocked(AllRecordModel model) {
        return !purchased;
    }

    /**
     * A record is a folder when AppUtils.isEmpty holds for both its file link and its PDF link.
     */
    private static boolean isFolder(AllRecordModel model) {
        return AppUtils.isEmpty(model.getFileLink()) && AppUtils.isEmpty(model.getPdfLink());
    }

    @NonNull
    @Override
    public RecordedSubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordedSubjectAdapter.ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordedSubjectAdapter.ViewHolder holder, int position) {
        AllRecordModel model = items.get(position);
        holder.name.setText(model.getTitle());
        holder.name.setOnClickListener(v -> {
            boolean quiz = !AppUtils.isEmpty(model.getQuizTitleId());
            boolean test = !AppUtils.isEmpty(model.getTestTitleId());
            // Order matters here. The folder check runs before the lock check, so folders open
            // even when locked. A record with no links but a quiz or test id skips this branch and
            // meets the lock check first, then the assessment branches.
            if (isFolder(model) && !quiz && !test) {
                itemListener.openFolder(model);
            } else if (isLocked(model)) {
                Toast.makeText(context, "Purchase the course to view the content", Toast.LENGTH_SHORT).show();
            } else if (quiz) {
                ((TestListener) itemListener).loadQuiz(model.getQuizTitleId());
            } else if (test) {
                ((TestListener) itemListener).fetchTestByTitle(model.getTestTitleId(), true);
            } else if (!AppUtils.isEmpty(model.getRecordingType()) && !screenshotListener.showScreenshotWarning()) {
                // Reached only when a recording type is set and showScreenshotWarning returned
                // false; if it returned true, no later branch runs and nothing opens. The position
                // is read at tap time because the row may have moved since binding, and it is
                // RecyclerView.NO_POSITION if the row is no longer bound.
                itemListener.setScrollPosition(holder.getBindingAdapterPosition());
                itemListener.selectRecordVideo(model);
                // The class plays in the player its type picks, as a recorded class's row does.
                new VideoPlayClickListener(false, new RecordAdapter(activity, recordListener, false), new ItemHolder(v, null, v), model).onClick(v);
            } else if (AppUtils.isEmpty(model.getRecordingType())) {
                // Runs only for records that are not folders, so at least one link is set. The PDF
                // link wins, and the file link is used only when the PDF link is empty.
                String link = AppUtils.isEmpty(model.getPdfLink()) ? model.getFileLink() : model.getPdfLink();
                // The platform picks an app for the link; if none can handle it, startActivity
                // throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The host of a folder's contents: opens folders and videos and fetches their links.
     */
    public interface ItemListener {
        /**
         * Called for folder records, even in an unbought course.
         */
        void openFolder(AllRecordModel allRecordModel);
        /**
         * Called just before the tapped video is played.
         */
        void selectRecordVideo(AllRecordModel allRecordModel);
        /**
         * Receives the tapped row's adapter position, read at tap time.
         */
        void setScrollPosition(int position);
        void updateVideoViews(String id, int views);
        void fetchHlsLinks(String id, HlsLinksListener listener);
        void fetchVideoDetails(VideoDetailsListener listener, String packageId, String ytFlag, String videoId);
    }
}
