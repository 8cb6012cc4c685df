/*
 * Handles the cart's payment clicks, and the id given at construction picks one of three actions.
 * Id 0 stores the upsell items, builds a new payment bottom sheet into the activity's
 * paymentBinding and paymentDialog fields, then wires its buttons to new listeners. Id 1 and every
 * other id read those same fields back, so they rely on id 0 having run first; before that, the !!
 * accesses throw. All shared state lives on the CartActivity, not in this listener.
 */
package app.ui.listeners

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PaymentDetailsModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kiran.guruji.R
import app.util.AppUtils
import app.binding.PaymentsBinding
import app.ui2.AppConfig

/**
 * Cart payment actions: 0 opens the payment sheet, 1 starts an EMI payment, other values apply a coupon.
 */
class CartClickListener2(
    cart: CartActivity,
    id: Int
) : View.OnClickListener {
    /**
     * Fixed for the listener's life: 0 and 1 have their own branches, and any other value, such as
     * the 2 wired below, takes the coupon branch.
     */
    private val cart: CartActivity
    private val id: Int

    init {
        this.cart = cart
        this.id = id
    }

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // Rewrites COURSE_UPSELL_ITEMS on every open with the current upsellItems as JSON;
                // apply() saves asynchronously.
                cart.prefs.edit().putString("COURSE_UPSELL_ITEMS", Gson().toJson(cart.upsellItems)).apply()

                // Each open builds a new binding and dialog and replaces the activity's
                // references, so ids 1 and 2 always act on the latest sheet.
                cart.paymentBinding = PaymentsBinding.inflate(cart.layoutInflater)
                cart.paymentDialog = BottomSheetDialog(cart)
                cart.paymentDialog!!.setContentView(cart.paymentBinding!!.root)
                cart.paymentDialog!!.setCanceledOnTouchOutside(true)

                val orderModel = cart.orderModel
                // Throws ClassCastException if the order item is not a CourseModel.
                val item = orderModel.item as CourseModel

                // The row shows only when the price text contains "EMI - ", for example "EMI -
                // 1200" shows it and "1200" hides it.
                cart.paymentBinding!!.emiLayout.isVisible = item.price.contains("EMI - ")
                cart.paymentBinding!!.upsellButton.isVisible = !AppUtils.isHideCoupon()
                cart.paymentBinding!!.qrLayout.isVisible = !AppConfig.isHideQrPayment()

                val requestModel = PaymentDetailsModel(item.priceKicker, item.priceWithoutGst, item.courseThumbnail)
                AppUtils.setupPaymentViews(cart.paymentBinding!!, requestModel, item.courseName, cart.paymentListener(), 0)

                cart.paymentBinding!!.upsellButton.setOnClickListener(CartClickListener(cart, 0))
                cart.paymentBinding!!.emiLayout.setOnClickListener(CartClickListener2(cart, 1))

                // With discount enabled, the coupon text and discount text are cleared, the
                // discount layout is hidden and the remove button is shown; otherwise only the
                // remove button is hidden.
                if (cart.paymentViewModel.isDiscountEnabled) {
                    cart.paymentBinding!!.discountText.text = ""
                    cart.paymentBinding!!.couponInput.setText("")
                    cart.paymentBinding!!.discountLayout.visibility = View.GONE
                    cart.paymentBinding!!.removeCouponButton.visibility = View.VISIBLE
                } else {
                    cart.paymentBinding!!.removeCouponButton.visibility = View.GONE
                }
                cart.paymentBinding!!.removeCouponButton.setOnClickListener(CartClickListener(cart, 1))
                cart.paymentBinding!!.applyCouponButton.setOnClickListener(CartClickListener2(cart, 2))
                // The check stops a second show() call when the sheet is already visible.
                if (!cart.paymentDialog!!.isShowing) cart.paymentDialog!!.show()
            }

            1 -> {
                // Needs paymentDialog from id 0, or !! throws.
                cart.paymentDialog!!.dismiss()
                val item = cart.orderModel.item as CourseModel
                // Strips the "EMI - " prefix first, so "EMI - 1200" is passed on as "1200".
                val transAmount = cart.paymentViewModel.getTransactionPrice(item.price.replace("EMI - ", ""))

                transAmount.toLong().apply {
                    val itemType = cart.orderModel.itemType
                    val itemId = cart.orderModel.itemId

                    // Inside apply, this is the Long amount; the coupon text is passed untrimmed
                    // and may be empty.
                    cart.bharatXViewModel.initiatePayment(cart, this, itemType, itemId, cart.paymentBinding!!.couponInput.text.toString())
                }
            }

            else -> {
                // The trim drops leading and trailing characters up to the space, so input of only
                // spaces counts as empty and shows the alert instead of sending a request.
                if ((cart.paymentBinding!!.couponInput.text.toString().trim { it <= ' ' }).isEmpty()) {
                    Toast.makeText(cart, cart.resources.getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show()
                } else {
                    // The coupon text is sent untrimmed, with an empty second field and the item
                    // type and id as strings.
                    cart.paymentViewModel.discount(
                        cart,
                        DiscountRequestModel(cart.paymentBinding!!.couponInput.text.toString(), "", cart.orderModel.itemType.toString(), cart.orderModel.itemId.toString())
                    )
                }
            }
        }
    }
}
