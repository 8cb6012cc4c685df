package app.callback;

import com.tornevo.core.model.ShortsDataModel;

import java.util.List;

/**
 * The shorts pager screen.
 */
public interface ShortsView {
    void showShorts(List<ShortsDataModel> shorts);
}
