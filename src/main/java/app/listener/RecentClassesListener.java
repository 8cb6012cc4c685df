package app.listener;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * The recent classes screen, fed one page at a time.
 */
public interface RecentClassesListener {
    void showRecentClasses(List<? extends AllRecordModel> records);

    void showEmptyState();
}
