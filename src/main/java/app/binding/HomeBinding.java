/*
 * Holds the second home screen's scroll root, its plain views and the bindings of its seven
 * included layouts. All of them are assigned once from a thirty-argument constructor, with no
 * lookups or null checks. Callers reach an included layout's children through that layout's
 * binding field: card slider, info, powered-by, socials, testimonials, testimonials main or
 * unpurchased course.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smarteist.autoimageslider.SliderView;

import app.cardslider.CardSliderLayoutBinding;
import app.info.InfoBinding;
import app.section.SliderSectionBinding;
import app.util.PoweredByBinding;

/** The second home screen (layout fragment_secondary_main_home_layout), built by HomeFragment2. */
public final class HomeBinding {
    public final NestedScrollView root;
    public final FloatingActionButton addPost;
    public final CardSliderLayoutBinding cardSliderLayout;
    /**
     * In the doubts pair the recycler comes before its layout, the reverse of the folder pairs
     * below, and the constructor keeps the same order, so its LinearLayout and RecyclerView
     * arguments must follow it.
     */
    public final RecyclerView doubtsRecycler;
    public final LinearLayout doubtsLayout;
    public final LinearLayout folderFeaturedLayout;
    public final RecyclerView folderFeaturedRecycler;
    /**
     * Filter one and filter two each also have a title and a see-all text; filter three has only
     * its layout and recycler.
     */
    public final LinearLayout folderFilterOneLayout;
    public final RecyclerView folderFilterOneRecycler;
    public final TextView folderFilterOneTitle;
    public final LinearLayout folderFilterThreeLayout;
    public final RecyclerView folderFilterThreeRecycler;
    public final LinearLayout folderFilterTwoLayout;
    public final RecyclerView folderFilterTwoRecycler;
    public final TextView folderFilterTwoTitle;
    public final LinearLayout helplineLayout;
    public final TextView helplineNumber;
    public final InfoBinding infoLayout;
    public final LinearLayout normalFeaturedLayout;
    public final RecyclerView normalFeaturedRecycler;
    /**
     * Typed binding of the included powered-by layout; like the other six included bindings, it is
     * not checked for null.
     */
    public final PoweredByBinding poweredBy;
    /**
     * Both see-all fields are TextViews passed next to each other, so the compiler cannot tell
     * them apart if they are swapped.
     */
    public final TextView seeAllFolderFilterOne;
    public final TextView seeAllFolderFilterTwo;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    public final SocialsBinding socialsBinding;
    /**
     * Same binding type as unpurchasedCourseLayout: two separate inclusions of one section layout,
     * told apart only by the field they land in.
     */
    public final SliderSectionBinding testimonialsLayout;
    public final TestimonialsMainBinding testimonialsMainLayout;
    public final RecyclerView tilesRecycler;
    public final SliderSectionBinding unpurchasedCourseLayout;

    /**
     * Arguments are in alphabetical order by field name, apart from the doubts pair, and are
     * stored as given; in this order the filter sections run one, three, two.
     */
    public HomeBinding(NestedScrollView root, FloatingActionButton addPost, CardSliderLayoutBinding cardSliderLayout,
            RecyclerView doubtsRecycler, LinearLayout doubtsLayout, LinearLayout folderFeaturedLayout, RecyclerView
            folderFeaturedRecycler, LinearLayout folderFilterOneLayout, RecyclerView folderFilterOneRecycler, TextView
            folderFilterOneTitle, LinearLayout folderFilterThreeLayout, RecyclerView folderFilterThreeRecycler,
            LinearLayout folderFilterTwoLayout, RecyclerView folderFilterTwoRecycler, TextView folderFilterTwoTitle,
            LinearLayout helplineLayout, TextView helplineNumber, InfoBinding infoLayout, LinearLayout
            normalFeaturedLayout, RecyclerView normalFeaturedRecycler, PoweredByBinding poweredBy, TextView
            seeAllFolderFilterOne, TextView seeAllFolderFilterTwo, SliderView slider, LinearLayout sliderLayout,
            SocialsBinding socialsBinding, SliderSectionBinding testimonialsLayout, TestimonialsMainBinding
            testimonialsMainLayout, RecyclerView tilesRecycler, SliderSectionBinding unpurchasedCourseLayout) {
        this.root = root;
        this.addPost = addPost;
        this.cardSliderLayout = cardSliderLayout;
        this.doubtsRecycler = doubtsRecycler;
        this.doubtsLayout = doubtsLayout;
        this.folderFeaturedLayout = folderFeaturedLayout;
        this.folderFeaturedRecycler = folderFeaturedRecycler;
        this.folderFilterOneLayout = folderFilterOneLayout;
        this.folderFilterOneRecycler = folderFilterOneRecycler;
        this.folderFilterOneTitle = folderFilterOneTitle;
        this.folderFilterThreeLayout = folderFilterThreeLayout;
        this.folderFilterThreeRecycler = folderFilterThreeRecycler;
        this.folderFilterTwoLayout = folderFilterTwoLayout;
        this.folderFilterTwoRecycler = folderFilterTwoRecycler;
        this.folderFilterTwoTitle = folderFilterTwoTitle;
        this.helplineLayout = helplineLayout;
        this.helplineNumber = helplineNumber;
        this.infoLayout = infoLayout;
        this.normalFeaturedLayout = normalFeaturedLayout;
        this.normalFeaturedRecycler = normalFeaturedRecycler;
        this.poweredBy = poweredBy;
        this.seeAllFolderFilterOne = seeAllFolderFilterOne;
        this.seeAllFolderFilterTwo = seeAllFolderFilterTwo;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.socialsBinding = socialsBinding;
        this.testimonialsLayout = testimonialsLayout;
        this.testimonialsMainLayout = testimonialsMainLayout;
        this.tilesRecycler = tilesRecycler;
        this.unpurchasedCourseLayout = unpurchasedCourseLayout;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
