/*
 * Shows study passes as pictures, with a null entry standing for a loading row. updateList appends
 * a page after the current rows, and updateTeachers replaces the whole list. Both write into the
 * one list that items and teacherList share. Tapping a picture first writes the pass as JSON under
 * SELECTED_STUDYPASS in shared preferences and only then loads StackCourseFragment, so the
 * preference is already set when that fragment starts.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.StackCourseFragment;
import app.util.AppUtils;

/**
 * Study passes, each shown by its picture. A null entry is the loading row that paging appends;
 * items and teacherList are the same list.
 */
public final class StudyPassAdapter extends RecyclerView.Adapter<StudyPassAdapter.ViewHolder> {
    public final List<StudyPassDataModel> items = new ArrayList<>();
    /**
     * teacherList is the same list object as items, not a copy, so a change made through either
     * name shows in both and in the rows.
     */
    public final List<StudyPassDataModel> teacherList = items;
    private final MainActivity activity;

    /** purchased: whether the list holds the user's own passes; the rows look the same. */
    public StudyPassAdapter(MainActivity activity, boolean purchased) {
        this.activity = activity;
    }

    public void updateList(ArrayList<StudyPassDataModel> passes) {
        // start is the old size, so the inserted range begins at the first new row: 10 items plus
        // a page of 5 notifies positions 10 to 14.
        int start = items.size();
        items.addAll(passes);
        notifyItemRangeInserted(start, passes.size());
    }

    public void updateTeachers(List<StudyPassDataModel> passes) {
        // Clearing and refilling the same list keeps teacherList pointing at it.
        // notifyDataSetChanged redraws every row, because the old and new lists can differ
        // anywhere.
        items.clear();
        items.addAll(passes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_study_pass, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudyPassDataModel pass = items.get(position);
        // Holders are reused, so both views' visibility is set on every bind: a loading row shows
        // only the loading text, and a pass row shows only the picture.
        holder.loading.setVisibility(pass == null ? View.VISIBLE : View.GONE);
        holder.picture.setVisibility(pass == null ? View.GONE : View.VISIBLE);
        if (pass != null) {
            Glide.with(activity).load(pass.getPicture()).into(holder.picture);
            // A pass opens its courses: StackCourseFragment reads the pass back, and the home clears it.
            holder.picture.setOnClickListener(v -> {
                AppUtils.getSharedPreferences(activity).edit().putString("SELECTED_STUDYPASS", new Gson().toJson(pass)).apply();
                activity.loadFragment(new StackCourseFragment());
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView loading;

        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.image);
            loading = view.findViewById(R.id.loading);
        }
    }
}
