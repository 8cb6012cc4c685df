/*
 * Callbacks for loading a folder course: raw folder contents together with the id of their parent,
 * the parent's own contents, and the record and sub-course lists to display.
 */
package listeners;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;

import java.util.List;

/**
 * Receives a folder course's contents and sub-courses as FolderCourseViewModel loads them.
 */
public interface FolderContentsListener {
    void onContentsReceived(List<FolderCourseContentsModel> contents, String parentId);

    void onParentContentsLoaded(List<FolderCourseContentsModel> parentContents);

    void showFolderContents(List<? extends AllRecordModel> contents, String parentId);

    void showSubCourses(List<? extends CourseModel> courses);
}
