package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list of choices; a row's button selects the row as tapping it does. */
public final class SelectionAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(View view) {
            super(view);
            binding = new Binding(view);
        }
    }

    /** The row's views. */
    public static final class Binding {
        public final View itemLayout;

        Binding(View itemLayout) {
            this.itemLayout = itemLayout;
        }
    }
}
