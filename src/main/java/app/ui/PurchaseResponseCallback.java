package app.ui;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PurchasedCourseModel;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;

import app.helper.ToastHelper;
import qd.b_2;
import qd.d_2;
import qd.x_2;

/**
 * Fills the purchase list, handles session expiry, or shows the empty state.
 */
public final class PurchaseResponseCallback implements d_2<MyPurchaseResponse> {
    public final MyPurchaseFragment fragment;

    public PurchaseResponseCallback(MyPurchaseFragment myPurchaseFragment) {
        this.fragment = myPurchaseFragment;
    }

    @Override
    public final void onResponse(b_2<MyPurchaseResponse> call, x_2<MyPurchaseResponse> response) {
        // The list is shown only when response.a() holds and the body has non-empty data.
        // getData() must not return null here.
        if (response.a() && response.b != null && response.b.getData().size() > 0) {
            ud.a_2.b("Size : " + response.b.getData().size());
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.purchaseAdapter.purchaseModelList = extracted(response);
            fragment.binding.recyclerView.setAdapter(fragment.purchaseAdapter);
            fragment.purchaseAdapter.j();
        } else {
            // A 401 shows the session-timeout toast and logs out. Any other failure, or an empty
            // list, shows the no-data layout.
            if (401 == response.a.d) {
                ToastHelper.showToast(fragment.activity, R.string.session_timeout, fragment.activity, 0);
                fragment.logout();
            } else {
                fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                fragment.binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(b_2<MyPurchaseResponse> call, Throwable t) {
        // A network failure is only logged, and the views keep their previous state.
        ud.a_2.b("onFailure: " + t);
    }

    // Marks the extended validity price of a repeated course purchase as unavailable
    private ArrayList<MyPurchaseModel> extracted(x_2<MyPurchaseResponse> response) {
        // Every entry is kept, in order. For three type "1" entries with the same item, A1, A2 and
        // A3, A1 and A2 are marked and A3 keeps its price.
        List<MyPurchaseModel> list = response.b.getData();
        ArrayList<MyPurchaseModel> comboRemovedList = new ArrayList<>();
        ud.a_2.b(list.size() + " ");

        for (MyPurchaseModel myPurchaseModel : list) {
            MyPurchaseModel temp = null;
            int index = -1;

            // The loop keeps the last match, so only the most recent earlier duplicate is marked.
            for (int i = 0; i < comboRemovedList.size(); i++) {
                MyPurchaseModel model = comboRemovedList.get(i);
                if (model.getItemid().equals(myPurchaseModel.getItemid()) && model.getItemtypeid().equals(myPurchaseModel.getItemtypeid())) {
                    index = i;
                    temp = model;
                }
            }

            // Only item type "1" entries that have at least one course are marked.
            if (temp != null && "1".equals(myPurchaseModel.getItemtypeid()) && comboRemovedList.get(index).getCourse().size() > 0) {
                ((PurchasedCourseModel) comboRemovedList.get(index).getCourse().get(0)).setExtendedValidityPrice("-1");
            }

            comboRemovedList.add(myPurchaseModel);
        }
        return comboRemovedList;
    }
}
