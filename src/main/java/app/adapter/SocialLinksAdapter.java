/*
 * Displays the social links held by an AsyncListDiffer, which compares a submitted list with the
 * current one in the background and posts only the changed rows. Both the row count and binding
 * read the differ's current list, so new lists must go in through differ.submitList. A tap opens
 * the link's url with an ACTION_VIEW intent.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.SocialLinksModel;

/**
 * The home screen's social links; a tap opens the link. With showTitles each shows its name,
 * otherwise its initial.
 */
public final class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.ViewHolder> {
    @SuppressWarnings("unchecked")
    public final AsyncListDiffer<SocialLinksModel> differ = new AsyncListDiffer<>(this, new SocialLinksDiffCallback());
    private final boolean showTitles;

    public SocialLinksAdapter() {
        // Defaults to showing initials.
        this(false);
    }

    public SocialLinksAdapter(boolean showTitles) {
        this.showTitles = showTitles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_link, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SocialLinksModel link = differ.getCurrentList().get(position);
        // A null title is treated as empty so the checks below can call isEmpty and substring on
        // it.
        String title = link.getTitle() == null ? "" : link.getTitle();
        // With titles off, "Blog" shows as "B"; an empty title stays empty, since substring(0, 1)
        // on it would throw.
        holder.title.setText(showTitles || title.isEmpty() ? title : title.substring(0, 1));
        holder.title.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()))));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
