/*
 * Spinner adapter that treats position 0 as a placeholder. That row gets the hint colour and
 * cannot be selected, and every later row is shown in dark blue.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty
import com.kiran.guruji.R

class OtpDropdownAdapter2(
    private val activity: NewOTPSignUpDropdownAcitivty,
    list: ArrayList<String?>
) : ArrayAdapter<String>(activity, R.layout.spinner_item, list) {

    /**
     * Both colour branches are needed, since a recycled convertView keeps whatever colour it was
     * last given.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) view.setTextColor(ContextCompat.getColor(activity, R.color.hint_color))
        else view.setTextColor(ContextCompat.getColor(activity, R.color.dark_blue))
        return view
    }

    /**
     * Only position 0 is disabled, so every other row stays selectable.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
