/*
 * Lists free classes in the platform's two-line list item, with the class title on the first line
 * and a "PDF" label on the second. Each line gets its own FreeClassClickListener holding this
 * adapter and the class, kind 0 for the title and 1 for the PDF line. The adapter's
 * VimeoVideoListener is reachable through that listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FreeClassModel;

import java.util.List;

import app.listener.VimeoVideoListener;

/** The free classes: a title plays the class video, the line under it opens its PDF. */
public final class FreeClassAdapter extends RecyclerView.Adapter<FreeClassViewHolder> {
    public final Context context;
    public final List<FreeClassModel> classes;
    /** The screen that plays Vimeo classes. */
    public final VimeoVideoListener listener;

    public FreeClassAdapter(Context context, List<FreeClassModel> classes, VimeoVideoListener listener) {
        this.context = context;
        this.classes = classes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FreeClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform layout supplies text1 and text2, which FreeClassViewHolder maps to title
        // and pdf.
        return new FreeClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FreeClassViewHolder holder, int position) {
        FreeClassModel freeClass = classes.get(position);
        holder.title.setText(freeClass.getTitle());
        // The label is the same for every class.
        holder.pdf.setText("PDF");
        holder.title.setOnClickListener(new FreeClassClickListener(this, freeClass, 0));
        holder.pdf.setOnClickListener(new FreeClassClickListener(this, freeClass, 1));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }
}
