package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingHolder;

/** The PDF quiz's section list: a section row, whose whole row takes a tap on any of its views. */
public final class TestSeriesPspdfkitQuizFragment {

    public static final class SectionHolder extends RecyclerView.ViewHolder {
        public final BindingHolder binding;

        public SectionHolder(BindingHolder binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
