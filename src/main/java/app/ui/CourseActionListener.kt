/*
 * Handles clicks on a course detail screen; the mode fixed at construction picks the behaviour.
 * Mode 0 switches the fragment's video player between full screen and normal layout, and any other
 * mode runs the buy flow. The listener keeps no state of its own: it reads and writes the
 * fragment's isFullScreen flag, binding views and course model, so that flag decides which way the
 * next toggle goes. The buy flow checks the course's payment setting and logs a click event when
 * analytics is configured, then either calls proceedToPurchase or shows a toast.
 */
package app.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.listeners.BaseActivity
import app.ui2.AppConfig
import app.util.AppUtils
import com.tornevo.core.Appx
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.kiran.guruji.R

class CourseActionListener(
    val fragment: FolderCourseDetailFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 toggles the player's full screen state, any other mode handles the buy button
        when (mode) {
            0 -> {
                // The flag gives the current state, so true means this click restores the normal
                // layout.
                if (fragment.isFullScreen) {
                    fragment.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // The activity is cast to BaseActivity and force-unwrapped, so a click while
                    // the fragment has no activity throws; a null action bar is simply skipped.
                    if ((fragment.activity as BaseActivity?)!!.supportActionBar != null) {
                        (fragment.activity as BaseActivity?)!!.supportActionBar!!.show()
                    }
                    // Zero clears every system UI flag set on entering full screen, and the
                    // orientation goes back to whatever the system chooses.
                    fragment.requireActivity().window.decorView.systemUiVisibility = 0
                    fragment.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    fragment.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // Width -1 is Android's MATCH_PARENT; the height returns to the portrait
                    // dimension, and the container gets the same height.
                    val paramsNormal = fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    paramsNormal.width = -1
                    paramsNormal.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                    fragment.binding.playerView.layoutParams = paramsNormal
                    fragment.binding.playerContainer.layoutParams.height =
                        fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                    // Only the container's existing layout params object was changed, not
                    // reassigned, so requestLayout is what makes the new height take effect.
                    fragment.binding.playerContainer.requestLayout()
                    fragment.isFullScreen = false
                } else {
                    fragment.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            2131231079
                        )
                    )
                    if ((fragment.activity as BaseActivity?)!!.supportActionBar != null) {
                        (fragment.activity as BaseActivity?)!!.supportActionBar!!.hide()
                    }
                    fragment.requireActivity().window.decorView.systemUiVisibility = 4102
                    fragment.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    // Both player dimensions and the container height are -1, so the player fills
                    // the landscape screen and the container does not clip it.
                    fragment.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    val params = fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = -1
                    params.height = -1
                    fragment.binding.playerView.layoutParams = params
                    fragment.binding.playerContainer.layoutParams.height = -1
                    fragment.binding.playerContainer.requestLayout()
                    fragment.isFullScreen = true
                }
            }
            else -> {
                // An allowPayment of exactly "0" stops here before anything is logged; an empty
                // value or any other string goes on to the buy flow.
                if (!AppUtils.isEmptyString(fragment.courseModel.getAllowPayment()) &&
                    fragment.courseModel.getAllowPayment() == "0") {
                    Toast.makeText(fragment.fragmentContext, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show()
                } else {
                    var logger: AppEventsLogger? = null
                    // The logger exists only when all three Facebook strings are non-empty;
                    // otherwise it stays null and no event is sent.
                    if (!AppUtils.isEmptyString(AppUtils.getString(R.string.facebook_app_id)) &&
                        !AppUtils.isEmptyString(AppUtils.getString(R.string.fb_login_protocol_scheme)) &&
                        !AppUtils.isEmptyString(AppUtils.getString(R.string.facebook_client_token))) {
                        logger = AppEventsLogger.newLogger(Appx.instance)
                    }
                    val bundle = Bundle()
                    bundle.putString("id", fragment.courseModel.getId())
                    bundle.putString("type", "Course")
                    bundle.putString("title", fragment.courseModel.getCourseName())
                    if (logger != null) {
                        // Logging happens before the buy-button and price checks, so a click that
                        // ends in a toast is still counted.
                        logger.logEvent("BUY_NOW_CLICKED_COURSE", bundle)
                    }
                    // A disabled buy button wins over everything else. Otherwise a price of 0 or
                    // more, or any isPaid other than "0", goes to purchase: price -5 with isPaid 0
                    // shows the invalid-price toast, while price -5 with isPaid 1 still purchases.
                    if (AppConfig.isDisableBuyButton()) {
                        Toast.makeText(fragment.fragmentContext, "This option isn't available", Toast.LENGTH_SHORT).show()
                    } else if (fragment.courseModel.getPrice().toInt() >= 0 ||
                        "0" != fragment.courseModel.getIsPaid().toString()) {
                        fragment.proceedToPurchase()
                    } else {
                        Toast.makeText(
                            fragment.activity,
                            AppUtils.getString(R.string.price_invalid),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
