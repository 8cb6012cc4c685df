/*
 * Carries the views of three layouts in one set of final fields. The two public constructors, for
 * the folder course list and the folder contents, both pass their views to a private constructor
 * that stores all fifteen fields, with null for those their layout lacks. inflate builds the
 * player form and sets only the root, the player and the spinner. Several fields are typed Object,
 * so callers must cast them to the view they expect, and the variant argument is accepted but not
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kiran.guruji.R;

/**
 * Serves three layouts: the folder course list (variant 6), the folder course contents (variant 7)
 * and the local file player of Exo2Activity. Fields a layout lacks stay null.
 */
public final class Exo2Binding {
    public final LinearLayout rootView;
    public final FrameLayout contentSearch;
    /**
     * The Object-typed fields hold whatever the constructors received; for example, the course
     * list constructor passes a FrameLayout, a RecyclerView and a SwipeRefreshLayout for three of
     * them.
     */
    public final Object contentSearchClick;
    public final Object courseRecycler;
    public final Object noData;
    public final Object noNetwork;
    public final Object refresh;
    public final FrameLayout search;
    public final Object searchIcon;
    public final EditText searchText;
    public final RecyclerView recordedRecycler;
    public final RecyclerView subCoursesRecycler;
    public final TextView title;
    /**
     * playerView and optionSpinner are set only by inflate and are null for both folder layouts.
     */
    public final View playerView;
    public final View optionSpinner;

    public Exo2Binding(LinearLayout rootView, FrameLayout contentSearch, FrameLayout contentSearchClick, RecyclerView courseRecycler, Object noData, Object noNetwork, SwipeRefreshLayout refresh, FrameLayout search, EditText searchText, int variant) {
        // Course list form: searchIcon, recordedRecycler, subCoursesRecycler, title and both
        // player views stay null.
        this(rootView, contentSearch, contentSearchClick, courseRecycler, noData, noNetwork, refresh, search, null, searchText, null, null, null, null, null);
    }

    public Exo2Binding(LinearLayout rootView, FrameLayout contentSearch, Object noData, RecyclerView recordedRecycler, FrameLayout search, ImageView searchIcon, EditText searchText, RecyclerView subCoursesRecycler, TextView title, int variant) {
        // Contents form: contentSearchClick, courseRecycler, noNetwork, refresh and both player
        // views stay null, while searchIcon, the two recyclers and title are filled.
        this(rootView, contentSearch, null, null, noData, null, null, search, searchIcon, searchText, recordedRecycler, subCoursesRecycler, title, null, null);
    }

    private Exo2Binding(LinearLayout rootView, FrameLayout contentSearch, Object contentSearchClick, Object courseRecycler, Object noData, Object noNetwork, Object refresh, FrameLayout search, Object searchIcon, EditText searchText, RecyclerView recordedRecycler, RecyclerView subCoursesRecycler, TextView title, View playerView, View optionSpinner) {
        this.rootView = rootView;
        this.contentSearch = contentSearch;
        this.contentSearchClick = contentSearchClick;
        this.courseRecycler = courseRecycler;
        this.noData = noData;
        this.noNetwork = noNetwork;
        this.refresh = refresh;
        this.search = search;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.recordedRecycler = recordedRecycler;
        this.subCoursesRecycler = subCoursesRecycler;
        this.title = title;
        this.playerView = playerView;
        this.optionSpinner = optionSpinner;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The player layout (activity_exo2): the player and the speed spinner. */
    public static Exo2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // If attach is true and parent is non-null, inflate returns parent, so the cast below then
        // applies to parent instead of the layout's root.
        View view = inflater.inflate(R.layout.activity_exo2, parent, attach);
        PlayerView playerView = ViewBindings.findChildViewById(view, R.id.player_view);
        MaterialSpinner optionSpinner = ViewBindings.findChildViewById(view, R.id.option_spinner);
        // Both views are required, and a missing one throws before any binding exists; the message
        // is the same whichever view was absent.
        if (playerView == null || optionSpinner == null) {
            throw new NullPointerException("Missing required view in activity_exo2");
        }
        // Only rootView, playerView and optionSpinner are set here, and every folder field is
        // null; the cast requires a LinearLayout root.
        return new Exo2Binding((LinearLayout) view, null, null, null, null, null, null, null, null, null, null, null, null, playerView, optionSpinner);
    }
}
