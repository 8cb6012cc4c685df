/*
 * Chooses and builds the payment UI for a DialogPaymentModel. showPaymentOptions checks four paths
 * in order and runs only the first that applies: the interested-payment dialog, the compulsory
 * test-pass payment sheet, the optional test-pass selection sheet, or the default payment sheet.
 * showPaymentSheet repeats the default sheet setup and can first mark the test pass as selected.
 * The config flags are read once, at construction, into fields, so AppConfig changes made later
 * are not seen by those fields. Both sheet builders store the order models on the
 * CustomPaymentViewModel first, then either open PaymentFormActivity or fill the PaymentsBinding
 * views and attach listeners that receive this helper and an int of 0 (from showPaymentOptions) or
 * 1 (from showPaymentSheet).
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.PaymentsBinding
import app.binding.PlayerSettingsBinding
import app.listener.CourseView
import app.listeners.CustomPaymentListener
import app.util.AppUtils
import com.tornevo.core.Appx
import com.tornevo.core.activity.PaymentFormActivity
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.InterestedPaymentModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.StoreOrderModel
import com.tornevo.core.viewmodel.CustomPaymentViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kiran.guruji.R

/**
 * Shows the payment bottom sheet for a [DialogPaymentModel], optionally preceded by the
 * test-pass selection sheet, or routes to the interested-payment and payment-form flows.
 */
class PaymentDialogHelper(
    @JvmField val context: Context,
    @JvmField val billingHelper: PlayBillingHelper
) {
    /**
     * Used to read the selected price plan id for the interested-payment flow.
     */
    @JvmField val preferences: SharedPreferences = AppUtils.getAppPreferences(context)
    /**
     * Gates both test-pass paths in showPaymentOptions and is fixed for the helper's lifetime.
     */
    val testPassEnabled = AppConfig.isTestPassEnabled()
    val isPaidUser: Boolean
    val testPassImage: String
    val testPassMandatory: Boolean

    /**
     * The vals below get their values once, here, so a helper created before the configuration is
     * updated keeps the fallback values.
     */
    init {
        // Initializers run in declaration order, so testPassEnabled was already read before
        // this second test pass check, whose result is not kept.
        AppConfig.isTestPassEnabled()
        // Its only use here is hiding qrPayButton on both payment sheets when it is true.
        isPaidUser = AppConfig.isHideQrPayment()
        // Each condition guards the next: the configuration must be updated, testPass must be
        // non-null and TEST_PASS_IMAGE non-empty, otherwise the field falls back to an empty
        // string.
        testPassImage = if (AppConfig.isConfigurationUpdated()
            && AppConfig.loadConfiguration().testPass != null
            && !AppUtils.isEmptyString(AppConfig.loadConfiguration().testPass.TEST_PASS_IMAGE)
        ) {
            AppConfig.loadConfiguration().testPass.TEST_PASS_IMAGE
        } else {
            ""
        }
        // True only when TEST_PASS_MANDATORY is exactly "1". For example, "0", "true" or an empty
        // value all give false.
        testPassMandatory = AppConfig.isConfigurationUpdated()
            && AppConfig.loadConfiguration().testPass != null
            && !AppUtils.isEmptyString(AppConfig.loadConfiguration().testPass.TEST_PASS_MANDATORY)
            && "1" == AppConfig.loadConfiguration().testPass.TEST_PASS_MANDATORY
    }

    /**
     * Only the first matching path runs and each one returns. The interested flow wins over
     * everything, then the compulsory test pass, then the optional selection sheet, then the
     * default sheet.
     */
    @SuppressLint("SuspiciousIndentation")
    fun showPaymentOptions(
        paymentsBinding: PaymentsBinding,
        paymentModel: DialogPaymentModel,
        customPaymentViewModel: CustomPaymentViewModel,
        customPaymentListener: CustomPaymentListener,
        paymentDiscountListener: CourseView,
        appStoreOrderModel: StoreOrderModel?
    ) {
        // Built before branching so the payment-form and sheet paths share it. The interested path
        // does not use it.
        val paymentDetailsModel = PaymentDetailsModel(
            paymentModel.priceKicker, paymentModel.priceWithoutGst, paymentModel.image
        )
        val customOrderModel = CustomOrderModel(paymentModel)

        // When this flag is on, none of the test-pass or sheet logic below runs.
        if (AppConfig.isInterestedPaymentFlow()) {
            val interestedPaymentHelper = InterestedPaymentHelper(context)
            // The store order model is passed on only when one was supplied.
            val interestedPaymentModel = if (appStoreOrderModel == null) {
                InterestedPaymentModel(paymentModel)
            } else {
                InterestedPaymentModel(paymentModel, appStoreOrderModel)
            }
            // Falls back to "-1" when no plan id has been stored under this key.
            interestedPaymentModel.pricingPlanId = preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")!!
            interestedPaymentHelper.showInterestedDialog(interestedPaymentModel)
            return
        }

        // Test pass compulsory path
        if (testPassEnabled && !AppUtils.isPaidCourseUser()
            && paymentModel.isTestPassCompulsory.equals("1", false)
        ) {
            // Taken when test pass is enabled, the user is not a paid course user and
            // isTestPassCompulsory equals "1" (case-sensitive). Passing true marks the test pass
            // as selected before the sheet is built.
            showPaymentSheet(
                customPaymentViewModel, customOrderModel, appStoreOrderModel, paymentDetailsModel,
                paymentModel, paymentsBinding, paymentDiscountListener, customPaymentListener, true
            )
            return
        }

        // Test pass optional path
        if (testPassEnabled && !AppUtils.getAppPreferences(Appx.instance).getBoolean("TESTPASS_SUBSCRIPTION", false)
            && !AppUtils.isPaidCourseUser()
        ) {
            // Reached when test pass is enabled, TESTPASS_SUBSCRIPTION is not set in the app-wide
            // preferences and the user is not a paid course user.
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the root has no layout params until the dialog sets it
            // as content.
            val relativeRoot = inflater.inflate(R.layout.test_pass_selection_layout, null, false)

            val comboBookImage = relativeRoot.findViewById<ImageView>(R.id.comboBookImage)
            val comboBookProceed = relativeRoot.findViewById<Button>(R.id.comboBookProceed)
            val comboBookSkip = relativeRoot.findViewById<Button>(R.id.comboBookSkip)
            val header = relativeRoot.findViewById<FrameLayout>(R.id.header)
            // Checks the views by hand. If any is missing it throws and names the first absent id,
            // in the order image, proceed, skip, header.
            if (comboBookImage == null || comboBookProceed == null || comboBookSkip == null || header == null) {
                val missingId = when {
                    comboBookImage == null -> R.id.comboBookImage
                    comboBookProceed == null -> R.id.comboBookProceed
                    comboBookSkip == null -> R.id.comboBookSkip
                    else -> R.id.header
                }
                throw NullPointerException(
                    "Missing required view with ID: " + relativeRoot.resources.getResourceName(missingId)
                )
            }

            // The layout root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            val binding = PlayerSettingsBinding(
                relativeRoot as RelativeLayout, comboBookImage, comboBookProceed, comboBookSkip, header, 23
            )

            // This selection sheet uses the SheetDialog style, while the payment sheets use the
            // default style.
            val bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
            bottomSheetDialog.setContentView(binding.root)
            bottomSheetDialog.setCanceledOnTouchOutside(true)

            val res = context.resources
            val theme = context.theme
            // The same placeholder drawable is shown while loading and if the load fails.
            Glide.with(context)
                .load(testPassImage)
                .placeholder(
                    ResourcesCompat.getDrawable(res, R.drawable.sample_image_placeholder, theme)
                )
                .error(
                    ResourcesCompat.getDrawable(context.resources, R.drawable.sample_image_placeholder, context.theme)
                )
                .into(comboBookImage)

            // When the test pass is mandatory the user can only go forward through Proceed. The
            // sheet can still be dismissed by touching outside.
            if (testPassMandatory) {
                comboBookSkip.visibility = View.GONE
                comboBookProceed.text = "Continue"
            }

            // Skip and Proceed get the same arguments, including this dialog, and differ only in
            // the listener class used.
            comboBookSkip.setOnClickListener(ConfirmPaymentClickListener(
                bottomSheetDialog, this, customPaymentViewModel, customOrderModel, appStoreOrderModel,
                paymentDetailsModel, paymentModel, paymentsBinding, paymentDiscountListener, customPaymentListener
            ))

            comboBookProceed.setOnClickListener(ConfirmPaymentWithFlagClickListener(
                bottomSheetDialog, this, customPaymentViewModel, customOrderModel, appStoreOrderModel,
                paymentDetailsModel, paymentModel, paymentsBinding, paymentDiscountListener, customPaymentListener
            ))

            if (!bottomSheetDialog.isShowing) {
                bottomSheetDialog.show()
            }
            return
        }

        // Default path
        customPaymentViewModel.setCurrentOrderModel(customOrderModel)
        // The order models are stored on the view model before either the form activity or the
        // sheet is shown.
        customPaymentViewModel.setCurrentStoreOrderModel(appStoreOrderModel)
        // When the payment form is enabled the activity replaces the sheet, and only this branch
        // stores the payment details model.
        if (AppConfig.isShowPaymentForm()) {
            customPaymentViewModel.setPaymentDetailsModel(paymentDetailsModel)
            context.startActivity(Intent(context, PaymentFormActivity::class.java))
            return
        }

        // Resetting happens before the sheet is filled and before selectedDiscountModel is read
        // below.
        customPaymentViewModel.resetDiscountModel()
        AppUtils.savePurchaseNotification(context, PurchaseNotificationModel(paymentModel))
        // Uses extendedValidityPrice when it is non-empty, otherwise price. For example, price
        // "499" with an empty extendedValidityPrice gives 499.0. A non-numeric string throws
        // NumberFormatException.
        AppUtils.setupPaymentViews(
            paymentsBinding, paymentDetailsModel, paymentModel.title,
            (if (AppUtils.isEmptyString(paymentModel.extendedValidityPrice)) paymentModel.price
            else paymentModel.extendedValidityPrice!!).toDouble(), paymentModel.isTestPassSelected
        )

        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(paymentsBinding.rootView)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // With discounts on, old coupon input and status are cleared and the details are hidden so
        // the apply layout starts fresh. With discounts off, the whole coupon entry is hidden.
        if (customPaymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponCodeInput.setText("")
            paymentsBinding.couponStatusText.setText("")
            paymentsBinding.couponDetailsLayout.setVisibility(View.GONE)
            paymentsBinding.applyCouponLayout.setVisibility(View.VISIBLE)
        } else {
            paymentsBinding.applyCouponLayout.setVisibility(View.GONE)
        }

        // The pay button is shown only when GST is not hidden.
        paymentsBinding.payButton.setVisibility(
            if (AppUtils.isGstHidden()) View.GONE else View.VISIBLE
        )
        // The QR button is hidden for users flagged by isHideQrPayment.
        paymentsBinding.qrPayButton.setVisibility(
            if (isPaidUser) View.GONE else View.VISIBLE
        )
        paymentsBinding.priceDetailsLayout.setVisibility(View.GONE)
        // The close button's visibility follows the coupon setting, not the discount setting.
        paymentsBinding.closeButton.setVisibility(
            if (!AppUtils.isCouponEnabled()) View.GONE else View.VISIBLE
        )

        // A still-selected discount is re-applied with its coupon code, an empty second field, the
        // item type key as a string and the item id. The result goes to paymentDiscountListener.
        val selectedDiscount = customPaymentViewModel.selectedDiscountModel
        if (selectedDiscount != null) {
            val discountModel = DiscountModel(selectedDiscount)
            customPaymentViewModel.applyDiscount(paymentDiscountListener, DiscountRequestModel(
                discountModel.couponCode, "",
                paymentModel.itemType.key.toString(), paymentModel.itemId
            ))
        }

        // The int argument is 0 here and 1 in showPaymentSheet, and the same split applies to the
        // listeners below.
        bottomSheetDialog.setOnDismissListener(DismissHandler(
            this, 0
        ))

        paymentsBinding.applyCouponLayout.setOnClickListener(PaymentsVisibilityClickListener(paymentsBinding, 0))

        paymentsBinding.applyCouponButton.setOnClickListener(CouponApplyClickListener(
            paymentsBinding, this, customPaymentViewModel, paymentDiscountListener, paymentModel, 0
        ))

        // Gets the dialog, so the listener has access to the sheet it was attached from.
        paymentsBinding.payButton.setOnClickListener(PayOrderClickListener(
            bottomSheetDialog, customOrderModel, this, customPaymentViewModel, customPaymentListener
        ))

        paymentsBinding.qrPayButton.setOnClickListener(PaymentQrClickListener(
            customOrderModel, this, bottomSheetDialog, customPaymentViewModel, customPaymentListener, 0
        ))

        // Gets the dialog along with this helper.
        paymentsBinding.closeButton.setOnClickListener(SheetDismissClickListener(this, bottomSheetDialog, 0))

        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    /** Shows the payment sheet directly; [isTestPass] marks the test pass as selected first. */
    fun showPaymentSheet(
        customPaymentViewModel: CustomPaymentViewModel,
        customOrderModel: CustomOrderModel,
        appStoreOrderModel: StoreOrderModel?,
        paymentDetailsModel: PaymentDetailsModel,
        paymentModel: DialogPaymentModel,
        paymentsBinding: PaymentsBinding,
        paymentDiscountListener: CourseView,
        customPaymentListener: CustomPaymentListener,
        isTestPass: Boolean
    ) {
        // Stores the same order models as the default path, so the payment form or sheet sees the
        // current order.
        customPaymentViewModel.setCurrentOrderModel(customOrderModel)
        customPaymentViewModel.setCurrentStoreOrderModel(appStoreOrderModel)

        // Marks the test pass in both models: the order model takes the string "1" and the payment
        // model the int 1, which setupPaymentViews then receives.
        if (isTestPass) {
            customOrderModel.testPassSelected = "1"
            paymentModel.isTestPassSelected = 1
        }

        // Same split as the default path: the form activity replaces the sheet when enabled.
        if (AppConfig.isShowPaymentForm()) {
            customPaymentViewModel.setPaymentDetailsModel(paymentDetailsModel)
            context.startActivity(Intent(context, PaymentFormActivity::class.java))
            return
        }

        // Discount state is cleared before the sheet is filled, as in showPaymentOptions.
        customPaymentViewModel.resetDiscountModel()
        AppUtils.savePurchaseNotification(context, PurchaseNotificationModel(paymentModel))
        // Price selection matches showPaymentOptions: extendedValidityPrice when non-empty,
        // otherwise price, parsed to a double.
        AppUtils.setupPaymentViews(
            paymentsBinding, paymentDetailsModel, paymentModel.title,
            (if (AppUtils.isEmptyString(paymentModel.extendedValidityPrice)) paymentModel.price
            else paymentModel.extendedValidityPrice!!).toDouble(), paymentModel.isTestPassSelected
        )

        // A new default-style dialog hosts the shared PaymentsBinding root view on each call.
        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(paymentsBinding.rootView)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // Read once and used only to set up the coupon views below.
        val isDiscountEnabled = customPaymentViewModel.isDiscountEnabled
        if (isDiscountEnabled) {
            paymentsBinding.couponCodeInput.setText("")
            paymentsBinding.couponStatusText.setText("")
            paymentsBinding.couponDetailsLayout.setVisibility(View.GONE)
            paymentsBinding.applyCouponLayout.setVisibility(View.VISIBLE)
        } else {
            paymentsBinding.applyCouponLayout.setVisibility(View.GONE)
        }

        paymentsBinding.payButton.setVisibility(
            if (AppUtils.isGstHidden()) View.GONE else View.VISIBLE
        )
        paymentsBinding.qrPayButton.setVisibility(
            if (isPaidUser) View.GONE else View.VISIBLE
        )
        paymentsBinding.priceDetailsLayout.setVisibility(View.GONE)
        paymentsBinding.closeButton.setVisibility(
            if (!AppUtils.isCouponEnabled()) View.GONE else View.VISIBLE
        )

        // Re-applies a still-selected discount with the same request fields as in
        // showPaymentOptions.
        val selectedDiscount = customPaymentViewModel.selectedDiscountModel
        if (selectedDiscount != null) {
            val discountModel = DiscountModel(selectedDiscount)
            customPaymentViewModel.applyDiscount(paymentDiscountListener, DiscountRequestModel(
                discountModel.couponCode, "",
                paymentModel.itemType.key.toString(), paymentModel.itemId
            ))
        }

        // Passes 1 so the dismiss handler can tell this path from the default one.
        bottomSheetDialog.setOnDismissListener(DismissHandler(
            this, 1
        ))

        paymentsBinding.applyCouponLayout.setOnClickListener(PaymentsVisibilityClickListener(paymentsBinding, 1))

        paymentsBinding.applyCouponButton.setOnClickListener(CouponApplyClickListener(
            paymentsBinding, this, customPaymentViewModel, paymentDiscountListener, paymentModel, 1
        ))

        // Here the order model is the first argument and the dialog the third, unlike the call in
        // showPaymentOptions.
        paymentsBinding.payButton.setOnClickListener(PayOrderClickListener(
            customOrderModel, this, bottomSheetDialog, customPaymentViewModel, customPaymentListener
        ))

        paymentsBinding.qrPayButton.setOnClickListener(PaymentQrClickListener(
            customOrderModel, this, bottomSheetDialog, customPaymentViewModel, customPaymentListener, 1
        ))

        // The close button passes the dialog and 1, as the other listeners on this path do.
        paymentsBinding.closeButton.setOnClickListener(SheetDismissClickListener(this, bottomSheetDialog, 1))

        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }
}
