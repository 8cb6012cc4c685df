/*
 * Routes every click to one of many screen actions through a single listener. The target object
 * and an integer tag are fixed when the listener is built, and onClick switches on the tag. Each
 * branch casts the target to the type that tag expects, so a tag paired with the wrong target
 * throws ClassCastException at click time. Some tags forward the click to another view or dismiss
 * a dialog. Others validate address forms and open payment, flip the app or solution language,
 * share text, or launch another screen. The listener keeps no state of its own; every branch reads
 * and writes state on its target. Any tag above 28 or below 0 falls through to the
 * solution-language toggle.
 */
package app.adapter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.navigation.Navigation

import com.tornevo.core.Appx
import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CourseDetailActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.FitAppSliderCourseActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.PreviousLiveActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.TrendingNewsListActivity
import com.tornevo.core.fragment.MarketFragmentFinance
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseType
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.kiran.guruji.R

import java.util.Calendar
import java.util.TimeZone

import app.binding.PaymentsBinding
import app.ui.BaseFragment
import app.ui.OtpFragment
import app.ui.QuizTestTitleFragment
import app.ui.SolutionLanguageFragment
import app.ui.SolutionFragment
import app.ui.AddressFragment
import app.ui.CheckoutAddressFragment
import app.ui.SearchFragment
import app.ui.LanguageActivityFragment
import app.ui.LiveFragment
import app.ui.TestTitleFragment
import app.ui.SettingsFragment
import app.ui.InstructorsFragment
import app.ui.SubjectiveListFragment
import app.ui.OfflineTestFormFragment
import app.ui.FolderAllCoursesFragment
import app.ui2.AppConfig
import app.ui2.PaymentDialogHelper
import app.binding.BindingHolder
import app.binding.ButtonBinding
import app.binding.ActionBinding
import app.binding.PlayerSettingsBinding
import app.layout.EmptyStateBinding
import app.util.AppUtils
import network.NetworkUtils
import app.text.EditTextUtils
import app.validation.FieldValidator
import com.facebook.appevents.AppEventsLogger
import logging.AppLogger

/**
 * Shared click listener; [tag] selects the action that is run on [target].
 */
class ClickListener(
    val target: Any,
    val tag: Int
) : View.OnClickListener {

    /**
     * Nothing reads the clicked view. The target and tag chosen at construction decide the whole
     * action, so one listener instance always does the same thing.
     */
    override fun onClick(view: View) {
        // Tags 0 and 1 do the same thing, and so do tags 5 and 7. Tags outside 0–28 reach the
        // final else branch, which expects a SolutionLanguageFragment.
        when (tag) {
            // Forwards the click by calling performClick on the holder's root view. Any listener
            // already set on that root runs as if the root itself had been tapped.
            0 -> (target as BindingHolder).root.performClick()
            1 -> (target as BindingHolder).root.performClick()
            2 -> (target as ButtonBinding).root.performClick()
            // Forwards the click to the card view, not the binding root, so only the card's own
            // listener runs.
            3 -> (target as PlayerSettingsBinding).cardView.performClick()
            // Shows a short toast built from the holder's parent context and a string resource.
            // Nothing else happens, so a tap on a video that is not live only shows the message.
            4 -> Toast.makeText((target as LiveVideoAdapterHolder).parent.context, AppUtils.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
            5 -> (target as DialogHolder).dialog.dismiss()
            6 -> {
                // The holder's parent is the adapter. The item list and the item listener are read
                // from that adapter at click time, not stored when the listener is built.
                val holder = target as ListViewHolder
                val adapter = holder.parent
                val listener = adapter.itemClickListener
                // The position is read at click time. If the holder no longer maps to an index
                // in itemList, or itemClickListener is null, the click does nothing.
                val position = holder.adapterPosition
                if (position >= 0 && position < adapter.itemList.size) listener?.onItemClick(adapter.itemList[position])
            }
            7 -> (target as DialogHolder).dialog.dismiss()
            8 -> (target as DialogItemHolder).optionView.performClick()
            // callOnClick runs the root's listener directly. Unlike performClick, it skips the
            // click sound and accessibility event.
            9 -> (target as ActionBinding).root.callOnClick()
            10 -> (target as EmptyStateBinding).root.callOnClick()
            11 -> {
                val parent = target as ViewHolder
                // The click goes to the root of the nested binding held by this ViewHolder, not to
                // the ViewHolder's own item view.
                parent.viewHolder.root.callOnClick()
            }
            12 -> {
                val fragment = target as SearchFragment
                // Clearing only happens when there is a query. With an empty query the tap does
                // nothing, so an empty list is not fetched a second time.
                if (fragment.query != "") {
                    val inputManager =
                        fragment.fragmentContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // toggleSoftInput flips the keyboard's current state, so it can hide a
                    // keyboard that is showing or show one that is hidden.
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    fragment.query = ""
                    fragment.binding.searchInput.setText("")
                    fragment.binding.clearIcon.visibility = View.GONE
                    // The adapter is emptied before the new fetch, so the results for the blank
                    // query start from an empty list. Index 0 is passed together with the query
                    // that was just reset to "".
                    fragment.adapter.clear()
                    fragment.viewModel.fetchAllTestSeries(fragment, 0, fragment.query)
                    // The clear icon loses focusability after it is hidden. A later search has to
                    // make it focusable again.
                    fragment.binding.clearIcon.isFocusable = false
                }
            }
            13 -> {
                val fragment = target as AddressFragment
                // The validity flag gates everything below it. When it is false, only the pincode
                // toast at the end of this branch runs and no field is read.
                if (fragment.isValid) {
                    // All nine field values are read before any check, so each check below uses
                    // the text as EditTextUtils.text returned it.
                    val phone = EditTextUtils.text(fragment.binding.phoneEdit)
                    val phone2 = EditTextUtils.text(fragment.binding.phone2Edit)
                    val careOf = EditTextUtils.text(fragment.binding.careOfEdit)
                    val post = EditTextUtils.text(fragment.binding.postEdit)
                    val pinCode = EditTextUtils.text(fragment.binding.pinEdit)
                    val address = EditTextUtils.text(fragment.binding.addressEdit)
                    val city = EditTextUtils.text(fragment.binding.cityEdit)
                    val landmark = EditTextUtils.text(fragment.binding.landmarkEdit)
                    val name = EditTextUtils.text(fragment.binding.nameEdit)
                    // Checks run in a fixed order and only the first failure is reported: network,
                    // name, care-of, phone, alternate phone, address, post, email, city, landmark,
                    // state. For example, with a filled name and a blank phone, the phone message
                    // shows and the address is never checked.
                    if (NetworkUtils.isConnected(fragment.fragmentContext)) {
                        if (!name.equals("", ignoreCase = true)) {
                            // Care-of is required only while its field is visible. With careOfEdit
                            // GONE, a blank care-of passes.
                            if (careOf.equals("", ignoreCase = true) && fragment.binding.careOfEdit.visibility != View.GONE) {
                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_co), Snackbar.LENGTH_LONG).show()
                            } else if (FieldValidator.isValidPhone(phone)) {
                                // When phone2Edit is visible, the alternate number must both pass
                                // isValidPhone and not be blank per AppUtils.isEmptyOtp. Either
                                // failure shows the same message.
                                if ((!FieldValidator.isValidPhone(phone2) || AppUtils.isEmptyOtp(phone2)) && fragment.binding.phone2Edit.visibility != View.GONE) {
                                    Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_alternate_phone_number_validation), Snackbar.LENGTH_LONG).show()
                                } else if (!address.equals("", ignoreCase = true)) {
                                    if (post.equals("", ignoreCase = true) && fragment.binding.postEdit.visibility != View.GONE) {
                                        Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_post), Snackbar.LENGTH_LONG).show()
                                    } else if (FieldValidator.isValidEmail(fragment.loginManager.email.trim())) {
                                        if (!city.equals("", ignoreCase = true)) {
                                            // Visibility is read from landmarkLayout, not
                                            // landmarkEdit. Hiding only the edit field leaves the
                                            // landmark required.
                                            if (landmark.equals("", ignoreCase = true) && fragment.binding.landmarkLayout.visibility != View.GONE) {
                                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.invalid_landmark), Snackbar.LENGTH_LONG).show()
                                            } else if (fragment.state != "State") {
                                                // Every field of bookUserModel is overwritten on
                                                // each valid submit. Color and size are cleared,
                                                // quantity is fixed at "1", and user id and email
                                                // come from loginManager rather than the form.
                                                fragment.bookUserModel.name = name
                                                fragment.bookUserModel.address = address
                                                fragment.bookUserModel.landmark = landmark
                                                fragment.bookUserModel.phone = phone
                                                fragment.bookUserModel.phone2 = phone2
                                                fragment.bookUserModel.setCareOf(careOf)
                                                fragment.bookUserModel.post = post
                                                fragment.bookUserModel.city = city
                                                fragment.bookUserModel.color = ""
                                                fragment.bookUserModel.size = ""
                                                fragment.bookUserModel.state = fragment.state
                                                fragment.bookUserModel.quantity = "1"
                                                fragment.bookUserModel.userId = fragment.loginManager.userId
                                                fragment.bookUserModel.pinCode = pinCode
                                                fragment.bookUserModel.email = fragment.loginManager.email
                                                AppLogger.log("Model: %s", fragment.bookUserModel.toString())
                                                // The filled model is stored in the view model
                                                // before routing. This happens even when the buy
                                                // button is disabled and no payment starts.
                                                fragment.viewModel.setSelectedBookUserModel(fragment.bookUserModel)
                                                // The "activity" extra names the host activity and
                                                // selects the branch below, so it must match the
                                                // class that actually hosts this fragment.
                                                val activityName = fragment.extras.getString("activity")
                                                AppLogger.log("Activity: %s", activityName)
                                                // The course model may be null. Some branches pass
                                                // it on as it is, while the BookOrderDetailActivity
                                                // course paths and the FitAppSliderCourseActivity
                                                // path force it with !!.
                                                val courseModel = fragment.extras.getSerializable("courseModel") as CourseModel?
                                                if (AppConfig.isDisableBuyButton()) {
                                                    Toast.makeText(fragment.fragmentContext, "This option isn't available", Toast.LENGTH_SHORT).show()
                                                } else {
                                                    // activityName!! throws if the "activity" extra is
                                                    // missing. Any name not listed here goes to the else
                                                    // branch, which casts the host to
                                                    // SliderCourseActivity.
                                                    when (activityName!!) {
                                                        "CourseDetailActivity" -> {
                                                            // This branch takes the course from the host
                                                            // activity's own courseModel and ignores the
                                                            // courseModel extra.
                                                            val activity = fragment.requireActivity() as CourseDetailActivity
                                                            val bookUserModel2 = fragment.bookUserModel
                                                            // The price argument depends on bookUserModel2. When
                                                            // it is null, the "EMI - " prefix is removed from
                                                            // the raw price, so "EMI - 999" becomes "999".
                                                            // Otherwise AppUtils.getPriceWithGst computes the
                                                            // price. The plan id comes from shared preferences
                                                            // and defaults to "".
                                                            val dialogPaymentModel = DialogPaymentModel(
                                                                activity.courseModel.id,
                                                                PurchaseType.Course,
                                                                activity.courseModel.courseName,
                                                                activity.courseModel.courseThumbnail,
                                                                if (bookUserModel2 == null) activity.courseModel.price.replace("EMI - ", "") else AppUtils.getPriceWithGst(activity.courseModel),
                                                                activity.courseModel.priceWithoutGst,
                                                                activity.courseModel.mrp,
                                                                activity.courseModel.priceKicker,
                                                                0,
                                                                1,
                                                                activity.courseModel.test_series_id,
                                                                null,
                                                                "",
                                                                null,
                                                                false,
                                                                null,
                                                                null,
                                                                activity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                                                                0
                                                            )
                                                            // A new payments binding is inflated and stored on
                                                            // the activity before the dialog is shown. The
                                                            // helper receives the same binding the activity
                                                            // keeps.
                                                            activity.paymentsBinding = PaymentsBinding.inflate(activity.layoutInflater)
                                                            PaymentDialogHelper(activity, activity.playBillingHelper)
                                                                .showPaymentOptions(activity.paymentsBinding, dialogPaymentModel, activity.customPaymentViewModel, activity, activity, bookUserModel2)
                                                            // The address fragment is removed only after the
                                                            // payment options are shown, so the dialog opens
                                                            // over the host screen.
                                                            fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                        "FolderCourseDetailActivity" -> {
                                                            val activity = fragment.requireActivity() as FolderCourseDetailActivity
                                                            // The two folder-course hosts take the course and
                                                            // address and run their own payment step. This
                                                            // fragment is not removed here.
                                                            activity.proceedToPayment(courseModel, fragment.bookUserModel)
                                                        }
                                                        "FolderNewCourseDetailActivity" -> {
                                                            val activity = fragment.requireActivity() as FolderNewCourseDetailActivity
                                                            activity.proceedToPayment(courseModel, fragment.bookUserModel)
                                                        }
                                                        "CourseActivity" -> {
                                                            val activity = fragment.requireActivity() as CourseActivity
                                                            // Offset 0 and count 1 are passed together with the
                                                            // address. The fragment is removed right after the
                                                            // host starts payment.
                                                            activity.proceedToPayment(courseModel, 0, 1, fragment.bookUserModel)
                                                            fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                        "ExampurStyleCourseActivity" -> {
                                                            val activity = fragment.requireActivity() as ExampurStyleCourseActivity
                                                            activity.proceedToPayment(courseModel, 0, 1, fragment.bookUserModel)
                                                            fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                        "BookOrderDetailActivity" -> {
                                                            val activity = fragment.requireActivity() as BookOrderDetailActivity
                                                            val bookUserModel2 = fragment.bookUserModel
                                                            // A cart checkout skips the payment dialog and saves
                                                            // the address with a cart-type order. That order has
                                                            // id 0, zero amounts and the "Cart Items" title.
                                                            if (fragment.extras.getBoolean("fromCart")) {
                                                                val customOrderModel = CustomOrderModel(
                                                                    0,
                                                                    "0",
                                                                    PurchaseType.Cart.key,
                                                                    "",
                                                                    "0",
                                                                    "0",
                                                                    "Cart Items",
                                                                    ""
                                                                )
                                                                // The address passed here is read from the
                                                                // activity's
                                                                // folderCourseViewModel.selectedBookUserModel, not
                                                                // from this fragment's bookUserModel.
                                                                activity.customPaymentViewModel.saveAddressDetails(activity, activity, activity.folderCourseViewModel.selectedBookUserModel, customOrderModel, false)
                                                            } else if (activity.isCourse == "1") {
                                                                val dialogPaymentModelNew = DialogPaymentModel(
                                                                    courseModel!!.id,
                                                                    PurchaseType.Course,
                                                                    courseModel.courseName,
                                                                    courseModel.courseThumbnail,
                                                                    activity.getPayablePrice(courseModel, bookUserModel2),
                                                                    courseModel.priceWithoutGst,
                                                                    courseModel.mrp,
                                                                    courseModel.priceKicker,
                                                                    0,
                                                                    1,
                                                                    courseModel.test_series_id,
                                                                    null,
                                                                    "",
                                                                    null,
                                                                    false,
                                                                    null,
                                                                    null,
                                                                    activity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
                                                                )
                                                                // Both non-cart paths inflate a new binding on the
                                                                // activity before showing the dialog. None of the
                                                                // three BookOrderDetailActivity paths removes the
                                                                // fragment.
                                                                activity.paymentsBinding = PaymentsBinding.inflate(activity.layoutInflater)
                                                                PaymentDialogHelper(activity, activity.playBillingHelper)
                                                                    .showPaymentOptions(activity.paymentsBinding, dialogPaymentModelNew, activity.customPaymentViewModel, activity, activity, bookUserModel2)
                                                            } else {
                                                                val dialogPaymentModel1 = DialogPaymentModel(
                                                                    courseModel!!.id,
                                                                    PurchaseType.FolderCourse,
                                                                    courseModel.courseName,
                                                                    courseModel.courseThumbnail,
                                                                    activity.getPayablePrice(courseModel, bookUserModel2),
                                                                    courseModel.priceWithoutGst,
                                                                    courseModel.mrp,
                                                                    courseModel.priceKicker,
                                                                    0,
                                                                    1,
                                                                    courseModel.test_series_id,
                                                                    null,
                                                                    "",
                                                                    null,
                                                                    false,
                                                                    null,
                                                                    null,
                                                                    activity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
                                                                )
                                                                activity.paymentsBinding = PaymentsBinding.inflate(activity.layoutInflater)
                                                                PaymentDialogHelper(activity, activity.playBillingHelper)
                                                                    .showPaymentOptions(activity.paymentsBinding, dialogPaymentModel1, activity.customPaymentViewModel, activity, activity, bookUserModel2)
                                                            }
                                                        }
                                                        "FitAppSliderCourseActivity" -> {
                                                            val activity = fragment.requireActivity() as FitAppSliderCourseActivity
                                                            // The course id and the GST price are converted with
                                                            // toInt(). A value such as "999.50" or a blank
                                                            // string throws NumberFormatException before payment
                                                            // starts.
                                                            activity.proceedToPayment(
                                                                courseModel!!.id.toInt(),
                                                                1,
                                                                courseModel.courseName,
                                                                AppUtils.getPriceWithGst(courseModel).toInt(),
                                                                0,
                                                                1,
                                                                PaymentDetailsModel(
                                                                    courseModel.priceKicker,
                                                                    courseModel.priceWithoutGst,
                                                                    courseModel.courseThumbnail
                                                                )
                                                            )
                                                            fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                        "CategorizedCourseActivity" -> {
                                                            val activity = fragment.requireActivity() as CategorizedCourseActivity
                                                            activity.proceedToPayment(courseModel, 0, 1, fragment.bookUserModel)
                                                            fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                        "MainActivity" -> {
                                                            val activity = fragment.requireActivity() as MainActivity
                                                            activity.proceedToPayment(courseModel, 0, 1, fragment.bookUserModel)
                                                            fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                        else -> {
                                                            val activity = fragment.requireActivity() as SliderCourseActivity
                                                            // This host takes no course model, only offset 0,
                                                            // count 1 and the address. Its bottom layout is made
                                                            // visible again before the fragment is removed.
                                                            activity.proceedToPayment(0, 1, fragment.bookUserModel)
                                                            (fragment.requireActivity() as SliderCourseActivity).bottomLayout.visibility = View.VISIBLE
                                                            (fragment.requireActivity() as SliderCourseActivity).supportFragmentManager.beginTransaction().remove(fragment).commit()
                                                        }
                                                    }
                                                }
                                            } else {
                                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                                            }
                                        } else {
                                            Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.invalid_city), Snackbar.LENGTH_LONG).show()
                                        }
                                    } else {
                                        Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_email_id), Snackbar.LENGTH_LONG).show()
                                    }
                                } else {
                                    Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_address), Snackbar.LENGTH_LONG).show()
                                }
                            } else {
                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_LONG).show()
                            }
                        } else {
                            Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    // This message appears when isValid is false.
                    Toast.makeText(fragment.fragmentContext, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT).show()
                }
            }
            14 -> {
                val fragment = target as BaseFragment
                // Gson.fromJson returns null for a null string, so when no discount request is
                // stored nothing is submitted.
                val request = Gson().fromJson(fragment.preferences.getString("DISCOUNT_REQUEST_MODEL", null), DiscountRequestModel::class.java)
                // The stored request supplies the item id and type. The first argument to onSubmit
                // is always null here.
                if (request != null) fragment.onSubmit(null, request.itemId, request.itemType)
            }
            // The target must be a View inside a navigation host. The action id must exist in the
            // graph of the controller found from that view, or navigate throws.
            15 -> Navigation.findNavController(target as View).navigate(R.id.action_list_fragment_to_content_fragment)
            16 -> {
                val dispatcher = target as InstructorsFragment
                // Only "en" and "hi" are swapped; "en" becomes "hi" and "hi" becomes "en". Any
                // other value is left as it is, but the activity is still restarted.
                if ("en" == dispatcher.language.language) {
                    dispatcher.language.language = "hi"
                } else if ("hi" == dispatcher.language.language) {
                    dispatcher.language.language = "en"
                }
                // The activity's current intent is captured before finish, so the restart reuses
                // its extras. Calling startActivity after finish on the same activity still
                // launches it.
                val intent = (dispatcher.fragmentContext as Activity).intent
                dispatcher.activity!!.finish()
                dispatcher.activity!!.startActivity(intent)
            }
            17 -> {
                val fragment = target as FolderAllCoursesFragment
                val intent = Intent(fragment.requireContext(), SearchActivity::class.java)
                // The search screen is opened in folder-only mode, and "Dashboard" is passed as
                // the screen name.
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                fragment.startActivity(intent)
            }
            18 -> {
                val fragment = target as LanguageActivityFragment
                // Same en/hi swap as the instructors branch, stored in prefs.language. The host
                // intent is read from activityContext and the activity is relaunched.
                if ("en" == fragment.prefs.language) {
                    fragment.prefs.language = "hi"
                } else if ("hi" == fragment.prefs.language) {
                    fragment.prefs.language = "en"
                }
                val intent = (fragment.activityContext as Activity).intent
                fragment.requireActivity().finish()
                fragment.activity!!.startActivity(intent)
            }
            19 -> {
                val fragment = target as LiveFragment
                val intent = Intent(fragment.activity!!, PreviousLiveActivity::class.java)
                // The course id and the purchase and folder flags are forwarded as extras. The new
                // screen sees the same course state as this fragment.
                intent.putExtra("courseid", fragment.courseId)
                intent.putExtra("isPurchased", fragment.isPurchased)
                intent.putExtra("isFolderCourse", fragment.isFolderCourse)
                fragment.startActivity(intent)
            }
            20 -> {
                val fragment = target as MarketFragmentFinance
                // The news list screen opens only when trendingNewsList has at least one item.
                // With an empty list the tap is ignored.
                if (fragment.trendingNewsList.size > 0) {
                    val intent = Intent(fragment.hostActivity, TrendingNewsListActivity::class.java)
                    fragment.startActivity(intent)
                }
            }
            21 -> {
                val fragment = target as SettingsFragment
                // Same en/hi swap, applied through settingViewModel.language. The activity is then
                // finished and relaunched with its own intent.
                if ("en" == fragment.settingViewModel.language) {
                    fragment.settingViewModel.language = "hi"
                } else if ("hi" == fragment.settingViewModel.language) {
                    fragment.settingViewModel.language = "en"
                }
                val intent = (fragment.fragmentContext as Activity).intent
                fragment.requireActivity().finish()
                fragment.requireActivity().startActivity(intent)
            }
            22 -> {
                val fragment = target as SubjectiveListFragment
                val title = fragment.testSeriesModel.title
                // The message is the "get" string, the quoted title, a source line, a newline and
                // the download string. For the title "UPSC Mock", the source line is the
                // test-series variant.
                var shareMessage = fragment.resources.getString(R.string.test_series_get) + " \"" + title + "\" "
                // contains is case-sensitive here, so "PREVIOUS 2020" picks the previous-paper
                // string and "Previous Papers" does not.
                shareMessage += if (title.contains("PREVIOUS", false)) fragment.resources.getString(R.string.prev_paper_from, "SAMPLE ACADEMY") else fragment.resources.getString(R.string.test_series_from, "SAMPLE ACADEMY")
                shareMessage += '\n'.toString() + fragment.requireActivity().resources.getString(R.string.download_the)
                AppUtils.shareText(fragment.activity, shareMessage)
            }
            23 -> {
                val fragment = target as TestTitleFragment
                val title = fragment.testSeriesModel.title
                var shareMessage = fragment.resources.getString(R.string.test_series_get) + " \"" + title + "\" "
                // Builds the same share text as the subjective list branch, from
                // TestTitleFragment's test series model.
                shareMessage += if (title.contains("PREVIOUS", false)) fragment.resources.getString(R.string.prev_paper_from, "SAMPLE ACADEMY") else fragment.resources.getString(R.string.test_series_from, "SAMPLE ACADEMY")
                shareMessage += '\n'.toString() + fragment.requireActivity().resources.getString(R.string.download_the)
                AppUtils.shareText(fragment.activity, shareMessage)
            }
            24 -> {
                val fragment = target as TestTitleFragment
                if (AppConfig.isDisableBuyButton()) {
                    Toast.makeText(fragment.fragmentContext, "This option isn't available", Toast.LENGTH_SHORT).show()
                } else {
                    // The event logger is built only when none of the three Facebook resources is
                    // blank per AppUtils.isEmptyOtp. Otherwise logger is null and logEvent is
                    // skipped through ?.
                    val logger = if (AppUtils.isEmptyOtp(AppUtils.getString(R.string.facebook_app_id)) || AppUtils.isEmptyOtp(AppUtils.getString(R.string.fb_login_protocol_scheme)) || AppUtils.isEmptyOtp(AppUtils.getString(R.string.facebook_client_token))) {
                        null
                    } else {
                        AppEventsLogger.newLogger(Appx.instance)
                    }
                    val bundle = Bundle()
                    bundle.putString("id", fragment.testSeriesModel.id)
                    bundle.putString("type", "Test-Series")
                    bundle.putString("title", fragment.testSeriesModel.title)
                    // The buy event is logged with id, type and title before the branch below. It
                    // is therefore sent for both offline and online purchases.
                    logger?.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle)
                    // offlineTest must be non-blank and exactly "1" to open the offline form. The
                    // model is stored in the view model before the form activity starts.
                    if (!AppUtils.isEmptyOtp(fragment.testSeriesModel.offlineTest) && fragment.testSeriesModel.offlineTest == "1") {
                        fragment.testSeriesViewModel.setOfflineTestSeries(fragment.testSeriesModel)
                        fragment.startActivity(Intent(fragment.requireActivity(), OfflineTestFormActivity::class.java))
                    } else {
                        // swipeRefresh is shown and frame hidden before payment starts.
                        fragment.binding.swipeRefresh.visibility = View.VISIBLE
                        fragment.binding.frame.visibility = View.GONE
                        fragment.startPayment()
                    }
                }
            }
            25 -> {
                val fragment = target as OfflineTestFormFragment
                // The picker starts on today's date in the default time zone. Calendar.MONTH is
                // zero-based, which matches DatePickerDialog's month argument.
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                // The fragment is passed as the date-set listener, so the chosen date returns to
                // it. Because the dialog is not cancelable, it closes only through its buttons.
                val datePickerDialog = DatePickerDialog(
                    fragment.requireActivity(),
                    fragment,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                datePickerDialog.setCancelable(false)
                datePickerDialog.show()
            }
            26 -> {
                val fragment = target as CheckoutAddressFragment
                if (fragment.valid) {
                    // The form values are written to the fragment's fields before validation. They
                    // stay there even when a check fails.
                    fragment.phone = EditTextUtils.text(fragment.binding.phoneEdit)
                    fragment.phone2 = EditTextUtils.text(fragment.binding.phone2Edit)
                    fragment.careOf = EditTextUtils.text(fragment.binding.careOfEdit)
                    fragment.post = EditTextUtils.text(fragment.binding.postEdit)
                    fragment.pin = EditTextUtils.text(fragment.binding.pinEdit)
                    fragment.address = EditTextUtils.text(fragment.binding.addressEdit)
                    fragment.city = EditTextUtils.text(fragment.binding.cityEdit)
                    fragment.landmark = EditTextUtils.text(fragment.binding.landmarkEdit)
                    fragment.name = EditTextUtils.text(fragment.binding.nameEdit)
                    if (NetworkUtils.isConnected(fragment.activityContext)) {
                        // With extra fields on, care-of is always required and post and landmark
                        // are not checked. Without them, care-of is skipped and post and landmark
                        // are required only while their fields are visible.
                        if (AppConfig.isExtraFieldsInBookOrder()) {
                            if (!fragment.name.equals("", ignoreCase = true)) {
                                if (!fragment.careOf.equals("", ignoreCase = true)) {
                                    // Only the length is checked, so any 10 or more characters
                                    // pass. "98765" fails with the phone message.
                                    if (fragment.phone.length < 10) {
                                        Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_LONG).show()
                                    } else if (!fragment.address.equals("", ignoreCase = true)) {
                                        if (!fragment.city.equals("", ignoreCase = true)) {
                                            if (fragment.state != "State") {
                                                // submitAddress runs only after every check in this
                                                // path passes.
                                                fragment.submitAddress()
                                            } else {
                                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                                            }
                                        } else {
                                            Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.invalid_city), Snackbar.LENGTH_LONG).show()
                                        }
                                    } else {
                                        Snackbar.make(fragment.binding.root, AppUtils.getString(R.string.please_enter_your_address), Snackbar.LENGTH_LONG).show()
                                    }
                                } else {
                                    Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_co), Snackbar.LENGTH_LONG).show()
                                }
                            } else {
                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                            }
                        } else if (!fragment.name.equals("", ignoreCase = true)) {
                            if (fragment.phone.length < 10) {
                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_LONG).show()
                            } else if (!fragment.address.equals("", ignoreCase = true)) {
                                // A hidden post field passes. A visible one must not be blank per
                                // AppUtils.isEmptyOtp.
                                if (fragment.binding.postEdit.visibility == View.GONE || !AppUtils.isEmptyOtp(fragment.post)) {
                                    // Visibility is read from landmarkEdit here, unlike the
                                    // AddressFragment branch, which reads landmarkLayout.
                                    if (fragment.binding.landmarkEdit.visibility == View.GONE || !AppUtils.isEmptyOtp(fragment.landmark)) {
                                        if (!fragment.city.equals("", ignoreCase = true)) {
                                            if (fragment.state != "State") {
                                                fragment.submitAddress()
                                            } else {
                                                Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                                            }
                                        } else {
                                            Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.invalid_city), Snackbar.LENGTH_LONG).show()
                                        }
                                    } else {
                                        Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.enter_landmark), Snackbar.LENGTH_LONG).show()
                                    }
                                } else {
                                    Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.please_enter_your_post), Snackbar.LENGTH_LONG).show()
                                }
                            } else {
                                Snackbar.make(fragment.binding.root, AppUtils.getString(R.string.please_enter_your_address), Snackbar.LENGTH_LONG).show()
                            }
                        } else {
                            Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(fragment.binding.root, fragment.resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(fragment.activityContext, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT).show()
                }
            }
            27 -> {
                val fragment = target as OtpFragment
                // Verification runs only when the entered OTP is not blank. The phone number is
                // read from the phone binding at that moment and the fragment receives the result.
                if (!AppUtils.isEmptyOtp(fragment.otpBinding.otpView.otp)) {
                    fragment.verifier.verifyOTPV2(EditTextUtils.text(fragment.phoneBinding.phoneEdit), fragment.otpBinding.otpView.otp, fragment)
                } else {
                    // A blank OTP marks the OTP view with an error and shows a toast, and no
                    // verification request is made.
                    fragment.otpBinding.otpView.showError()
                    Toast.makeText(fragment.context, "Invalid OTP", Toast.LENGTH_SHORT).show()
                }
            }
            28 -> {
                val fragment = target as QuizTestTitleFragment
                if (AppConfig.isDisableBuyButton()) {
                    Toast.makeText(fragment.fragmentContext, "This option isn't available", Toast.LENGTH_SHORT).show()
                } else {
                    // Test series fields are mapped onto the payment model: offerPrice is the
                    // payable price and price is the MRP. Two numeric arguments are 0 and 0,
                    // unlike the 0 and 1 the course paths pass.
                    val paymentModel = DialogPaymentModel(
                        fragment.testSeriesModel.id,
                        PurchaseType.TestSeries,
                        fragment.testSeriesModel.title,
                        fragment.testSeriesModel.logo,
                        fragment.testSeriesModel.offerPrice,
                        fragment.testSeriesModel.priceWithoutGst,
                        fragment.testSeriesModel.price,
                        fragment.testSeriesModel.priceKicker,
                        0,
                        0,
                        "",
                        null,
                        "",
                        null,
                        false,
                        null,
                        null,
                        fragment.preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
                    )
                    // A new payments binding is stored on the fragment before the dialog opens.
                    // The address argument is null because test series need no delivery address.
                    fragment.paymentsBinding = PaymentsBinding.inflate(fragment.layoutInflater)
                    val paymentDialogHelper = PaymentDialogHelper(fragment.fragmentContext, fragment.playBillingHelper)
                    paymentDialogHelper.showPaymentOptions(fragment.paymentsBinding, paymentModel, fragment.customPaymentViewModel, fragment, fragment, null)
                }
            }
            else -> {
                val fragment = target as SolutionLanguageFragment
                val context = fragment.fragmentContext
                // The toast is shown before the preference flips, so it appears whether the switch
                // is turning on or off.
                Toast.makeText(context, context.resources.getString(R.string.solution_language_switch), Toast.LENGTH_SHORT).show()
                // The stored flag is inverted, with false as the default, so the first tap stores
                // true. commit writes synchronously, so the new value is saved before the tabs
                // refresh.
                val languageChanged = fragment.prefs.getBoolean("CHANGE_SOLUTION_LANGUAGE", false)
                fragment.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !languageChanged)
                fragment.editor.commit()
                // Each of the three tabs is refreshed only if it exists. Any tab that does exist
                // must be a SolutionFragment or the cast throws.
                val firstTab = fragment.firstTabFragment
                if (firstTab != null) (firstTab as SolutionFragment).refresh()
                val secondTab = fragment.secondTabFragment
                if (secondTab != null) (secondTab as SolutionFragment).refresh()
                val thirdTab = fragment.thirdTabFragment
                if (thirdTab != null) (thirdTab as SolutionFragment).refresh()
                val active = fragment.activeFragment
                // The active fragment refreshes only in solution mode, even if it is also one of
                // the tabs already refreshed above.
                if (active != null && fragment.isSolutionMode) active.refresh()
            }
        }
    }
}
