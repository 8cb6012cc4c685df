/*
 * Wraps one inflated item_video_doubt row: the static inflate builds the view tree and picks out
 * the photo and key views, and the constructor stores the three references.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** A row of the user's live video doubts (layout item_video_doubt): the doubt's photo and its key. */
public final class VideoDoubtBinding {
    public final CardView card;
    public final ImageView photo;
    public final TextView doubtKey;

    public VideoDoubtBinding(CardView card, ImageView photo, TextView doubtKey) {
        this.card = card;
        this.photo = photo;
        this.doubtKey = doubtKey;
    }

    public static VideoDoubtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_doubt, parent, attachToParent);
        // The root must be a CardView or the cast throws ClassCastException; findChildViewById
        // gives null for an absent id, and that null is stored unchecked.
        return new VideoDoubtBinding((CardView) root, ViewBindings.findChildViewById(root, R.id.photo), ViewBindings.findChildViewById(root, R.id.doubt_key));
    }
}
