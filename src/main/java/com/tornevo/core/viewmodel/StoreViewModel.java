package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.StoreSearchResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import listener.StoreView;

/** The store's products, one page at a time or by category, handed to the store screen. */
public final class StoreViewModel extends ViewModel {

    /** Loads the page of products from offset start; the first page shows the loading state. */
    public void fetchProducts(StoreView view, int start, boolean firstPage) {
        if (firstPage) {
            view.onLoadingChanged(true);
        }
        ApiConfig.getApi().getProductList(start).enqueue(new StoreCallback<ProductResponse>(view) {
            @Override
            protected void onSuccess(ProductResponse body) {
                show(body.getData());
            }
        });
    }

    /** Loads the products of a category and sub-category. */
    public void getNewBooks(StoreView view, String category, String subCategory) {
        view.onLoadingChanged(true);
        ApiConfig.getApi().getProductByCatAndSubCat(category, subCategory).enqueue(new StoreCallback<NewBookResponseModel>(view) {
            @Override
            protected void onSuccess(NewBookResponseModel body) {
                show(body.getData());
            }
        });
    }

    /** Loads one product by its id; the view is shown it as a list of one. */
    public void getProductById(StoreView view, String productId) {
        view.onLoadingChanged(true);
        ApiConfig.getApi().getProductById(productId).enqueue(new StoreCallback<ProductByIdResponse>(view) {
            @Override
            protected void onSuccess(ProductByIdResponse body) {
                show(body.getData() == null ? null : Collections.singletonList(body.getData()));
            }
        });
    }

    /** The paths every store call shares: the list (empty when none), the error, and the ended session. */
    /** Searches the store from offset start; the first page shows the loading state. */
    public void searchStore(StoreView view, String search, int start) {
        if (start == 0) {
            view.onLoadingChanged(true);
        }
        ApiConfig.getApi().searchStore(new SearchRequestModel(search, start)).enqueue(new StoreCallback<StoreSearchResponseModel>(view) {
            @Override
            protected void onSuccess(StoreSearchResponseModel body) {
                show(body.getData());
            }
        });
    }

    private abstract static class StoreCallback<T> extends ApiCallback<T> {
        final StoreView view;

        StoreCallback(StoreView view) {
            this.view = view;
        }

        void show(List<ProductDataItem> products) {
            view.onLoadingChanged(false);
            view.showProducts(products == null ? new ArrayList<>() : products);
        }

        @Override
        protected void onError(String message) {
            view.onLoadingChanged(false);
            view.onResult(false, message);
        }

        @Override
        protected void onUnauthorized() {
            view.onLoadingChanged(false);
            view.closeScreen();
        }
    }
}
