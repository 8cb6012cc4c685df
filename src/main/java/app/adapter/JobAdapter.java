/*
 * Lists job notifications using the PDF row layout, wrapped in StudyAdapter.Views. The items list
 * starts empty and has no add method, so callers fill it directly and must notify the adapter
 * themselves. Each row's button goes to PdfOptionClickListener kind 23, which gets the adapter,
 * the job and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.JobNotification;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.PdfOptionClickListener;

/** Job notifications: each row's button opens the notification's link. */
public final class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder> {
    public final Activity activity;
    public final List<JobNotification> items = new ArrayList<>();

    public JobAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is an item_pdf layout, inflated without attaching so that RecyclerView can
        // attach it.
        return new JobViewHolder(new StudyAdapter.Views(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull JobViewHolder holder, int position) {
        JobNotification job = items.get(position);
        holder.views.title.setText(job.getTitle());
        // A new listener is made on each bind, so a recycled holder always refers to the job it
        // now shows.
        holder.views.button.setOnClickListener(new PdfOptionClickListener(this, job, holder, 23));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class JobViewHolder extends RecyclerView.ViewHolder {
        public final StudyAdapter.Views views;

        JobViewHolder(StudyAdapter.Views views) {
            super(views.getRoot());
            this.views = views;
        }
    }
}
