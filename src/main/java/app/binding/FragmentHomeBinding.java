/*
 * Gathers every view and nested binding of the first home screen into final fields, so the
 * fragment reaches the slider, the tiles, the featured lists, the folder filter rows, the
 * testimonials and the helpline through one object. The constructor stores what it receives and
 * performs no lookups of its own, so a null argument simply becomes a null field. includedLayout
 * and testimonialsMainBinding hold the same object.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.common.BookmarkBinding;
import app.info.InfoBinding;
import app.util.PoweredByBinding;

/**
 * The first home screen (layout fragment_main_home_layout), built by HomeFragment. folderTitleText and
 * titleText are the titles of the first and second folder filter rows.
 */
public final class FragmentHomeBinding {
    public final LinearLayout root;
    /**
     * Most sections appear as a container plus the list inside it, such as appCategoryLayout with
     * appCategoryRecycler and folderFeaturedLayout with folderFeaturedRecycler. Showing or hiding
     * a section and filling its list therefore go through separate references.
     */
    public final LinearLayout appCategoryLayout;
    public final RecyclerView appCategoryRecycler;
    public final BookmarkBinding cardSliderBinding;
    public final FrameLayout featuredVideoContainer;
    public final LinearLayout folderFeaturedLayout;
    public final RecyclerView folderFeaturedRecycler;
    public final LinearLayout folderFilterOneLayout;
    public final RecyclerView folderFilterOneRecycler;
    public final TextView folderTitleText;
    public final LinearLayout folderFilterThreeLayout;
    public final RecyclerView folderFilterThreeRecycler;
    public final LinearLayout folderFilterTwoLayout;
    public final RecyclerView folderFilterTwoRecycler;
    public final TextView titleText;
    public final LinearLayout helplineLayout;
    public final TextView helplineNumber;
    public final ImageView image;
    public final InfoBinding infoBinding;
    public final RelativeLayout languageHolder;
    public final CardView mainTileLayout;
    public final LinearLayout normalFeaturedLayout;
    public final RecyclerView normalFeaturedRecycler;
    public final PoweredByBinding poweredByBinding;
    public final CardView secondaryMainTileLayout;
    /**
     * These two belong to the first and second folder filter rows; the third row has a layout and
     * a list here but no see-all text field.
     */
    public final TextView seeAllFolderFilterOne;
    public final TextView seeAllFolderFilterTwo;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    public final SignUpBinding socialsBinding;
    /**
     * testimonialsBinding and unpurchasedBinding share the DownloadRegistry type, each being one
     * card slider section with its own root, pager and indicator; the indicator is null when the
     * registry came from bindTestimonials.
     */
    public final DownloadRegistry testimonialsBinding;
    public final TestimonialsMainBinding testimonialsMainBinding;
    /** The testimonials card again: the view-all button hands its tap on to this card. */
    public final TestimonialsMainBinding includedLayout;
    public final RecyclerView tilesRecycler;
    public final DownloadRegistry unpurchasedBinding;
    public final TextView welcomeTitle;

    /**
     * Each of the 35 arguments goes to the field of the same name. Many neighbouring parameters
     * share a type (LinearLayout, RecyclerView, TextView), so swapped arguments still compile and
     * only put views in the wrong fields.
     */
    public FragmentHomeBinding(LinearLayout root, LinearLayout appCategoryLayout, RecyclerView appCategoryRecycler,
            BookmarkBinding cardSliderBinding, FrameLayout featuredVideoContainer, LinearLayout folderFeaturedLayout,
            RecyclerView folderFeaturedRecycler, LinearLayout folderFilterOneLayout, RecyclerView
            folderFilterOneRecycler, TextView folderTitleText, LinearLayout folderFilterThreeLayout, RecyclerView
            folderFilterThreeRecycler, LinearLayout folderFilterTwoLayout, RecyclerView folderFilterTwoRecycler,
            TextView titleText, LinearLayout helplineLayout, TextView helplineNumber, ImageView image, InfoBinding
            infoBinding, RelativeLayout languageHolder, CardView mainTileLayout, LinearLayout normalFeaturedLayout,
            RecyclerView normalFeaturedRecycler, PoweredByBinding poweredByBinding, CardView secondaryMainTileLayout,
            TextView seeAllFolderFilterOne, TextView seeAllFolderFilterTwo, SliderView slider, LinearLayout
            sliderLayout, SignUpBinding socialsBinding, DownloadRegistry testimonialsBinding, TestimonialsMainBinding
            testimonialsMainBinding, RecyclerView tilesRecycler, DownloadRegistry unpurchasedBinding, TextView
            welcomeTitle) {
        this.root = root;
        this.appCategoryLayout = appCategoryLayout;
        this.appCategoryRecycler = appCategoryRecycler;
        this.cardSliderBinding = cardSliderBinding;
        this.featuredVideoContainer = featuredVideoContainer;
        this.folderFeaturedLayout = folderFeaturedLayout;
        this.folderFeaturedRecycler = folderFeaturedRecycler;
        this.folderFilterOneLayout = folderFilterOneLayout;
        this.folderFilterOneRecycler = folderFilterOneRecycler;
        this.folderTitleText = folderTitleText;
        // The third filter row's parameters come before the second row's in this list, after
        // folderTitleText, so callers passing rows by position must follow this order rather than
        // the row order.
        this.folderFilterThreeLayout = folderFilterThreeLayout;
        this.folderFilterThreeRecycler = folderFilterThreeRecycler;
        this.folderFilterTwoLayout = folderFilterTwoLayout;
        this.folderFilterTwoRecycler = folderFilterTwoRecycler;
        this.titleText = titleText;
        this.helplineLayout = helplineLayout;
        this.helplineNumber = helplineNumber;
        this.image = image;
        this.infoBinding = infoBinding;
        this.languageHolder = languageHolder;
        this.mainTileLayout = mainTileLayout;
        this.normalFeaturedLayout = normalFeaturedLayout;
        this.normalFeaturedRecycler = normalFeaturedRecycler;
        this.poweredByBinding = poweredByBinding;
        this.secondaryMainTileLayout = secondaryMainTileLayout;
        this.seeAllFolderFilterOne = seeAllFolderFilterOne;
        this.seeAllFolderFilterTwo = seeAllFolderFilterTwo;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.socialsBinding = socialsBinding;
        this.testimonialsBinding = testimonialsBinding;
        this.testimonialsMainBinding = testimonialsMainBinding;
        // Assigned the very same object as testimonialsMainBinding, not a second binding, so
        // anything set through either name is seen through the other.
        this.includedLayout = testimonialsMainBinding;
        this.tilesRecycler = tilesRecycler;
        this.unpurchasedBinding = unpurchasedBinding;
        this.welcomeTitle = welcomeTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
