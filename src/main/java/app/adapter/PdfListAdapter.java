/*
 * Binds a list of StudyModel PDFs into item_pdf rows through a hand-written holder.
 * onCreateViewHolder inflates the row, and Views looks up its title and button once.
 * onBindViewHolder fills the title and wires the button. A tap disables the pressed button, posts
 * DispatchRunnable kind 1 for this holder on the main looper 2500 ms later, and starts
 * PdfViewerActivity with the PDF's link, title and save flag. The activity and the list are kept
 * as given, so the caller owns the list and notifies the adapter of its changes.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Mock-test PDFs: a row's button opens the PDF and stays disabled for a moment, so one tap opens
 * one viewer. The flag and the last argument are not used by this list.
 */
public final class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.ViewHolder> {
    public final Activity activity;
    public final List<StudyModel> items;

    public PdfListAdapter(Activity activity, List<StudyModel> items, boolean isPurchased, String courseId) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new Views(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudyModel pdf = items.get(position);
        holder.binding.title.setText(pdf.getTitle());
        // The listener captures this bind's pdf, so a recycled row gets a fresh listener on its
        // next bind and never opens the item it showed before.
        holder.binding.actionButton.setOnClickListener(v -> {
            // Disabling comes before anything else, so further taps on the same button within the
            // 2500 ms window are not delivered as clicks.
            v.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(holder, 1), 2500);
            activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                    .putExtra("url", pdf.getPdfLink())
                    .putExtra("title", pdf.getTitle())
                    .putExtra("save_flag", pdf.getSaveFlag()));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Views binding;

        ViewHolder(Views binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /** The views of item_pdf: the title and the button that opens the PDF. */
    public static final class Views {
        /**
         * Handed to RecyclerView.ViewHolder by the ViewHolder constructor as the row's itemView.
         */
        final View root;
        public final TextView title;
        public final View actionButton;

        Views(View root) {
            this.root = root;
            // The lookups run once per inflated row rather than on every bind.
            title = root.findViewById(R.id.title);
            actionButton = root.findViewById(R.id.button);
        }
    }
}
