package app.info;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The home announcement card (layout info_layout): the card and its text. */
public final class InfoBinding {
    public final CardView card;
    public final TextView text;
    /** The same card and text, under the names the older home screen uses. */
    public final CardView announcementCard;
    public final TextView announcementLabel;

    public InfoBinding(CardView card, TextView text) {
        this.card = card;
        this.text = text;
        this.announcementCard = card;
        this.announcementLabel = text;
    }

    public static InfoBinding bind(View view) {
        return new InfoBinding((CardView) view, ViewBindings.findChildViewById(view, R.id.info_text));
    }
}
