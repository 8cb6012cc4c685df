/*
 * Lists recorded YouTube classes and routes their taps through DispatchClickListener and
 * ActionClickListener with codes 24 and 25. The row and its PDF button pass the holder with code
 * 25, and the PDF button passes the row's model as well. The action button opens an options dialog
 * whose play and close buttons pass the adapter with code 24.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordYoutubeClassModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DispatchClickListener;

/**
 * Recorded YouTube classes: a row (or its watch button) opens the options dialog, which plays the
 * video; the PDF button opens the class's file.
 */
public final class YoutubeClassAdapter extends RecyclerView.Adapter<YoutubeClassAdapter.YoutubeClassViewHolder> {
    public final Activity activity;
    public final List<AllRecordYoutubeClassModel> items = new ArrayList<>();
    /**
     * Both fields are set together in showOptions to the newest options dialog; they are null
     * until the first tap.
     */
    public Dialog dialog;
    public Dialog optionsDialog;

    public YoutubeClassAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public YoutubeClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YoutubeClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeClassViewHolder holder, int position) {
        AllRecordYoutubeClassModel model = items.get(position);
        holder.title.setText(model.getTitle());
        // The lambda keeps the model bound now, so a recycled row opens the class it shows.
        holder.actionButton.setOnClickListener(v -> showOptions(model));
        holder.pdfButton.setOnClickListener(new DispatchClickListener(holder, model, 25));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void showOptions(AllRecordYoutubeClassModel model) {
        // Each tap builds a new dialog and replaces both references; an earlier dialog still
        // showing is not dismissed here.
        optionsDialog = new Dialog(activity);
        optionsDialog.setContentView(R.layout.dialog_youtube_class_options);
        dialog = optionsDialog;
        optionsDialog.findViewById(R.id.play).setOnClickListener(new DispatchClickListener(this, model, 24));
        optionsDialog.findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 24));
        optionsDialog.show();
    }

    /**
     * Base holder that finds action_button; YoutubeClassViewHolder extends it with the title and
     * the PDF button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final Button actionButton;

        ViewHolder(View view) {
            super(view);
            actionButton = view.findViewById(R.id.action_button);
        }
    }

    /**
     * Inner, not static, so each holder is tied to its adapter, which the adapter field exposes.
     */
    public final class YoutubeClassViewHolder extends ViewHolder {
        public final YoutubeClassAdapter adapter = YoutubeClassAdapter.this;
        public final TextView title;
        public final Button pdfButton;

        YoutubeClassViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            pdfButton = view.findViewById(R.id.pdf_button);
            // Set once when the holder is made, while the button listeners are set again on every
            // bind.
            view.setOnClickListener(new ActionClickListener(this, 25));
        }
    }
}
