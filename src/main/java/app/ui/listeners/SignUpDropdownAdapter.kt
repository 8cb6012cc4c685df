/*
 * Dropdown adapter for the sign-up screen's string list using spinner_item. It renders position 0
 * as a disabled hint in the hint colour, and every other entry in dark blue.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity
import com.kiran.guruji.R

class SignUpDropdownAdapter(
    private val activity: SignUpWithDropdownExtraFieldsActivity,
    list: ArrayList<String?>
) : ArrayAdapter<String>(activity, R.layout.spinner_item, list) {

    /**
     * The cast to TextView holds because ArrayAdapter without a field id requires spinner_item's
     * root to be a TextView; colour is reset on every call because views are recycled.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) view.setTextColor(ContextCompat.getColor(activity, R.color.hint_color))
        else view.setTextColor(ContextCompat.getColor(activity, R.color.dark_blue))
        return view
    }

    /**
     * False only at position 0, so the hint row cannot be chosen.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
