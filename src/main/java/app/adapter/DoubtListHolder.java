/*
 * Binds the doubts board from three caller-owned references: the doubts, the exams used to name
 * them, and the listener. For each row it finds the exam name by matching the doubt's exam id
 * against the exams list, loads any image with Glide, and shows delete only for the viewer's own
 * doubts. Opening a row goes through ClickDispatcher kind 22 with the adapter and the doubt, and
 * deletion goes to the listener by doubt id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

import app.ui.listeners.ClickDispatcher;
import app.util.AppUtils;
import app.util.UserRepository;
import app.utils.TimeUtils;

/**
 * The doubts board: each row shows who asked, when, under which exam, the question and its image.
 * A tap opens the doubt; the asker's own doubts can be deleted.
 */
public class DoubtListHolder extends RecyclerView.Adapter<DoubtListHolder.Row> {
    public final List<DoubtListDataModel> items;
    public final Listener listener;
    public final List<DoubtExamDataModel> exams;

    public DoubtListHolder(List<DoubtListDataModel> items, Listener listener, List<DoubtExamDataModel> exams) {
        this.items = items;
        this.listener = listener;
        this.exams = exams;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doubt, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        DoubtListDataModel item = items.get(position);
        row.username.setText(item.getUserName());
        row.time.setText(TimeUtils.formatDateTime(item.getDatetime()));
        row.doubtText.setText(item.getDoubt());
        // This is a linear search where the first match wins and exams with a null id are skipped.
        // Given exams with ids "3" and "7" and a doubt with exam id "7", the second exam's name is
        // shown. With no match, examName stays null and the label is hidden.
        String examName = null;
        for (DoubtExamDataModel exam : exams) {
            if (exam.getId() != null && exam.getId().equals(item.getExamId())) {
                examName = exam.getExamName();
                break;
            }
        }
        row.examName.setText(examName);
        row.examName.setVisibility(examName == null ? View.GONE : View.VISIBLE);
        // Visibility is reset on each bind so a recycled row does not keep a previous doubt's
        // image.
        if (AppUtils.isTextEmpty(item.getImage())) {
            row.doubtImage.setVisibility(View.GONE);
        } else {
            row.doubtImage.setVisibility(View.VISIBLE);
            Glide.with(row.doubtImage).load(item.getImage()).into(row.doubtImage);
        }
        // A doubt with a null user id never counts as the viewer's own.
        boolean own = item.getUserId() != null && item.getUserId().equals(UserRepository.getInstance().getUserId());
        row.delete.setVisibility(own ? View.VISIBLE : View.GONE);
        row.delete.setOnClickListener(v -> listener.onDeleteDoubt(item.getId()));
        // The adapter itself is passed, so the dispatcher reaches the listener through it.
        row.itemView.setOnClickListener(new ClickDispatcher(this, item, 22));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView username;
        final TextView time;
        final TextView examName;
        final TextView doubtText;
        final ImageView doubtImage;
        final TextView delete;

        Row(View view) {
            super(view);
            username = view.findViewById(R.id.username);
            time = view.findViewById(R.id.time);
            examName = view.findViewById(R.id.exam_name);
            doubtText = view.findViewById(R.id.doubt_text);
            doubtImage = view.findViewById(R.id.doubt_image);
            delete = view.findViewById(R.id.delete);
        }
    }

    /**
     * Told when a doubt is opened or deleted, or its recorded video is opened.
     */
    public interface Listener {
        void onDoubtSelected(DoubtListDataModel doubt);

        void onDeleteDoubt(String doubtId);

        void openRecordVideo(AllRecordModel video);
    }
}
