package testsupport;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import backend.BackendServer;

/**
 * Tests only: the payment provider as if the user paid. The order named in the checkout's options
 * is paid at the backend stand-in, as the provider's confirmation to the platform would record it.
 */
@Implements(Checkout.class)
public class PaidCheckout {
    @Implementation
    protected void open(Activity activity, JSONObject options) throws Exception {
        BackendServer server = Backend.start();
        for (JsonElement element : server.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(options.optString("order_id"))) {
                order.addProperty("status", "paid");
                JsonObject purchase = new JsonObject();
                purchase.add("user_id", order.get("user_id"));
                purchase.add("item_type", order.get("item_type"));
                purchase.add("item_id", order.get("item_id"));
                server.array("purchases").add(purchase);
            }
        }
    }
}
