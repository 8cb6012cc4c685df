/*
 * Starts a Razorpay checkout for the course held by a FragmentLiveClassYoutubeUnpaid when its view
 * is clicked. onClick converts the course price to paise and fills a PaymentHelper with the course
 * id and item type. It then builds a notes object and a checkout options object from the helper
 * and the user session, and opens the checkout on the fragment's activity.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.tornevo.core.utils.PaymentHelper;
import com.kiran.guruji.R;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ApiConfig;
import app.util.AppUtils;
import timber.log.Timber;

public final class PaymentClickListener implements View.OnClickListener {

    public final FragmentLiveClassYoutubeUnpaid fragment;

    public PaymentClickListener(FragmentLiveClassYoutubeUnpaid fragmentLiveClassYoutubeUnpaid) {
        this.fragment = fragmentLiveClassYoutubeUnpaid;
    }


    @Override
    public final void onClick(View view) {

        StringBuilder sb = new StringBuilder();
        // getPrice() must be a whole-number string: "499" becomes 49900 paise, while "499.00"
        // makes parseInt throw out of onClick.
        sb.append(Integer.parseInt(fragment.courseModel.getPrice()) * 100);
        PaymentHelper paymentHelper = new PaymentHelper(fragment.getContext(), sb.toString());

        int id = Integer.parseInt(fragment.courseModel.getId());
        String course_name = fragment.courseModel.getCourseName();
        Integer price = Integer.parseInt(fragment.courseModel.getPrice()) * 100;
        FragmentActivity activity = fragment.getActivity();

        paymentHelper.itemId = id;
        paymentHelper.itemType = 1;

        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        JSONObject notes = new JSONObject();
        try {
            notes.put("base_url", ApiConfig.baseUrl);
            notes.put("user_id", paymentHelper.userSession.getUserId());
            notes.put("item_type", paymentHelper.itemType);
            notes.put("item_id", paymentHelper.itemId);
            notes.put("amount", paymentHelper.amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        paymentHelper.description = new StringBuilder("Buying a Course : ").append(AppUtils.formatTitle(course_name)).toString();
        paymentHelper.amount = price; // amount in paise
        try {
            JSONObject options = new JSONObject();

            String payment = "DEMO ACADEMY";
            options.put("name", payment);
            options.put("description", paymentHelper.description);
            options.put("currency", "INR");
            options.put("amount", paymentHelper.amount);
            options.put("prefill.email", paymentHelper.userSession.getEmail());
            options.put("prefill.contact", paymentHelper.userSession.getPhoneNumber());
            options.put("payment_capture", 1);
            options.put("notes", notes);

            // Any exception while building the options or opening checkout is logged and
            // swallowed, so the user sees no checkout and no message.
            checkout.open(activity, options);
            String obj = options.toString();
            Timber.d(obj);
        } catch (Exception e) {
            Timber.d("Error in starting Razorpay Checkout %s", e.getMessage());
        }


    }
}
