/*
 * Handles the keyboard action on a folder course's search field. Only the search action is
 * consumed: a non-empty query reloads the current folder's contents through the folder course view
 * model, and an empty one only shows a toast.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

/** The search field of a folder course's contents: the IME search action searches the current folder. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final FolderCourseContentsFragment fragment;
    public final int kind;

    public EditorActionListener(FolderCourseContentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // actionId 3 is the IME search action.
        if (actionId != 3) {
            // Any other action id returns false, so the view falls back to its default handling.
            return false;
        }
        String query = fragment.binding.searchText.getText().toString();
        if (AppUtils.isNullOrEmpty(query)) {
            Toast.makeText(fragment.requireContext(), "Please enter search text", Toast.LENGTH_SHORT).show();
        } else {
            // Page 0 is requested with the fragment's current parent and folder ids, so the search
            // stays inside the folder being viewed.
            fragment.folderCourseViewModel.getFolderCoursesContentsV2(fragment, 0, fragment.currentParentId, fragment.currentFolderId, query);
        }
        return true;
    }
}
