package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.MaterialResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.view.MockTestPdfView;

/** Study material of one type, such as the mock-test PDFs. */
public final class StudyMaterialViewModel extends ViewModel {
    /** The study material of the type, every page of it. */
    public void getMockTestPdf(String type, MockTestPdfView view) {
        ApiCallback.loadAllPages(start -> {
            Map<String, String> query = new HashMap<>();
            query.put("type", type);
            query.put("start", String.valueOf(start));
            return ApiConfig.getApi().getStudyMaterialByType(query);
        }, MaterialResponse::getData, new ArrayList<>(), view::showPdfs, message -> view.showNoData());
    }
}
