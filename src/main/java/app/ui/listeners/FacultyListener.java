package app.ui.listeners;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/**
 * Gets a course's faculties from FacultyViewModel.
 */
public interface FacultyListener {
    void showFaculties(List<FacultyDataModel> faculties);
}
