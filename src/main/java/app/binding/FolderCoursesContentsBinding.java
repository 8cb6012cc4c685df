/*
 * Inflates the folder contents screen and requires its search box and its course container,
 * throwing with the missing view's resource name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The folder contents screen: its search box over the contents list (activity_folder_courses_contents). */
public final class FolderCoursesContentsBinding {
    public final LinearLayout root;
    public final EditText searchEditText;
    public final FrameLayout courseContainer;

    public FolderCoursesContentsBinding(LinearLayout root, EditText searchEditText, FrameLayout courseContainer) {
        this.root = root;
        this.searchEditText = searchEditText;
        this.courseContainer = courseContainer;
    }

    public static FolderCoursesContentsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes apply only once the caller
        // attaches the view.
        View view = inflater.inflate(R.layout.activity_folder_courses_contents, null, false);
        // id names the lookup in progress; if the search box is found but the container is not,
        // the exception names course_container.
        int id = R.id.search_edit_text;
        EditText search = ViewBindings.findChildViewById(view, id);
        if (search != null) {
            id = R.id.course_container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                // Reached only when both views were found; the cast requires a LinearLayout root.
                return new FolderCoursesContentsBinding((LinearLayout) view, search, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
