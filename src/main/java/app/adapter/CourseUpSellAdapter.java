/*
 * Lists up-sell courses with a check box on each. The layout depends on whether selectedIds is
 * empty: an up-sell card when it is, a cart card when it is not. Items come from an
 * AsyncListDiffer that matches by id and then compares with equals, so the owner submits new lists
 * through differ instead of notifying directly. Both layouts show the title, a Glide-loaded image,
 * the discount price and the struck-through full price. Each box's checked state comes from
 * selectedIds, and toggles go to a CartCheckedChangeListener built with this adapter and the item.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentPdfNotesBinding;
import app.binding.TestScreenBinding;
import app.ui.listeners.BundleUtils;
import app.util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CourseUpSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The map is keyed by course id and shared with the caller. Its emptiness at create and bind
     * time picks the layout, and its keys decide which boxes are checked.
     */
    public final Map<String, String> selectedIds;
    public final AsyncListDiffer<CourseUpSellModel> differ;
    public final UpSellListener listener;
    public final CourseModel courseModel;

    public CourseUpSellAdapter(UpSellListener listener, CourseModel courseModel, Map<String, String> selectedIds) {
        new ArrayMap();
        this.listener = listener;
        this.courseModel = courseModel;
        this.selectedIds = selectedIds;
        CourseUpSellDiffCallback courseUpSellDiffCallback = new CourseUpSellDiffCallback();
        // The differ computes list changes off the main thread and dispatches the updates to this
        // adapter. The item count and each bind read its current list.
        this.differ = new AsyncListDiffer<>(this, courseUpSellDiffCallback);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final CourseUpSellModel courseUpSellModel = this.differ.getCurrentList().get(position);
        // This is the same emptiness test as in onCreateViewHolder. getItemViewType is not
        // overridden, so every holder shares one view type, and the casts below rely on the holder
        // having been created under the same emptiness state.
        if (AppUtils.isEmpty(this.selectedIds)) {
            UpSellItemViewHolder upSellViewHolder = (UpSellItemViewHolder) viewHolder;
            // If the current list holds a null item, checkNotNull throws a NullPointerException
            // here.
            Intrinsics.checkNotNull(courseUpSellModel);
            ((TextView) upSellViewHolder.binding.extraView).setText(courseUpSellModel.getTitle());
            Glide.with(upSellViewHolder.binding.getRelativeLayout().getContext()).load(courseUpSellModel.getImage()).into((ImageView) upSellViewHolder.binding.footerView);
            ((TextView) upSellViewHolder.binding.titleView).setText("\u20B9 " + courseUpSellModel.getDiscountPrice());
            ((TextView) upSellViewHolder.binding.actionView).setText("\u20B9 " + courseUpSellModel.getPrice());
            // 0x10 strikes through the original price
            ((TextView) upSellViewHolder.binding.actionView).setPaintFlags(((TextView) upSellViewHolder.binding.actionView).getPaintFlags() | 0x10);
            ((CheckBox) upSellViewHolder.binding.contentView).setOnCheckedChangeListener(null);
            ((CheckBox) upSellViewHolder.binding.contentView).setChecked(this.selectedIds.containsKey(courseUpSellModel.getId()));
            ((CheckBox) upSellViewHolder.binding.contentView).setOnCheckedChangeListener(new CartCheckedChangeListener(this, courseUpSellModel));
            return;
        }
        // A non-empty selection uses the cart layout. It shows the same data through the named
        // fields of FragmentPdfNotesBinding and follows the same check-box order.
        CartItemViewHolder cartItemViewHolder = (CartItemViewHolder) viewHolder;
        Intrinsics.checkNotNull(courseUpSellModel);
        ((TextView) cartItemViewHolder.binding.title).setText(courseUpSellModel.getTitle());
        Glide.with(cartItemViewHolder.binding.getRoot().getContext()).load(courseUpSellModel.getImage()).into((ImageView) cartItemViewHolder.binding.image);
        ((TextView) cartItemViewHolder.binding.discountPrice).setText("\u20B9 " + courseUpSellModel.getDiscountPrice());
        ((TextView) cartItemViewHolder.binding.price).setText("\u20B9 " + courseUpSellModel.getPrice());
        ((TextView) cartItemViewHolder.binding.price).setPaintFlags(((TextView) cartItemViewHolder.binding.price).getPaintFlags() | 0x10);
        ((CheckBox) cartItemViewHolder.binding.checkBox).setOnCheckedChangeListener(null);
        ((CheckBox) cartItemViewHolder.binding.checkBox).setChecked(this.selectedIds.containsKey(courseUpSellModel.getId()));
        ((CheckBox) cartItemViewHolder.binding.checkBox).setOnCheckedChangeListener(new CartCheckedChangeListener(this, courseUpSellModel));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // An empty selectedIds map gives the up-sell card; any entry gives the cart card.
        return AppUtils.isEmpty(this.selectedIds) ? new UpSellItemViewHolder(BundleUtils.inflate(viewGroup, R.layout.upsell_item_layout, viewGroup, false, "inflate(...)")) : new CartItemViewHolder(BundleUtils.inflate(viewGroup, R.layout.cart_item_layout, viewGroup, false, "inflate(...)"));
    }

    /**
     * Items count as the same when their ids match; Intrinsics.areEqual also treats two null ids
     * as equal. Contents then compare with equals, so an item that keeps its id but changes price
     * is rebound in place rather than removed and inserted.
     */
    public static final class CourseUpSellDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            CourseUpSellModel courseUpSellModel = (CourseUpSellModel) oldItem;
            CourseUpSellModel courseUpSellModel2 = (CourseUpSellModel) newItem;
            return Intrinsics.areEqual(courseUpSellModel.getId(), courseUpSellModel2.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((CourseUpSellModel) oldItem).equals((CourseUpSellModel) newItem);
        }
    }

    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public final FragmentPdfNotesBinding binding;

        /**
         * Each required child is looked up in a fixed order, and i holds the id currently being
         * sought. The exception therefore names the first missing view; for example, if the check
         * box is found but discount_price is absent, the message uses R.id.discount_price.
         */
        public CartItemViewHolder(View view) {
            super(view);
            int i = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box);
            if (checkBox != null) {
                i = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBindings.findChildViewById(view, R.id.discount_price);
                if (discountPrice != null) {
                    i = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        i = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (price != null) {
                            i = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // The root view must be a CardView, or this cast fails.
                                this.binding = new FragmentPdfNotesBinding((CardView) view, checkBox, discountPrice, image, price, title);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public interface UpSellListener {
        /**
         * The implementer receives the toggled item, its new checked state and the course this
         * adapter was built for.
         */
        void onCartToggled(@NonNull CourseUpSellModel courseUpSellModel, boolean checked, @NonNull CourseModel courseModel);
    }

    public final class UpSellItemViewHolder extends RecyclerView.ViewHolder {
        public final TestScreenBinding binding;

        /**
         * This follows the same lookup order as CartItemViewHolder, but the root must be a
         * RelativeLayout. The trailing 18 is passed to the binding constructor as given.
         */
        public UpSellItemViewHolder(View view) {
            super(view);
            int i = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box);
            if (checkBox != null) {
                i = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBindings.findChildViewById(view, R.id.discount_price);
                if (discountPrice != null) {
                    i = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        i = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (price != null) {
                            i = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                this.binding = new TestScreenBinding((ViewGroup) (RelativeLayout) view, (View) checkBox, discountPrice,
                                        (View) image, (View) price, (Object) title, 18);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
