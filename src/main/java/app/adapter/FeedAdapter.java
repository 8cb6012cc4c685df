/*
 * Shows feed posts from the public items list, each as a title and a Glide-loaded picture in an
 * item_feed row. Rows use a small hand-written Binding over the LinearLayout root. A picture tap
 * goes to DispatchClickListener kind 21 with the holder and the post. The feed type passed to the
 * constructor is stored in a static field of the holder class, so every FeedAdapter shares one
 * value.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.FeedDataModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.DispatchClickListener;

/** Feed posts: a title and a picture, which opens full screen when tapped. */
public final class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedAdapterCompanion> {
    public final List<FeedDataModel> items = new ArrayList<>();

    public FeedAdapter(int feedType) {
        // This is a static assignment: constructing FeedAdapter(1) and then FeedAdapter(2) leaves
        // feedType at 2 for the rows of both adapters.
        FeedAdapterCompanion.feedType = feedType;
    }

    @NonNull
    @Override
    public FeedAdapterCompanion onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of item_feed to be a LinearLayout; any other root throws
        // ClassCastException when a row is created.
        return new FeedAdapterCompanion(new Binding((LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedAdapterCompanion holder, int position) {
        FeedDataModel feed = items.get(position);
        holder.binding.title.setText(feed.getTitle());
        // The picture is loaded again on every bind so that a recycled row shows this post's
        // picture.
        Glide.with(holder.binding.image).load(feed.getImageUrl()).into(holder.binding.image);
        holder.binding.image.setOnClickListener(new DispatchClickListener(holder, feed, 21));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A post's row; feedType is the kind of feed the list shows. */
    public static final class FeedAdapterCompanion extends RecyclerView.ViewHolder {
        /**
         * Static, so there is one value for all adapters and holders; in this file only the
         * FeedAdapter constructor writes it.
         */
        public static int feedType;
        public final Binding binding;

        FeedAdapterCompanion(Binding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    /** The views of item_feed. */
    public static final class Binding {
        private final LinearLayout root;
        public final TextView title;
        public final ImageView image;

        Binding(LinearLayout root) {
            this.root = root;
            title = root.findViewById(R.id.title);
            image = root.findViewById(R.id.image);
        }

        public LinearLayout getRootLayout() {
            return root;
        }
    }
}
