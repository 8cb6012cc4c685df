/*
 * Holds every view of a video player screen as a public final field, each typed as its concrete
 * widget so callers need no casts. The single constructor copies each argument into the field of
 * the same name, in the order the fields are declared. It does no lookups and no null checks, so a
 * null argument stays null in its field. The screen carries both a WebView and a media PlayerView,
 * plus two RecyclerViews, itemsList and relatedList.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding {
    public final LinearLayout body;
    public final LinearLayout bottomLayout;
    public final TextView descriptionText;
    public final LinearLayout controlsLayout;
    public final TextView countText;
    public final WebView webView;
    public final TextView labelText;
    public final TextView priceText;
    public final LinearLayout detailsLayout;
    public final RecyclerView itemsList;
    public final TextView durationText;
    public final TextView authorText;
    public final TextView dateText;
    public final TextView categoryText;
    public final TextView noteText;
    public final LinearLayout actionsLayout;
    public final FrameLayout thumbnailFrame;
    public final TextView ratingText;
    public final TextView titleText;
    public final RecyclerView relatedList;
    public final LinearLayout contentLayout;
    public final ImageButton closeButton;
    public final RelativeLayout overlayLayout;
    /**
     * Unlike the other bindings in this package, the PlayerView has a field of matching name and
     * type, so no cast is needed to reach it.
     */
    public final PlayerView playerView;
    public final TextView statusText;
    public final ImageView coverImage;
    public final ConstraintLayout mainLayout;
    public final LinearLayout header;
    public final LinearLayout topLayout;
    public final TextView timeText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView subtitleText;
    public final ImageView badgeImage;
    public final LinearLayout footerLayout;
    public final RelativeLayout emptyLayout;
    /**
     * Takes thirty-six positional arguments, and many neighbours share a type. For example,
     * descriptionText and countText are both TextViews on either side of controlsLayout, so
     * swapping two same-typed arguments still compiles and binds each field to the other view. The
     * argument order must stay in step with the field order.
     */
    public VideoPlayerBinding(LinearLayout body, LinearLayout bottomLayout, TextView descriptionText, LinearLayout controlsLayout, TextView countText, WebView webView, TextView labelText, TextView priceText, LinearLayout detailsLayout, RecyclerView itemsList, TextView durationText, TextView authorText, TextView dateText, TextView categoryText, TextView noteText, LinearLayout actionsLayout, FrameLayout thumbnailFrame, TextView ratingText, TextView titleText, RecyclerView relatedList, LinearLayout contentLayout, ImageButton closeButton, RelativeLayout overlayLayout, PlayerView playerView, TextView statusText, ImageView coverImage, ConstraintLayout mainLayout, LinearLayout header, LinearLayout topLayout, TextView timeText, LinearLayout leftLayout, LinearLayout rightLayout, TextView subtitleText, ImageView badgeImage, LinearLayout footerLayout, RelativeLayout emptyLayout) {
        this.body = body;
        this.bottomLayout = bottomLayout;
        this.descriptionText = descriptionText;
        this.controlsLayout = controlsLayout;
        this.countText = countText;
        this.webView = webView;
        this.labelText = labelText;
        this.priceText = priceText;
        this.detailsLayout = detailsLayout;
        this.itemsList = itemsList;
        this.durationText = durationText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.categoryText = categoryText;
        this.noteText = noteText;
        this.actionsLayout = actionsLayout;
        this.thumbnailFrame = thumbnailFrame;
        this.ratingText = ratingText;
        this.titleText = titleText;
        this.relatedList = relatedList;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.overlayLayout = overlayLayout;
        this.playerView = playerView;
        this.statusText = statusText;
        this.coverImage = coverImage;
        this.mainLayout = mainLayout;
        this.header = header;
        this.topLayout = topLayout;
        this.timeText = timeText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
    }
}
