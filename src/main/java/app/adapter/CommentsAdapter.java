/*
 * Keeps its own copy of the comment entries, which any of the three update methods replaces
 * wholesale. Each row is bound from the single value of its entry's map.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.RecordedCommentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.utils.TimeUtils;

/**
 * The comments on a video, newest first. Each entry is a one-entry map from the comment's key to
 * the comment, as the realtime database hands them on.
 */
public final class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.Holder> {
    private final List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();

    public void updateComments(List<Map<String, RecordedCommentModel>> list) {
        // Clear then addAll copies the entries, so later changes to the caller's list reach no row
        // until the next update; every update redraws all rows.
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    /** updateComments, under the names the web and streaming players call. */
    public void updateList(List<Map<String, RecordedCommentModel>> list) {
        updateComments(list);
    }

    public void setComments(List<Map<String, RecordedCommentModel>> list) {
        updateComments(list);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Takes the first value the map iterates. An empty map throws NoSuchElementException here,
        // and a map with several entries shows only one of them.
        RecordedCommentModel comment = comments.get(position).values().iterator().next();
        holder.userName.setText(comment.getUserName());
        holder.comment.setText(comment.getComment());
        // Any Number is accepted, so a Long or a Double posting time both work, and a Double loses
        // its fraction in longValue. A null or non-numeric time fails instanceof and leaves the
        // time blank.
        holder.time.setText(comment.getPostedAt() instanceof Number ? TimeUtils.getFormattedTime(((Number) comment.getPostedAt()).longValue()) : "");
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView userName;
        final TextView comment;
        final TextView time;

        Holder(View view) {
            super(view);
            userName = view.findViewById(R.id.user_name);
            comment = view.findViewById(R.id.comment);
            time = view.findViewById(R.id.time);
        }
    }
}
