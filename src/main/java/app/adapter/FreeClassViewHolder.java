package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One free class row: its title (opens the video) and the line under it (opens the PDF). */
public final class FreeClassViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView title;
    public final TextView pdf;

    public FreeClassViewHolder(View view) {
        super(view);
        context = view.getContext();
        title = view.findViewById(android.R.id.text1);
        pdf = view.findViewById(android.R.id.text2);
    }
}
