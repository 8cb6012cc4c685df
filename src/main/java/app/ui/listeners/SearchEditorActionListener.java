/*
 * Routes the keyboard's search action from a text field to the screen that owns it. The mode picks
 * one handler, and the target is cast to that handler's screen type. Each handler checks the
 * action id, starts that screen's search or local filter, and returns whether the event was
 * consumed, which tells the TextView whether to skip its own default action handling.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.StockViewModel;

import app.binding.FolderCoursesContentsBinding;
import app.binding.StockTrackerBinding;
import app.ui.SearchFilterFragment;
import app.ui.SearchFragment2;
import app.util.AppUtils;

/**
 * A unified listener for handling IME search actions.
 * mode 0: FolderCoursesContentsActivity
 * mode 1: InstructorSearchActivity
 * mode 2: SearchActivity
 * mode 3: StockTrackerActivity
 * mode 4: StoreSearchActivity
 * mode 5: SearchFragment2
 * any other mode: SearchFilterFragment
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    /**
     * The target must be an instance of the class the mode names; otherwise the cast in
     * onEditorAction throws ClassCastException on the first editor action, not here.
     */
    public SearchEditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Modes outside 0 to 5, negative ones included, all go to the filter fragment handler.
        switch (mode) {
            case 0:
                return onFolderSearch((FolderCoursesContentsActivity) target, v, actionId, event);
            case 1:
                return onInstructorSearch((InstructorSearchActivity) target, v, actionId, event);
            case 2:
                return onActivitySearch((SearchActivity) target, v, actionId, event);
            case 3:
                return onStockSearch((StockTrackerActivity) target, v, actionId, event);
            case 4:
                return onStoreSearch((StoreSearchActivity) target, v, actionId, event);
            case 5:
                return onFragmentSearch((SearchFragment2) target, v, actionId, event);
            default:
                return onFilterSearch((SearchFilterFragment) target, v, actionId, event);
        }
    }

    // actionId 3 is the IME search action
    boolean onFolderSearch(FolderCoursesContentsActivity folderCoursesContentsActivity, TextView textView, int i10, KeyEvent keyEvent) {
        if (i10 == 3) {
            FolderCoursesContentsBinding binding = folderCoursesContentsActivity.binding;
            String obj = binding.searchEditText.getText().toString();
            // Blank input shows a toast and sends no request, yet the action is still consumed
            // below.
            if (AppUtils.isNullOrEmpty(obj)) {
                Toast.makeText(folderCoursesContentsActivity, "Please enter search text", 0).show();
            } else {
                FolderCourseViewModel folderCourseViewModel = folderCoursesContentsActivity.folderCourseViewModel;
                // Sends the query together with the activity's course id and folder id; the second
                // argument is a fixed 0.
                folderCourseViewModel.getFolderCoursesContentsV2(folderCoursesContentsActivity, 0, folderCoursesContentsActivity.courseId, folderCoursesContentsActivity.folderId, obj);
            }
            return true;
        }
        // Other action ids return false, so the TextView handles them normally.
        return false;
    }

    public static boolean onInstructorSearch(InstructorSearchActivity instructorSearchActivity, TextView textView, int i10, KeyEvent keyEvent) {
        if (i10 == 3) {
            instructorSearchActivity.searchInstructors();
            return true;
        }
        return false;
    }

    public static boolean onActivitySearch(SearchActivity searchActivity, TextView textView, int i10, KeyEvent keyEvent) {
        if (i10 == 3) {
            searchActivity.performSearch(true);
            return true;
        }
        return false;
    }

    public static boolean onStockSearch(StockTrackerActivity stockTrackerActivity, TextView textView, int i10, KeyEvent keyEvent) {
        boolean z = true;
        if (i10 == 3) {
            // The keyboard is hidden before the text is checked, so it closes even when the input
            // is empty.
            AppUtils.hideKeyboard(stockTrackerActivity);
            StockTrackerBinding binding = stockTrackerActivity.binding;
            String obj = binding.searchEditText.getText().toString();
            // Only the length is checked, so whitespace-only text such as " " still triggers a
            // request.
            if (obj.length() <= 0) {
                z = false;
            }
            if (z) {
                StockTrackerBinding binding2 = stockTrackerActivity.binding;
                // The progress bar is made visible before the company lookup is requested with the
                // query and the activity.
                binding2.progressBar.setVisibility(0);
                StockViewModel stockViewModel = stockTrackerActivity.stockViewModel;
                stockViewModel.getStockCompanies(obj, stockTrackerActivity);
                return true;
            }
            Toast.makeText(stockTrackerActivity, "Enter a text to search", 0).show();
        }
        // Unlike the other handlers, this one returns true for every action id, so non-search
        // actions are consumed too and get no default handling.
        return true;
    }

    public static boolean onStoreSearch(StoreSearchActivity storeSearchActivity, TextView textView, int i10, KeyEvent keyEvent) {
        if (i10 == 3) {
            storeSearchActivity.searchStore(0);
            return true;
        }
        return false;
    }

    public static boolean onFragmentSearch(SearchFragment2 searchFragment2, TextView textView, int i10, KeyEvent keyEvent) {
        if (i10 == 3) {
            // The text is stored on the fragment before the results adapter filters by the same
            // string, which keeps the fragment's searchQuery equal to the last submitted text.
            searchFragment2.searchQuery = textView.getText().toString();
            searchFragment2.resultsAdapter.filter(textView.getText().toString());
            return true;
        }
        return false;
    }

    public static boolean onFilterSearch(SearchFilterFragment searchFilterFragment, TextView textView, int i10, KeyEvent keyEvent) {
        if (i10 == 3) {
            // Same steps as the SearchFragment2 handler, applied to the filter fragment's query
            // field and results adapter.
            searchFilterFragment.searchQuery = textView.getText().toString();
            searchFilterFragment.resultsAdapter.filter(textView.getText().toString());
            return true;
        }
        return false;
    }
}
