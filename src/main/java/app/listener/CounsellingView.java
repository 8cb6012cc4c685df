package app.listener;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

/**
 * Gets the counselling sessions CounsellingViewModel loaded.
 */
public interface CounsellingView {
    void showCounsellingSessions(List<CounsellingDataModel> sessions);
}
