/*
 * Shows each help contact's url text in an inflated row and gives the row a ClickActionHandler
 * holding the contact, the row's binding and this adapter. Each row wraps a RelativeLayout in a
 * BookmarkBinding, with the layout as both root and container and its text view as the label.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.SocialHelpModel;

import java.util.List;

import app.ui.listeners.ClickActionHandler;
import app.common.BookmarkBinding;

/** Help contacts: a tap writes the email, dials the number or opens the link. */
public final class SocialHelpAdapter extends RecyclerView.Adapter<SocialHelpAdapter.ViewHolder> {
    private final List<SocialHelpModel> items;

    public SocialHelpAdapter(List<SocialHelpModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_help, parent, false);
        // The cast holds only while the root of item_social_help is a RelativeLayout.
        return new ViewHolder(new BookmarkBinding(layout, layout, (TextView) layout.findViewById(R.id.text), 5));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SocialHelpModel model = items.get(position);
        holder.binding.text.setText(model.getUrl());
        // A new handler on each bind keeps the tap tied to the contact a recycled row now shows.
        holder.binding.getRoot().setOnClickListener(new ClickActionHandler(model, holder.binding, this, 25));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final BookmarkBinding binding;

        ViewHolder(BookmarkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
