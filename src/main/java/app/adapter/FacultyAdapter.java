package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.List;

/** The faculty of a course: name and subject; a row opens the member's page. */
public final class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.ViewHolder> {
    private final List<FacultyDataModel> faculties = new ArrayList<>();

    public void setFaculties(List<FacultyDataModel> list) {
        faculties.clear();
        faculties.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItems(List<FacultyDataModel> list) {
        setFaculties(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FacultyDataModel faculty = faculties.get(position);
        holder.name.setText(faculty.getName());
        holder.subject.setText(faculty.getSubject());
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), FacultyActivity.class).putExtra("faculty", faculty)));
    }

    @Override
    public int getItemCount() {
        return faculties.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView subject;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            subject = view.findViewById(android.R.id.text2);
        }
    }
}
