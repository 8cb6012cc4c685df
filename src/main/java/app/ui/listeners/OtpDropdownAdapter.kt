/*
 * Spinner adapter for a string list laid out with spinner_item, in which position 0 works as a
 * placeholder. That first row is drawn in the hint colour and disabled, and every other row is
 * dark blue and selectable.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty
import com.kiran.guruji.R

class OtpDropdownAdapter(
    private val activity: NewOTPSignUpDropdownAcitivty,
    list: ArrayList<String?>
) : ArrayAdapter<String>(activity, R.layout.spinner_item, list) {

    /**
     * Colour is set on both branches because convertView is recycled and would otherwise keep the
     * last row's colour.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) view.setTextColor(ContextCompat.getColor(activity, R.color.hint_color))
        else view.setTextColor(ContextCompat.getColor(activity, R.color.dark_blue))
        return view
    }

    /**
     * Returning false for position 0 stops the placeholder from being picked from the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
