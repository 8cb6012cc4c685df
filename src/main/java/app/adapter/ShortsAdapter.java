/*
 * Binds each short's title and video URI into a pager page and plays only the page that sits flush
 * with the list's top-left padding. A scroll listener is added when the adapter attaches to a
 * RecyclerView and removed on detach, so it lasts only as long as that link. Once scrolling stops,
 * every visible page is checked: the aligned one starts and the others pause, so a page scrolled
 * away stops playing.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.ShortsDataModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.ShortsFragment;

/** The shorts pager's pages: each short's video, playing, under its title. */
public final class ShortsAdapter extends RecyclerView.Adapter<ShortsAdapter.ViewHolder> {
    public final List<ShortsDataModel> items = new ArrayList<>();
    private final ShortsFragment fragment;
    private final RecyclerView.OnScrollListener pageListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Runs on every state change, but playCurrentPage acts only once the state is idle,
            // after a drag or fling has settled.
            playCurrentPage(recyclerView);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            playCurrentPage(recyclerView);
        }
    };

    public ShortsAdapter(ShortsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_short, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShortsDataModel item = items.get(position);
        holder.title.setText(item.getTitle());
        // Setting the URI only prepares the video; playback is started from playCurrentPage.
        holder.video.setVideoURI(Uri.parse(item.getUrl()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(pageListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(pageListener);
    }

    private void playCurrentPage(RecyclerView recyclerView) {
        // Skipped while dragging or settling, so videos are not started and paused over and over
        // as pages pass by.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            VideoView video = ((ViewHolder) recyclerView.getChildViewHolder(child)).video;
            // Edges are compared with the padding: with 16px padding, only a child whose left and
            // top are both 16 counts as the current page.
            if (child.getLeft() == recyclerView.getPaddingLeft() && child.getTop() == recyclerView.getPaddingTop()) {
                video.start();
            } else {
                video.pause();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final VideoView video;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            video = view.findViewById(R.id.video);
        }
    }
}
