/*
 * Keeps its own copy of the faculty list, which setFaculties or updateItems replace as a whole,
 * and binds each member's name and subject into an item_faculty card. The card is wrapped by
 * EmptyStateBinding, whose messageText serves as the name view. Taps go to ClickDispatcher kind 23
 * with that binding and the member.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.List;

import app.layout.EmptyStateBinding;
import app.ui.listeners.ClickDispatcher;

/** The faculty of a course: name and subject; a row opens the member's page. */
public final class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.ViewHolder> {
    private final List<FacultyDataModel> faculties = new ArrayList<>();

    /**
     * Copies into the adapter's own list, so later changes to the argument do not reach the
     * adapter. A null argument makes addAll throw NullPointerException. notifyDataSetChanged then
     * redraws every row.
     */
    public void setFaculties(List<FacultyDataModel> list) {
        faculties.clear();
        faculties.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly as setFaculties.
     */
    public void updateItems(List<FacultyDataModel> list) {
        setFaculties(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faculty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FacultyDataModel faculty = faculties.get(position);
        holder.name.setText(faculty.getName());
        holder.subject.setText(faculty.getSubject());
        holder.binding.cardView.setOnClickListener(new ClickDispatcher(holder.binding, faculty, 23));
    }

    @Override
    public int getItemCount() {
        return faculties.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final EmptyStateBinding binding;
        final TextView name;
        final TextView subject;

        ViewHolder(View view) {
            super(view);
            binding = EmptyStateBinding.bindCard(view);
            // The member's name is shown in the binding's messageText view.
            name = binding.messageText;
            subject = view.findViewById(R.id.faculty_subject);
        }
    }
}
