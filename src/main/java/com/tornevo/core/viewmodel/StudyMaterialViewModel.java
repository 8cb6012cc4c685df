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
    public void getMockTestPdf(String type, MockTestPdfView view) {
        Map<String, String> query = new HashMap<>();
        query.put("type", type);
        query.put("start", "0");
        ApiConfig.getApi().getStudyMaterialByType(query).enqueue(new ApiCallback<MaterialResponse>() {
            @Override
            protected void onSuccess(MaterialResponse body) {
                view.showPdfs(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                view.showNoData();
            }
        });
    }
}
