/*
 * Builds and shows a dialog in which the user confirms interest in a payment against their stored
 * phone number, and reacts to the server's answer. showInterestedDialog inflates the layout,
 * checks every required view, wraps them in a binding and attaches click listeners that carry the
 * dialog, this helper and the payment details. ConfirmationCallback holds the helper only to reach
 * its context. On success it resets the stored API versions and opens a confirmation bottom sheet.
 * On an error response or a network failure it shows a toast.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.adapter.ActionClickListener2
import app.adapter.InterestedSubmitListener
import app.binding.FragmentPdfNotesBinding
import app.ui.listeners.BottomSheetDismissListener
import app.ui.listeners.DialogDismissListener
import app.util.AppUtils
import app.util.UserRepository
import com.tornevo.core.Appx
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.InterestedPaymentModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kiran.guruji.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The given context is used for inflating views, creating dialogs, showing toasts and building the
 * repository and preferences below.
 */
class InterestedPaymentHelper(@JvmField val context: Context) {

    val repository: UserRepository = UserRepository(context)
    val preferences: SharedPreferences = AppUtils.getAppPreferences(context)
    /**
     * Read once when the helper is built, so a token saved later is not seen unless this field is
     * set again.
     */
    var userToken: String? = AppUtils.getUserToken()


    fun showInterestedDialog(details: InterestedPaymentModel) {

        val dialog = Dialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null parent means the root's layout parameters are not resolved against any container
        // before the dialog takes the view.
        val view = inflater.inflate(R.layout.interested_in_payment_dialog_layout, null, false)

        // Every view of the layout must be present, as with a generated view binding
        val changeNumber = ViewBindings.findChildViewById<TextView>(view, R.id.change_number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_number))
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close))
        val header = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        val phoneNumber = ViewBindings.findChildViewById<EditText>(view, R.id.phone_number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.phone_number))
        val submit = ViewBindings.findChildViewById<Button>(view, R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.submit))
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val binding = FragmentPdfNotesBinding(view as LinearLayout, changeNumber, close, header, phoneNumber, submit)

        dialog.setContentView(binding.root)
        // The window is read after setContentView, and the transparent background lets only the
        // layout's own drawing show.
        val window = dialog.window!!
        window.setBackgroundDrawableResource(R.color.transparent)

        // Pre-fill with the stored phone number
        val storedPhone = repository.getPhoneNumber()
        phoneNumber.setText(storedPhone)
        // Disabled, so the field shows the stored number but cannot be typed into.
        phoneNumber.isEnabled = false

        changeNumber.setOnClickListener(ActionClickListener2(dialog, this, 12))

        // The submit listener gets the binding and details, so it can read the dialog's fields and
        // act on this payment.
        submit.setOnClickListener(InterestedSubmitListener(binding, details, this, dialog, 3))
        close.setOnClickListener(DialogDismissListener(dialog, 5))
        dialog.show()

    }
    class ConfirmationCallback(
        val helper: InterestedPaymentHelper
    ) : Callback<CustomResponse> {
        override fun onResponse(call: Call<CustomResponse>, response: Response<CustomResponse>) {
            if (response.isSuccessful) {
                // Uses the application-wide context from Appx, not the helper's context.
                ApiVersionStore(Appx.getContext()).resetAllVersions()
                val view = LayoutInflater.from(helper.context).inflate(R.layout.interested_flow_confirmation_layout, null, false)
                val ok = ViewBindings.findChildViewById<Button>(view, R.id.ok)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ok))
                val layout = view as LinearLayout
                val dialog = BottomSheetDialog(helper.context, R.style.SheetDialog)
                dialog.setContentView(layout)
                // A tap outside the sheet closes it as well as the OK button.
                dialog.setCanceledOnTouchOutside(true)

                ok.setOnClickListener(BottomSheetDismissListener(dialog, 3))

                dialog.show()
            }else {
                // Prefers the body's message, then the HTTP reason phrase, e.g. an empty phrase
                // with code 500 shows "Request failed (500)".
                Toast.makeText(helper.context, response.body()?.message ?: response.message().ifEmpty { "Request failed (${response.code()})" }, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onFailure(call: Call<CustomResponse>, t: Throwable) {
            // Any Throwable gets the same message, with no detail from t.
            Toast.makeText(helper.context, "Network issue", Toast.LENGTH_SHORT).show()

        }


    }
}
