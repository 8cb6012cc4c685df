/*
 * One click handler is shared by several HomeFragment views, and the action number fixed at
 * construction decides what a click does. Action 0 toggles the settings language between "en" and
 * "hi" and relaunches the host activity. Actions 1 and 2 store a NEW_COURSE_FILTER preference
 * where their code does so, then open a course list screen with a title extra. Action 3 forwards
 * the click to the included layout's root, actions 4 to 7 open contact routes, and any other
 * number opens the fragment's social links.
 */
package app.ui

import app.util.AppUtils
import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui2.AppConfig
import com.tornevo.core.activity.BottomMyCourseActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.kiran.guruji.R

class OptionClickListener(private val owner: HomeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val str = ""
        when (action) {
            0 -> {
                // Switch between English and Hindi, then restart the activity
                if ("en" == owner.settingViewModel.language) {
                    owner.settingViewModel.language = "hi"
                } else if ("hi" == owner.settingViewModel.language) {
                    owner.settingViewModel.language = "en"
                }
                // The current intent is captured before finish so the restarted activity gets the
                // same extras, now under the new language setting.
                val intent = (owner.activityContext as Activity).intent
                owner.requireActivity().finish()
                owner.requireActivity().startActivity(intent)
            }
            1 -> {
                owner.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", AppConfig.folderCoursesFilterTwoKey())
                    .apply()
                val folderIntent = Intent(owner.activityContext, FolderCoursesActivity::class.java)
                // The title is whatever titleText shows at click time, passed through formatTitle.
                folderIntent.putExtra("title", AppUtils.formatTitle(owner.binding.titleText.text.toString()))
                owner.startActivity(folderIntent)
            }
            2 -> {
                if ("BottomMyCourseActivity".contains("Folder", false)) {
                    owner.sharedPreferences.edit()
                        .putString(
                            "NEW_COURSE_FILTER",
                            if (AppConfig.isConfigurationUpdated() &&
                                !AppUtils.isTextEmpty(AppConfig.loadConfiguration().filterKey.MAIN_TILE_FILTER_KEY)
                            ) AppConfig.loadConfiguration().filterKey.MAIN_TILE_FILTER_KEY else str
                        )
                        .apply()
                }
                // Unlike action 1, this action takes its title from a string resource, not from
                // the screen.
                val courseIntent = Intent(owner.requireContext(), BottomMyCourseActivity::class.java)
                courseIntent.putExtra("title", AppUtils.getString(R.string.main_tile_title))
                owner.startActivity(courseIntent)
            }
            // callOnClick runs that view's own click listener without a touch event, so action 3
            // behaves exactly like tapping the included layout.
            3 -> owner.binding.includedLayout.root.callOnClick()
            4 -> AppUtils.openContactWithMessage(owner.requireContext(), "")
            5 -> AppUtils.openContactLink("", owner.requireContext())
            6 -> AppUtils.openContact(owner.requireContext())
            7 -> AppUtils.openContactWithMessage(owner.requireContext(), "")
            else -> AppUtils.openSocialLinks(owner.getActivity(), owner.socialLinks)
        }
    }
}
