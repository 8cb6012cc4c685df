/*
 * Lists a course's subjects by name. A tap points the given RecordedSubjectFragment at that
 * subject and asks its view model for the subject's topics, passing the fragment as the callback.
 * The nested ViewHolder, a bare TextView, is also used by RecentClassesAdapter. The nested
 * interface lists the calls through which loaded subjects and records reach the screen.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

import app.ui.RecordedSubjectFragment;

/** A course's subjects; a tap makes the subject the screen's own and loads its topics. */
public final class RecordedSubjectAdapter extends RecyclerView.Adapter<RecordedSubjectAdapter.ViewHolder> {
    public final Activity activity;
    /**
     * Held by reference, so edits by the caller need a notify call before they show.
     */
    public final List<MyCourseStudyModel> subjects;
    public final RecordedSubjectFragment fragment;

    public RecordedSubjectAdapter(Activity activity, List<MyCourseStudyModel> subjects, RecordedSubjectFragment fragment) {
        this.activity = activity;
        this.subjects = subjects;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCourseStudyModel subject = subjects.get(position);
        holder.name.setText(subject.getSubjectName());
        holder.name.setOnClickListener(v -> {
            // Set first because the request on the next line reads fragment.subjectId; swapping
            // the two lines would load the topics of the previously chosen subject.
            fragment.subjectId = subject.getSubjectid();
            fragment.recordedViewModel.getAllTopics(fragment.courseId, fragment.subjectId, fragment);
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * Shared with RecentClassesAdapter, which casts its normal rows to this type.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    /**
     * The subjects screen: receives a course's subjects and records for the list it shows.
     */
    public interface RecordedSubjectClickListener {
        void onRecordsLoaded(List<MyCourseStudyModel> subjects);
        void onAllRecordsLoaded(List<AllRecordModel> records);
        void onRecordsUpdated(List<AllRecordModel> records);
        void setRefreshing2(boolean isRefreshing);
    }
}
