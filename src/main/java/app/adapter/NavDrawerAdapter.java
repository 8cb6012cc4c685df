/*
 * Shows the navigation drawer's entries. Each title is the entry's type with underscores turned
 * into spaces. A tap goes to ClickActionHandler kind 20, which gets the adapter, the row's binding
 * and the entry. The MainActivity passed in is kept as a public field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.NavDrawerModel;

import java.util.List;

import app.binding.NavItemBinding;
import app.ui.listeners.ClickActionHandler;

/**
 * The navigation drawer's entries. Each row shows its type as words; a tap goes to
 * ClickActionHandler kind 20, which opens the entry on the listener.
 */
public final class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.ViewHolder> {
    public final Context context;
    public final List<NavDrawerModel> items;
    public final MainActivity listener;

    public NavDrawerAdapter(Context context, List<NavDrawerModel> items, MainActivity listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context and attachToRoot false, so RecyclerView attaches the
        // row itself.
        return new ViewHolder(NavItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NavDrawerModel item = items.get(position);
        // For example, "LIVE_CLASS" shows as "LIVE CLASS". getType() must not be null, because
        // replace is called on it.
        holder.binding.title.setText(item.getType().replace('_', ' '));
        // A new listener is made on each bind, so a recycled row opens the entry it now shows.
        holder.binding.getRoot().setOnClickListener(new ClickActionHandler(this, holder.binding, item, 20));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final NavItemBinding binding;

        public ViewHolder(NavItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
