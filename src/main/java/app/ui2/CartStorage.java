/*
 * Reads the cart and a pricing-plan map, each stored as a Gson JSON string in the app's
 * SharedPreferences under cartKey and pricingPlanKey. Each read parses the stored string again,
 * and a missing entry gives a new empty collection.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CartStorage {

    public final Context context;

    public final SharedPreferences preferences;
    public final String pricingPlanKey = "PRICING_PLAN_MAP_FOR_CART";
    public final String cartKey = "CART_ITEMS";

    public CartStorage(Context context) {
        this.context = context;
        this.preferences = AppUtils.getPreferences(context);
    }

    /**
     * Leaves the key holding an empty JSON array instead of removing it. apply updates the
     * in-memory preferences at once, so a following getCartItems already returns an empty list.
     */
    public final void clearCart() {
        List<DialogPaymentModel> dialogPaymentModels = getCartItems();
        dialogPaymentModels.clear();
        this.preferences.edit().putString(this.cartKey, new Gson().toJson(dialogPaymentModels)).apply();
    }

    public final List<DialogPaymentModel> getCartItems() {
        Type type = new TypeToken<ArrayList<DialogPaymentModel>>() {
        }.getType();
        List<DialogPaymentModel> array = new Gson().fromJson(
                this.preferences.getString(this.cartKey, null),
                type
        );
        // An absent key makes getString return null, which Gson parses to null, so callers get an
        // empty ArrayList instead.
        return array != null ? TypeIntrinsics.asMutableList(array) : new ArrayList<>();
    }

    public final Map<String, CoursePricingPlansModel> getPricingPlanMap() {
        Type type = new TypeToken<Map<String, CoursePricingPlansModel>>() {
        }.getType();
        Map<String, CoursePricingPlansModel> pricingPlanMap = new Gson().fromJson(
                this.preferences.getString(this.pricingPlanKey, null),
                type
        );
        // Uses the same null fallback as getCartItems, here giving an empty LinkedHashMap.
        return pricingPlanMap != null ? pricingPlanMap : new LinkedHashMap<>();
    }
}
