/*
 * Keeps six of the twenty-six views passed to its constructor: the store home's root, its
 * all-products list, the slider with its frame, and two included bindings.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * The store home (StoreFragment2 binds it by hand). Only the views the store reads are kept; the
 * included layouts' bindings are held untyped and cast by the store: cardSliderLayout is a
 * BookmarkBinding, testimonialsLayout a DownloadRegistry.
 */
public final class FragmentStoreBinding {
    public final LinearLayout root;
    public final RecyclerView allProductsRecycler;
    /**
     * Must be cast before use; the compiler does not check what was passed in.
     */
    public final Object cardSliderLayout;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    /**
     * Untyped like cardSliderLayout, so a wrong object here shows up only as a ClassCastException
     * where it is cast.
     */
    public final Object testimonialsLayout;

    /**
     * Twenty of the arguments are accepted and not stored, so passing null for any of them has no
     * effect on the binding; the six that are kept are assigned without null checks.
     */
    public FragmentStoreBinding(LinearLayout root, RecyclerView allProductsRecycler, Object cardSliderLayout,
                                LinearLayout folderFeaturedLayout, RecyclerView folderFeaturedRecycler, TextView folderFeaturedTitle,
                                ImageView image, Object infoLayout, RelativeLayout languageHolder, CardView mainTileLayout,
                                NestedScrollView nestedScroll, LinearLayout normalFeaturedLayout, RecyclerView normalFeaturedRecycler,
                                TextView normalFeaturedTitle, Object poweredBy, SliderView slider, LinearLayout sliderLayout,
                                Object socials, Object testimonialsLayout, Object testimonialsMain, RecyclerView tilesRecycler,
                                TextView title, LinearLayout topGainersCvr, TextView topGainersTitle, Object unpurchasedCourse,
                                TextView welcomeTitle) {
        this.root = root;
        this.allProductsRecycler = allProductsRecycler;
        this.cardSliderLayout = cardSliderLayout;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.testimonialsLayout = testimonialsLayout;
    }

    /**
     * Returns the LinearLayout given as root, or null if the caller passed null.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
