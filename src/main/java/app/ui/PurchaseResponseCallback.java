/*
 * Receives the purchases list from a Retrofit call and fills MyPurchaseFragment's views. A
 * successful response with data goes through extracted, which marks repeated purchases, and the
 * result replaces the adapter's list. A 401 shows a session-timeout toast and logs out, and any
 * other outcome shows the no-data layout. Network failures are only logged.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PurchasedCourseModel;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class PurchaseResponseCallback implements Callback<MyPurchaseResponse> {
    public final MyPurchaseFragment fragment;

    public PurchaseResponseCallback(MyPurchaseFragment myPurchaseFragment) {
        this.fragment = myPurchaseFragment;
    }

    @Override
    public final void onResponse(Call<MyPurchaseResponse> call, Response<MyPurchaseResponse> response) {
        // The list is shown only when the response is successful and the body has non-empty data.
        // getData() must not return null here.
        if (response.isSuccessful() && response.body() != null && response.body().getData().size() > 0) {
            Timber.d("Size : " + response.body().getData().size());
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            // The list is swapped on the adapter itself, so notifyDataSetChanged below redraws it
            // in full.
            fragment.purchaseAdapter.purchaseModelList = extracted(response);
            fragment.binding.recyclerView.setAdapter(fragment.purchaseAdapter);
            fragment.purchaseAdapter.notifyDataSetChanged();
        } else {
            // A successful response with an empty list also lands in this branch and shows the
            // no-data layout.
            if (401 == response.code()) {
                Toast.makeText(fragment.activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                fragment.logout();
            } else {
                fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                fragment.binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(Call<MyPurchaseResponse> call, Throwable t) {
        // The views stay as they were.
        Timber.d("onFailure: " + t);
    }

    // Marks the extended validity price of a repeated course purchase as unavailable
    private ArrayList<MyPurchaseModel> extracted(Response<MyPurchaseResponse> response) {
        List<MyPurchaseModel> list = response.body().getData();
        ArrayList<MyPurchaseModel> comboRemovedList = new ArrayList<>();
        Timber.d(list.size() + " ");

        for (MyPurchaseModel myPurchaseModel : list) {
            MyPurchaseModel temp = null;
            int index = -1;

            // The loop does not stop at the first hit, so the last earlier purchase with the same
            // item id and type is the one marked.
            for (int i = 0; i < comboRemovedList.size(); i++) {
                MyPurchaseModel model = comboRemovedList.get(i);
                if (model.getItemid().equals(myPurchaseModel.getItemid()) && model.getItemtypeid().equals(myPurchaseModel.getItemtypeid())) {
                    index = i;
                    temp = model;
                }
            }

            // Only item type "1" is marked. For example, with two entries for item 5, type 1, the
            // first entry's first course gets "-1" when the second is seen, and the second stays
            // unchanged.
            if (temp != null && "1".equals(myPurchaseModel.getItemtypeid()) && comboRemovedList.get(index).getCourse().size() > 0) {
                comboRemovedList.get(index).getCourse().get(0).setExtendedValidityPrice("-1");
            }

            // Every purchase is added in input order; nothing is dropped.
            comboRemovedList.add(myPurchaseModel);
        }
        return comboRemovedList;
    }
}
