/*
 * Feeds the auto image slider one page per SliderModel, setting its title text and loading its
 * image with Glide into the bound view. The list is held by reference, so its size at each
 * getCount call decides how many pages there are.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.model.SliderModel;

import java.util.List;

import app.slider.SliderItemBinding;

/** The auto-cycling image slider's banners: image and title of each. */
public final class SliderAdapter extends SliderViewAdapter<SliderAdapter.ViewHolder> {
    public final FragmentActivity activity;
    public final List<SliderModel> items;
    /** True when the list came straight from a fetch, false for the cached list. */
    public final boolean fetched;

    public SliderAdapter(FragmentActivity activity, List<SliderModel> items, boolean fetched) {
        this.activity = activity;
        this.items = items;
        this.fetched = fetched;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(SliderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SliderModel model = items.get(position);
        holder.binding.title.setText(model.getTitle());
        // Glide.with(activity) ties the load to the activity's lifecycle, so requests stop when it
        // is destroyed; a reused page's image is replaced by the new load.
        Glide.with(activity).load(model.getImage()).into(holder.binding.image);
    }

    @Override
    public int getCount() {
        // The slider library asks this count method in place of RecyclerView's getItemCount.
        return items.size();
    }

    public static final class ViewHolder extends SliderViewAdapter.ViewHolder {
        public final SliderItemBinding binding;

        public ViewHolder(SliderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
