/*
 * Binds a doubt's comments from a list the caller owns, each showing author, formatted time, text,
 * an optional image and a delete control. The visibility of the image and of delete is set on
 * every bind, because rows are recycled and must not keep a previous comment's state. Image taps
 * go through DispatchClickListener kind 18, and deletion goes to DoubtCommentListener by comment
 * id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;

import java.util.List;

import app.binding.StudyMaterialDialogBinding;
import app.ui.listeners.DispatchClickListener;
import app.util.AppUtils;
import app.util.UserRepository;
import app.utils.TimeUtils;

/** The replies of a doubt, in the order the server gives them; the writer's own can be deleted. */
public class DoubtCommentAdapter extends RecyclerView.Adapter<DoubtCommentAdapter.Row> {
    /**
     * This is the caller's list itself, not a copy, so changes made to it show only after the
     * caller notifies the adapter.
     */
    public final List<DoubtCommentDataModel> items;
    public final DoubtCommentListener listener;

    public DoubtCommentAdapter(List<DoubtCommentDataModel> items, DoubtCommentListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doubt_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        DoubtCommentDataModel item = items.get(position);
        row.username.setText(item.getUserName());
        row.comment.setText(item.getComment());
        row.time.setText(TimeUtils.formatDateTime(item.getDatetime()));
        // Both branches set visibility, so a recycled row that showed an image hides it again for
        // a comment without one.
        if (AppUtils.isTextEmpty(item.getImage())) {
            row.image.setVisibility(View.GONE);
        } else {
            row.image.setVisibility(View.VISIBLE);
            Glide.with(row.image).load(item.getImage()).into(row.image);
            // The cast requires the root of item_doubt_comment to be a RelativeLayout; any other
            // root would throw ClassCastException on bind.
            row.image.setOnClickListener(new DispatchClickListener(StudyMaterialDialogBinding.bindDoubtComment((RelativeLayout) row.itemView), item, 18));
        }
        // A comment with a null user id is never treated as the viewer's own.
        boolean own = item.getUserId() != null && item.getUserId().equals(UserRepository.getInstance().getUserId());
        row.delete.setVisibility(own ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; a view that is GONE receives no
        // taps.
        row.delete.setOnClickListener(v -> listener.deleteComment(item.getId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView username;
        final TextView comment;
        final ImageView image;
        final TextView time;
        final TextView delete;

        Row(View view) {
            super(view);
            username = view.findViewById(R.id.username);
            comment = view.findViewById(R.id.comment);
            image = view.findViewById(R.id.image);
            time = view.findViewById(R.id.time);
            delete = view.findViewById(R.id.delete);
        }
    }

    /**
     * Told when a comment is deleted or its recorded video is opened.
     */
    public interface DoubtCommentListener {
        void deleteComment(String commentId);

        void playRecordVideo(AllRecordModel video);
    }
}
