/*
 * Holds the root view and child views of whichever of five layouts it was built from, in one
 * immutable shape. Each public constructor takes its layout's views with their real types. It
 * forwards them to the one private constructor that assigns all sixteen fields, with nulls in
 * every slot it does not use. Every field but the root is typed Object, so a reader must know
 * which constructor built the instance and cast to the type that constructor took.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Serves five layouts: the dynamic PDF notes list, the quiz test series list, the up-sell course
 * row, the interested-in-payment dialog and the photo options dialog. Each constructor fills the
 * fields of its layout; the others stay null.
 */
public final class FragmentPdfNotesBinding {
    public final View rootView;
    public final Object noDataLayout;
    public final Object noData;
    public final Object noNetworkLayout;
    /**
     * Filled by two constructors, the notes list and the up-sell row, as an ImageView in both; the
     * other three leave it null.
     */
    public final Object image;
    public final Object progressBar;
    public final Object recyclerView;
    public final Object swipeRefresh;
    public final Object quizTestSeriesRecycler;
    public final Object quizTestSeriesRefresher;
    /**
     * Set by the quiz list and the up-sell row, as a TextView in both.
     */
    public final Object title;
    public final Object checkBox;
    public final Object discountPrice;
    public final Object price;
    public final Object cameraButton;
    public final Object galleryButton;

    /** The dynamic PDF notes list. */
    public FragmentPdfNotesBinding(FrameLayout rootView, RelativeLayout noDataLayout, ImageView image, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this(rootView, noDataLayout, null, null, image, progressBar, recyclerView, swipeRefresh, null, null, null, null, null, null, null, null);
    }

    /** The quiz test series list. */
    public FragmentPdfNotesBinding(RelativeLayout rootView, Object noData, LinearLayout noNetworkLayout, RecyclerView quizTestSeriesRecycler, SwipeRefreshLayout quizTestSeriesRefresher, TextView title) {
        this(rootView, null, noData, noNetworkLayout, null, null, null, null, quizTestSeriesRecycler, quizTestSeriesRefresher, title, null, null, null, null, null);
    }

    /** The up-sell course row. */
    public FragmentPdfNotesBinding(CardView rootView, CheckBox checkBox, TextView discountPrice, ImageView image, TextView price, TextView title) {
        this(rootView, null, null, null, image, null, null, null, null, null, title, checkBox, discountPrice, price, null, null);
    }

    /** The interested-in-payment dialog: its caller keeps the views, the binding holds the root. */
    public FragmentPdfNotesBinding(LinearLayout rootView, TextView changeNumber, ImageView close, RelativeLayout header, EditText phoneNumber, Button submit) {
        // Only the root is kept here: the five views passed in are dropped, so every other field
        // of this instance is null.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** The photo options dialog: camera and gallery. */
    public FragmentPdfNotesBinding(LinearLayout rootView, Button cameraButton, Button galleryButton) {
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, cameraButton, galleryButton);
    }

    /**
     * Every slot after the root is Object, so the compiler cannot catch an argument placed in the
     * wrong position; each delegating call must keep this parameter order exactly.
     */
    private FragmentPdfNotesBinding(View rootView, Object noDataLayout, Object noData, Object noNetworkLayout, Object image, Object progressBar, Object recyclerView, Object swipeRefresh, Object quizTestSeriesRecycler, Object quizTestSeriesRefresher, Object title, Object checkBox, Object discountPrice, Object price, Object cameraButton, Object galleryButton) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.noData = noData;
        this.noNetworkLayout = noNetworkLayout;
        this.image = image;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.quizTestSeriesRecycler = quizTestSeriesRecycler;
        this.quizTestSeriesRefresher = quizTestSeriesRefresher;
        this.title = title;
        this.checkBox = checkBox;
        this.discountPrice = discountPrice;
        this.price = price;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    /**
     * Returns the root whichever constructor ran; it is the one field that every public
     * constructor fills from its own argument rather than from a null.
     */
    public View getRoot() {
        return rootView;
    }
}
