/*
 * Holds the announcement card and its text, both taken from the card passed to bind.
 */
package info;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The announcement card (layout info_layout) of the store and finance home screens. */
public final class InfoLayoutBinding {
    public final CardView infoCard;
    public final TextView infoText;

    public InfoLayoutBinding(CardView infoCard, TextView infoText) {
        this.infoCard = infoCard;
        this.infoText = infoText;
    }

    public static InfoLayoutBinding bind(View view) {
        // The view must be the CardView itself, and info_text is looked up without a check, so its
        // absence leaves infoText null.
        return new InfoLayoutBinding((CardView) view, ViewBindings.findChildViewById(view, R.id.info_text));
    }
}
