package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import com.kiran.guruji.R;

/** One test series card of the home screen's horizontal list. */
public final class HorizontalTestSeriesItemBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final CardView root;
    public final CardView cardView;
    public final ImageView thumbnail;
    public final TextView title;
    public final Button viewButton;
    /** The same button, under the name the test series list uses. */
    public final Button actionButton;

    public HorizontalTestSeriesItemBinding(CardView root, CardView cardView, ImageView thumbnail, TextView title, Button viewButton, int variant) {
        this.variant = variant;
        this.root = root;
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
        this.actionButton = viewButton;
    }

    /** The card of layout horizontal_home_test_series_item, as a row of a vertical list. */
    public static HorizontalTestSeriesItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        CardView card = (CardView) inflater.inflate(R.layout.horizontal_home_test_series_item, parent, false);
        card.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new HorizontalTestSeriesItemBinding(card, card, card.findViewById(R.id.thumbnail),
                card.findViewById(R.id.title), card.findViewById(R.id.viewButton), 0);
    }

    public CardView getRoot() {
        return root;
    }
}
