package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.SliderModel;

import java.util.List;

import app.slider.SliderItemBinding;
import app.ui.listeners.PdfOptionClickListener;
import app.ui2.AppConfig;

/**
 * The home card slider's banners. A tap goes to PdfOptionClickListener kind 18, which opens what
 * the banner's typeflag names.
 */
public final class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder> {
    public final List<SliderModel> items;
    /** Folder course banners open the explore screen when the new folder UI is on. */
    public final boolean useFolderExplore = AppConfig.isNewUiInFolderCourses();
    /** Read by the refresh dispatcher beside loadData; the slider has no modes. */
    public static int flag;

    public CardSliderAdapter(List<SliderModel> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(SliderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SliderModel model = items.get(position);
        holder.binding.title.setText(model.getTitle());
        Glide.with(holder.binding.image).load(model.getImage()).into(holder.binding.image);
        holder.binding.getRoot().setOnClickListener(new PdfOptionClickListener(model, holder.binding, this, 18));
    }

    /** A pull to refresh draws the banners again. */
    public void loadData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final SliderItemBinding binding;

        public ViewHolder(SliderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
