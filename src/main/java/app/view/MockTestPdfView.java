package app.view;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * The mock test PDF list screen.
 */
public interface MockTestPdfView {
    void showNoData();

    void showPdfs(List<StudyModel> pdfs);
}
