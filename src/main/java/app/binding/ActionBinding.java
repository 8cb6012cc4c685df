/*
 * Gives both course detail pages one binding type, so a caller can reach either page's views
 * through the same fields. Each constructor takes only its page's views, in parameter order. Each
 * also fills several alias fields from the same parameters, so an alias and its main field always
 * hold the same view. Code run for both pages can rely only on the fields that both constructors
 * fill.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The course detail pages: the video course (layout new_course_detail_fragment_layout) and the
 * folder course overview (layout folder_new_course_detail_fragment_layout). Each constructor fills
 * the views of its layout; the other layout's stay null.
 */
public final class ActionBinding {
    /**
     * Returned by getRoot and set by both constructors.
     */
    public final RelativeLayout root;
    public final RelativeLayout bottomLayout;
    /**
     * Set only by the video constructor, like cardview, courseDetailVideoPlay, descriptionLayout,
     * pdfCount, notes, featuresLayout, joinNow, videoCount, testCount, simpleExoPlayerView and
     * volumeControl; all of these are null on the folder page.
     */
    public final ImageView alertImage;
    public final Button courseDetailBuy;
    /** The buy button as the request-access click names it. */
    public final Button actionButton;
    public final TextView courseDetailDescription;
    public final TextView courseDetailPrice;
    public final CardView cardview;
    public final ImageView courseDetailVideoPlay;
    public final LinearLayout descriptionLayout;
    /**
     * Set only by the folder constructor, like imageOutline, installmentBuy, physicalBook,
     * playVideo, playerLayout, playerView, thumbnail, title, validity, validityLayout and
     * webViewlayout; all of these are null on the video page.
     */
    public final WebView descriptionWebView;
    public final TextView discountRange;
    public final TextView pdfCount;
    public final TextView notes;
    public final TextView endTime;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final LinearLayout faqLayout;
    public final RecyclerView faqRecycler;
    public final LinearLayout featuresLayout;
    public final Button free;
    public final FrameLayout imageOutline;
    public final Button installmentBuy;
    public final Button joinNow;
    public final TextView videoCount;
    public final TextView mrp;
    public final RecyclerView offers;
    public final LinearLayout physicalBook;
    public final ImageButton playVideo;
    public final RelativeLayout playerLayout;
    /** The player's layout, under the name the full screen toggle uses. */
    public final RelativeLayout playerContainer;
    /** The video course page's views under the names that page uses. */
    public final RecyclerView recycler;
    /**
     * Set by both constructors, to the same view as offers.
     */
    public final RecyclerView recycler3;
    /**
     * price, buy and aboutDescription are filled by both constructors and point at
     * courseDetailPrice, courseDetailBuy and courseDetailDescription.
     */
    public final TextView price;
    public final Button buy;
    public final TextView aboutDescription;
    /**
     * The folder page's player; the video page's player is simpleExoPlayerView. Whichever
     * constructor ran sets one of them from its parameter and the other to null.
     */
    public final PlayerView playerView;
    public final NestedScrollView scroll;
    public final PlayerView simpleExoPlayerView;
    public final LinearLayout startEndLayout;
    public final TextView startTime;
    public final TextView testCount;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView validity;
    public final LinearLayout validityLayout;
    public final ImageView volumeControl;
    public final RelativeLayout webViewlayout;

    /** The video course page. */
    public ActionBinding(RelativeLayout root, RelativeLayout bottomLayout, ImageView alertImage, Button
            courseDetailBuy, TextView courseDetailDescription, TextView courseDetailPrice, CardView cardview,
            ImageView courseDetailVideoPlay, LinearLayout descriptionLayout, TextView discountRange, TextView
            pdfCount, TextView notes, TextView endTime, LinearLayout facultyLayout, RecyclerView facultyRecycler,
            LinearLayout faqLayout, RecyclerView faqRecycler, LinearLayout featuresLayout, Button free, Button
            joinNow, TextView videoCount, TextView mrp, RecyclerView offers, NestedScrollView scroll, PlayerView
            simpleExoPlayerView, LinearLayout startEndLayout, TextView startTime, TextView testCount, ImageView
            volumeControl) {
        // The aliases below take the same parameters as their main fields, so both names always
        // reach one view; for example, a listener set on buy is set on courseDetailBuy.
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.alertImage = alertImage;
        this.courseDetailBuy = courseDetailBuy;
        this.actionButton = courseDetailBuy;
        this.courseDetailDescription = courseDetailDescription;
        this.courseDetailPrice = courseDetailPrice;
        this.price = courseDetailPrice;
        this.buy = courseDetailBuy;
        this.aboutDescription = courseDetailDescription;
        // recycler is the faculty list and recycler3 the offers list, on both pages.
        this.recycler = facultyRecycler;
        this.recycler3 = offers;
        this.cardview = cardview;
        this.courseDetailVideoPlay = courseDetailVideoPlay;
        this.descriptionLayout = descriptionLayout;
        // No web view on this page; courseDetailDescription and descriptionLayout are its
        // description views.
        this.descriptionWebView = null;
        this.discountRange = discountRange;
        this.pdfCount = pdfCount;
        this.notes = notes;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.featuresLayout = featuresLayout;
        this.free = free;
        this.imageOutline = null;
        this.installmentBuy = null;
        this.joinNow = joinNow;
        this.videoCount = videoCount;
        this.mrp = mrp;
        this.offers = offers;
        this.physicalBook = null;
        this.playVideo = null;
        this.playerLayout = null;
        // Null because this page has no playerLayout, so anything that reads playerContainer finds
        // nothing here.
        this.playerContainer = null;
        this.playerView = null;
        this.scroll = scroll;
        // This page's player, while playerView stays null.
        this.simpleExoPlayerView = simpleExoPlayerView;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.testCount = testCount;
        this.thumbnail = null;
        this.title = null;
        this.validity = null;
        this.validityLayout = null;
        this.volumeControl = volumeControl;
        this.webViewlayout = null;
    }

    /** The folder course overview. */
    public ActionBinding(RelativeLayout root, RelativeLayout bottomLayout, Button courseDetailBuy, TextView
            courseDetailDescription, TextView courseDetailPrice, WebView descriptionWebView, TextView discountRange,
            TextView endTime, LinearLayout facultyLayout, RecyclerView facultyRecycler, LinearLayout faqLayout,
            RecyclerView faqRecycler, Button free, FrameLayout imageOutline, Button installmentBuy, TextView mrp,
            RecyclerView offers, LinearLayout physicalBook, ImageButton playVideo, RelativeLayout playerLayout,
            PlayerView playerView, NestedScrollView scroll, LinearLayout startEndLayout, TextView startTime, ImageView
            thumbnail, TextView title, TextView validity, LinearLayout validityLayout, RelativeLayout webViewlayout) {
        // Fills the same aliases as the video constructor, plus playerContainer.
        this.root = root;
        this.bottomLayout = bottomLayout;
        // The views this constructor takes no parameter for stay null: alertImage, cardview,
        // courseDetailVideoPlay, descriptionLayout, pdfCount, notes, featuresLayout, joinNow,
        // videoCount, simpleExoPlayerView, testCount and volumeControl.
        this.alertImage = null;
        this.courseDetailBuy = courseDetailBuy;
        this.actionButton = courseDetailBuy;
        this.courseDetailDescription = courseDetailDescription;
        this.courseDetailPrice = courseDetailPrice;
        this.price = courseDetailPrice;
        this.buy = courseDetailBuy;
        this.aboutDescription = courseDetailDescription;
        this.recycler = facultyRecycler;
        this.recycler3 = offers;
        this.cardview = null;
        this.courseDetailVideoPlay = null;
        this.descriptionLayout = null;
        // This page has a web view for the description, in addition to courseDetailDescription.
        this.descriptionWebView = descriptionWebView;
        this.discountRange = discountRange;
        this.pdfCount = null;
        this.notes = null;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.featuresLayout = null;
        this.free = free;
        this.imageOutline = imageOutline;
        this.installmentBuy = installmentBuy;
        this.joinNow = null;
        this.videoCount = null;
        this.mrp = mrp;
        this.offers = offers;
        this.physicalBook = physicalBook;
        this.playVideo = playVideo;
        this.playerLayout = playerLayout;
        // Same view as playerLayout, so resizing the player through either name acts on one
        // layout.
        this.playerContainer = playerLayout;
        this.playerView = playerView;
        this.scroll = scroll;
        this.simpleExoPlayerView = null;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.testCount = null;
        this.thumbnail = thumbnail;
        this.title = title;
        this.validity = validity;
        this.validityLayout = validityLayout;
        this.volumeControl = null;
        this.webViewlayout = webViewlayout;
    }

    /**
     * Returns the RelativeLayout root on both pages.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
