/*
 * Lists counselling sessions from its own copy, which setItems fills, with a title, a
 * rupee-prefixed price and a buy view per row. A tap on the row goes to a ClickDispatcher holding
 * the row binding and the session with kind 19. Buy goes to a DispatchClickListener holding this
 * adapter and the session with kind 15.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;

import java.util.ArrayList;
import java.util.List;

import app.common.BookmarkBinding;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;

/** The counselling sessions: a tap opens the session's page, Buy opens the payment sheet for it. */
public final class CounsellingAdapter extends RecyclerView.Adapter<CounsellingAdapter.Holder> {
    public final CounsellingActivity activity;
    private final List<CounsellingDataModel> items = new ArrayList<>();

    public CounsellingAdapter(CounsellingActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<CounsellingDataModel> sessions) {
        // The sessions are copied in and all rows redrawn, so the caller may reuse or change its
        // own list afterwards.
        items.clear();
        items.addAll(sessions);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counselling, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CounsellingDataModel session = items.get(position);
        holder.binding.text.setText(session.getCTitle());
        // The price is joined to the rupee sign as given, with no formatting.
        holder.price.setText("₹ " + session.getCPrice());
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher(holder.binding, session, 19));
        holder.buy.setOnClickListener(new DispatchClickListener(this, session, 15));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final BookmarkBinding binding;
        final TextView price;
        final View buy;

        Holder(View view) {
            super(view);
            // The item_counselling root and its R.id.layout child must both be RelativeLayouts,
            // and R.id.title a TextView, or these casts throw.
            binding = new BookmarkBinding((RelativeLayout) view, (RelativeLayout) view.findViewById(R.id.layout), (TextView) view.findViewById(R.id.title), 0);
            price = view.findViewById(R.id.price);
            buy = view.findViewById(R.id.buy);
        }
    }
}
