package listener;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/**
 * The store screen fed by StoreViewModel, one page of products at a time.
 */
public interface StoreView {
    void showProducts(List<ProductDataItem> products);

    void onLoadingChanged(boolean loading);

    void onResult(Boolean success, String message);

    void closeScreen();

    default void onEmptyState() {
    }
}
