package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.RecordListener;
import app.listener.VimeoVideoListener;
import app.ui.listeners.PdfOptionClickListener;
import app.util.AppUtils;

/**
 * The recorded classes of a topic. A tap plays the class on the route its fields pick (see
 * VideoPlayClickListener); while the course is not bought (locked), a tap only says so.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Row> {
    public final Activity activity;
    public final Context context;
    public final Context appContext;
    public final RecordListener listener;
    public final PlaybackRepository playbackRepository;
    /** The listener and the repository again, under the names PdfOptionClickListener kind 26 uses. */
    public final RecordListener recordListener;
    public final PlaybackRepository recordCallback;
    public AllRecordModel selectedVideo;
    private final boolean locked;
    private final List<AllRecordModel> items = new ArrayList<>();

    public RecordAdapter(Activity activity, RecordListener listener, boolean locked) {
        this.activity = activity;
        this.context = activity;
        this.appContext = activity.getApplicationContext();
        this.listener = listener;
        this.locked = locked;
        this.playbackRepository = new PlaybackRepository(activity);
        this.recordListener = listener;
        this.recordCallback = playbackRepository;
    }

    public void setItems(List<AllRecordModel> records) {
        items.clear();
        items.addAll(records);
        notifyDataSetChanged();
    }

    /** A Vimeo link plays when the host can fetch its video links (VimeoVideoViewModel). */
    public boolean canPlayVimeo(AllRecordModel video) {
        return listener instanceof VimeoVideoListener;
    }

    public void playVimeo(AllRecordModel video) {
        ((VimeoVideoListener) listener).loadVideoLinks(video);
    }

    public String getThumbnailUrl(AllRecordModel video) {
        return video.getThumbnail();
    }

    /** The first quality's link plays in the streaming screen. */
    public void playDrm(List<QualityModel> links, AllRecordModel video) {
        playDirect(video, links.get(0).getPathSecured(), null, true);
    }

    public void playDirect(AllRecordModel video, String url, String url2, boolean fromStart) {
        video.setCurrentUrl(url);
        playbackRepository.saveRecord(video);
        context.startActivity(new Intent(context, StreamingActivity.class));
    }

    /** Asks before playing in the YouTube player: Play marks the class watched and opens it. */
    public void openPopupPlayer(AllRecordModel video) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.popup_player);
        ((TextView) dialog.findViewById(R.id.title)).setText(video.getTitle());
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.play).setOnClickListener(new PdfOptionClickListener(this, video, close, 26));
        dialog.show();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(ItemHolder.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false)));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        AllRecordModel video = items.get(position);
        ((TextView) row.holder.getRoot()).setText(video.getTitle());
        row.holder.getRoot().setOnClickListener(new VideoPlayClickListener(locked, this, row.holder, video));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final ItemHolder holder;

        Row(ItemHolder holder) {
            super(holder.getRoot());
            this.holder = holder;
        }
    }

    /** Where a chosen class is kept for the player screens, and how a media id becomes links. */
    public static final class PlaybackRepository {
        private final Activity activity;

        PlaybackRepository(Activity activity) {
            this.activity = activity;
        }

        /** Playing is refused while screenshots are allowed on a window that is not secured. */
        public boolean isScreenshotBlocked() {
            int flags = activity.getWindow().getAttributes().flags;
            return !AppUtils.getSharedPreferences(activity).getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
        }

        public void saveRecord(AllRecordModel video) {
            AppUtils.saveRecordJson(activity, new Gson().toJson(video));
        }

        public void markWatched(AllRecordModel video) {
            video.setIs_played("1");
            saveRecord(video);
        }

        public void playMediaId(String mediaId, RecordAdapter adapter) {
            new ViewModelProvider((ViewModelStoreOwner) activity).get(VideoRecordViewModel.class)
                    .getHlsLinks(mediaId, qualities -> adapter.playDrm(qualities, adapter.selectedVideo), adapter.listener);
        }
    }
}
