/*
 * Shows articles as rows with a title and a share button. The host fills the public articles list.
 * The share button and the row tap are wired once in the holder constructor, and the bind step
 * sets only the title. The tap reads the holder's current adapter position at tap time. Because of
 * that, a recycled holder always opens the link of the article it shows now.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CaModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;

/** Articles (daily or monthly): a row opens the article's link, its share button shares it. */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public final String articleType;
    /**
     * Read by the binder and by the row tap; the host fills it and must notify the adapter.
     */
    public final List<CaModel> articles = new ArrayList<>();
    /**
     * The kind passed to the share button's listener: 15 through the public constructor, or
     * whatever a subclass supplies.
     */
    private final int shareKind;

    public ArticleAdapter(Activity activity, String articleType) {
        this(activity, articleType, 15);
    }

    /**
     * Package-private so subclasses in this package can choose a different share kind.
     */
    ArticleAdapter(Activity activity, String articleType, int shareKind) {
        this.context = activity;
        this.activity = activity;
        this.articleType = articleType;
        this.shareKind = shareKind;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(articles.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the share listener, which gets only the holder, reach this adapter and its
         * articles.
         */
        public final ArticleAdapter outer = ArticleAdapter.this;
        public final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            // Set once per holder rather than per bind, so the listener must look up the row's
            // article when it fires.
            view.findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, shareKind));
            view.setOnClickListener(v -> {
                // NO_POSITION means the row is being removed or not yet laid out; the tap is
                // ignored then.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The article's PDF link is parsed and handed to the system to open with
                    // ACTION_VIEW.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(articles.get(getAdapterPosition()).getPdfLink())));
                }
            });
        }
    }
}
