/*
 * Runs one of thirty screen-specific click actions chosen by the integer type fixed at
 * construction, all through a single View.OnClickListener. onClick switches on type, casts the
 * owning BaseActivity to the concrete activity that branch expects, and then reads or changes that
 * activity's bindings, fields and view models directly. The form branches check their input in a
 * fixed order and stop at the first failure with a Toast, Snackbar or showMessage. Only after
 * every check passes do they show progress, disable the submit button and hand the collected data
 * to a view model call. Other branches toggle full-screen player layouts, start activities or
 * share intents, or request storage permission. A dispatcher must be built with the type that
 * matches its owner's class, or the cast throws when the view is clicked.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CounsellingWebViewActivity
import com.tornevo.core.activity.EPSpecialWatchActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.FolderCourseChatActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.FullImageViewActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.InstructorSearchActivity
import com.tornevo.core.activity.LiveInteractiveActivity
import com.tornevo.core.activity.LoginOptionActivity
import com.tornevo.core.activity.MyCourseActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.TeacherDetailsActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.model.NewSignUpPostModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.kiran.guruji.R

import java.util.HashMap

import logging.AppLogger
import network.NetworkUtils
import app.util.AppUtils
import app.validation.FieldValidator

/**
 * Click listener shared by several activities; [type] selects the action run on [owner].
 */
class ClickDispatcher2(val owner: BaseActivity, val type: Int) : View.OnClickListener {

    /**
     * Checks the NewSignUpActivity form and starts registration; only type 21 calls it. The terms
     * box must be ticked before any field is looked at. Then nine values are checked in order from
     * first name to height, and only the first failure is reported through showMessage. For
     * example, a blank last name together with a bad email shows only "Last Name is required".
     */
    private fun submitSignUp() {
        val _this = this.owner as NewSignUpActivity
        val binding = _this.binding
        if ((binding.termsCheckBox as CheckBox).isChecked) {
            val firstName = (binding.firstNameInput as EditText).text.toString().trim()
            val lastName = (binding.lastNameInput as EditText).text.toString().trim()
            val phone = (binding.phoneInput as EditText).text.toString().trim()
            val email = (binding.emailInput as EditText).text.toString().trim()
            val password = (binding.passwordInput as TextInputEditText).text.toString().trim()
            // Gender is the text of the spinner's selected item and, unlike the text fields, it is
            // not trimmed.
            val gender = (binding.genderSpinner as Spinner).getSelectedItem().toString()
            val dateOfBirth = (binding.dateOfBirthInput as EditText).text.toString().trim()
            val weight = (binding.weightInput as EditText).text.toString().trim()
            val height = (binding.heightInput as EditText).text.toString().trim()
            // valid becomes true only in the final else branch, so the request below is sent only
            // when every check above has passed.
            var valid = false
            if (!FieldValidator.isValidName(firstName)) {
                _this.showMessage("First Name is required")
            } else if (!FieldValidator.isValidName(lastName)) {
                _this.showMessage("Last Name is required")
            } else if (!FieldValidator.isValidPhone(phone)) {
                _this.showMessage("Invalid Phone Number")
            } else if (!FieldValidator.isValidEmail(email)) {
                _this.showMessage("Invalid Email")
            } else if (!FieldValidator.isValidField(password)) {
                _this.showMessage("Invalid Password")
            } else if (!FieldValidator.isValidField(gender)) {
                _this.showMessage("Gender is required")
            } else if (!FieldValidator.isValidField(dateOfBirth)) {
                _this.showMessage("Date of birth is required")
            } else if (!FieldValidator.isValidField(weight)) {
                _this.showMessage("Weight is required")
            } else if (!FieldValidator.isValidField(height)) {
                _this.showMessage("Height is required")
            } else {
                // The display name joins first and last name with one space, so "Ann" and "Lee"
                // become "Ann Lee". The three empty strings fill constructor slots that this form
                // does not collect. The model is kept on the activity, and the call below passes
                // that same object.
                _this.postModel = NewSignUpPostModel(email, password, phone, "$firstName $lastName", "", "", "", gender, height, weight, dateOfBirth)
                valid = true
            }
            // Progress is shown (0 is View.VISIBLE) and the button is made both disabled and
            // unclickable, so a second tap cannot send a duplicate request. Nothing in this method
            // enables the button again.
            if (valid) {
                (binding.progressBar as ProgressBar).setVisibility(0)
                (binding.signUpButton as Button).setEnabled(false)
                (binding.signUpButton as Button).setClickable(false)
                // The activity is passed for two parameters, followed by the stored post model.
                _this.viewModel.signUpWithExtraFields(_this, _this, _this.postModel)
            }
        } else {
            // An unticked terms box skips all field validation and shows only this message.
            _this.showMessage("Agree the Terms and Conditions to proceed.")
        }
    }

    /**
     * The branch is chosen by type alone; no branch reads the clicked view v.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val _this = this.owner as CategorizedCourseActivity
                _this.onBackPressed()
            }
            // Opens SearchActivity limited to folders, passing "Dashboard" as the screen name;
            // type 9 sends the same extras from FolderLevelCoursesActivity.
            1 -> {
                val _this = this.owner as CategorizedFolderLevelCoursesActivity
                val intent = Intent(_this, SearchActivity::class.java)
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                _this.startActivity(intent)
            }
            2 -> {
                val _this = this.owner as ChangePasswordActivity
                // oldPass holds the trimmed text of newPasswordInput, and newPass holds that of
                // confirmPasswordInput.
                val oldPass = (_this.binding.newPasswordInput as EditText).text.toString().trim()
                val newPass = (_this.binding.confirmPasswordInput as EditText).text.toString().trim()
                // The checks run in this order: empty first field, empty confirmation, then any
                // mismatch between the two. Each failure shows a short Toast and stops there.
                if (oldPass.isEmpty())
                    Toast.makeText(_this, _this.getResources().getString(R.string.enter_new_password), Toast.LENGTH_SHORT).show()
                else if (newPass.isEmpty())
                    Toast.makeText(_this, _this.getResources().getString(R.string.please_confirm_password), Toast.LENGTH_SHORT).show()
                else if (oldPass != newPass)
                    Toast.makeText(_this, _this.getResources().getString(R.string.password_not_matching), Toast.LENGTH_SHORT).show()
                else {
                    val oldStr = (_this.binding.newPasswordInput as EditText).text.toString().trim()
                    // flag is 1 when the password is acceptable. In strict mode it must fully
                    // match PASSWORD_PATTERN; otherwise six characters are enough, so "abc12"
                    // fails and "abc123" passes.
                    val flag = if (_this.strictPasswordValidation) {
                        if (!AppUtils.isEmpty(oldStr) && ChangePasswordActivity.PASSWORD_PATTERN.matcher(oldStr).matches()) 1 else 0
                    } else {
                        if (!AppUtils.isEmpty(oldStr) && oldStr.length >= 6) 1 else 0
                    }
                    if (flag != 0) {
                        // The progress dialog is stored in the activity's progressDialog field
                        // rather than a local, and it cannot be cancelled by the user.
                        _this.progressDialog = ProgressDialog(_this)
                        _this.progressDialog.setTitle(_this.getResources().getString(R.string.please_wait_))
                        _this.progressDialog.setMessage(_this.getResources().getString(R.string.changing_password))
                        _this.progressDialog.setCancelable(false)
                        _this.progressDialog.show()
                        // Sends the activity's emailOrPhone and otp together with the matched new
                        // password, with the activity passed as the last argument.
                        _this.dashboardViewModel.changePassword(_this.emailOrPhone, oldPass, _this.otp, _this)
                    } else {
                        // A password that fails the rule gets the long-form message for the mode
                        // in effect: the extra rules for strict mode, the basic rule otherwise.
                        if (_this.strictPasswordValidation) {
                            Toast.makeText(_this, _this.getResources().getString(R.string.password_validation_extra), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(_this, _this.getResources().getString(R.string.password_validation), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                }
            }
            3 -> {
                val _this = this.owner as CounsellingWebViewActivity
                // Asks before leaving. OK runs DialogClickDispatcher with type 0, and Cancel has a
                // null listener, so it only closes the dialog.
                val alertDialog = AlertDialog.Builder(_this)
                alertDialog.setTitle(_this.getResources().getString(R.string.exit_confirmation))
                alertDialog.setMessage(_this.getResources().getString(R.string.exit_confirmation_message))
                alertDialog.setPositiveButton(android.R.string.ok, DialogClickDispatcher(_this, 0))
                alertDialog.setNegativeButton(android.R.string.cancel, null)
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert).show()
            }
            // This is the only branch that does not cast the owner, so it works for any
            // BaseActivity whose toggleBinding is set. It hides the collapsed layout (8 is
            // View.GONE) and shows the expanded one.
            4 -> {
                val _this = this.owner
                (_this.toggleBinding.collapsedLayout as LinearLayout).setVisibility(8)
                (_this.toggleBinding.expandedLayout as LinearLayout).setVisibility(0)
            }
            5 -> {
                val _this = this.owner as EPSpecialWatchActivity
                // Acts only when at least one of the two storage permissions is missing; if both
                // are granted, the click does nothing.
                if (ContextCompat.checkSelfPermission(_this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(_this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // The system dialog is requested only when no rationale is due for either
                    // permission; otherwise a Toast is shown instead. The grant result returns to
                    // the activity's onRequestPermissionsResult with storagePermissionCode.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(_this, "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(_this, "android.permission.READ_EXTERNAL_STORAGE"))
                        ActivityCompat.requestPermissions(_this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), _this.storagePermissionCode)
                    else
                        Toast.makeText(_this, _this.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                val _this = this.owner as ExampurStyleCourseActivity
                _this.dialog.dismiss()
            }
            // Toggles full screen. isFullScreen holds the current state and each branch flips it
            // as its last step, so the next tap takes the other branch.
            7 -> {
                val _this = this.owner as Exo2Activity
                if (_this.isFullScreen) {
                    _this.fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(_this, R.drawable.exo_controls_fullscreen_enter))
                    if (_this.supportActionBar != null) {
                        val actionBar = _this.supportActionBar
                        actionBar!!.show()
                    }
                    // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which hands the orientation back to
                    // the system. Resize mode 0 is ExoPlayer's RESIZE_MODE_FIT.
                    _this.setRequestedOrientation(-1)
                    (_this.binding.playerView as PlayerView).setResizeMode(0)
                    // The cast requires the player view to sit in a RelativeLayout. Width -1 is
                    // MATCH_PARENT, and the height comes back to the fixed potrairtsize2
                    // dimension.
                    var lp: RelativeLayout.LayoutParams = (_this.binding.playerView as PlayerView).getLayoutParams() as RelativeLayout.LayoutParams
                    lp.width = -1
                    lp.height = _this.getResources().getDimensionPixelSize(R.dimen.potrairtsize2)
                    (_this.binding.playerView as PlayerView).setLayoutParams(lp)
                    _this.isFullScreen = false
                } else {
                    _this.fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(_this, R.drawable.exo_controls_fullscreen_exit))
                    if (_this.supportActionBar != null) {
                        val actionBar = _this.supportActionBar
                        actionBar!!.hide()
                    }
                    // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, so either landscape side is
                    // allowed.
                    _this.setRequestedOrientation(6)
                    // Phones use AppUtils' full-screen resize mode, while tablets use 1, which is
                    // RESIZE_MODE_FIXED_WIDTH.
                    if (!AppUtils.isTablet(_this)) {
                        (_this.binding.playerView as PlayerView).setResizeMode(AppUtils.getFullScreenResizeMode())
                    } else {
                        (_this.binding.playerView as PlayerView).setResizeMode(1)
                    }
                    // Both dimensions are set to MATCH_PARENT, so the player fills its parent.
                    var lp: RelativeLayout.LayoutParams = (_this.binding.playerView as PlayerView).getLayoutParams() as RelativeLayout.LayoutParams
                    lp.width = -1
                    lp.height = -1
                    (_this.binding.playerView as PlayerView).setLayoutParams(lp)
                    _this.isFullScreen = true
                }
            }
            8 -> {
                val _this = this.owner as FolderCourseChatActivity
                // Calls callOnClick on the right view's card root, which runs whatever listener
                // that view has instead of repeating its action here.
                _this.binding.rightView.getCardRoot().callOnClick()
            }
            9 -> {
                val _this = this.owner as FolderLevelCoursesActivity
                val intent = Intent(_this, SearchActivity::class.java)
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                _this.startActivity(intent)
            }
            10 -> {
                val _this = this.owner as FolderNewCourseDetailActivity
                val purchaseItem = _this.courseModel
                // A purchase notification built from the course fields is saved before the
                // purchase starts, tagged PurchaseType.FolderCourse.
                val payload = PurchaseNotificationModel(purchaseItem.getCourseName(), purchaseItem.getId(), purchaseItem.getCourseThumbnail(), purchaseItem.getPrice(), purchaseItem.getPriceWithoutGst(), purchaseItem.getMrp(), purchaseItem.getTest_series_id(), PurchaseType.FolderCourse)
                AppUtils.savePurchaseNotification(_this, payload)
                val course = _this.courseModel
                // The purchase type is passed as the string form of its key.
                _this.purchaseCourse(course, course.getId(), PurchaseType.FolderCourse.key.toString())
            }
            11 -> {
                val _this = this.owner as ForgotPasswordActivity
                // Back navigation within the screen: while the second step is visible (0), the tap
                // returns to the first step, and only from the first step does it leave the
                // activity.
                if ((_this.binding.secondStepLayout as LinearLayout).getVisibility() == 0) {
                    (_this.binding.secondStepLayout as LinearLayout).setVisibility(8)
                    (_this.binding.firstStepLayout as LinearLayout).setVisibility(0)
                } else {
                    _this.onBackPressed()
                }
            }
            12 -> {
                val _this = this.owner as FullImageViewActivity
                // Downloads the image at the URL held in the activity's image field.
                val url = _this.image
                AppUtils.downloadImage(_this, url)
            }
            13 -> {
                val _this = this.owner as GoogleDriveCourseActivity
                _this.hiddenLayout.setVisibility(0)
            }
            // Works like type 7, but returns to fixed portrait, expects LinearLayout params and
            // also changes the system UI flags.
            14 -> {
                val _this = this.owner as InstantDoubtsAnswerActivity
                if (_this.isFullScreen) {
                    _this.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(_this, R.drawable.exo_controls_fullscreen_enter))
                    // 0 clears all system UI visibility flags, so the status and navigation bars
                    // come back.
                    _this.getWindow().getDecorView().setSystemUiVisibility(0)
                    if (_this.supportActionBar != null) {
                        val actionBar = _this.supportActionBar
                        actionBar!!.show()
                    }
                    // 1 is SCREEN_ORIENTATION_PORTRAIT, which locks portrait instead of leaving it
                    // to the system.
                    _this.setRequestedOrientation(1)
                    (_this.binding.playerView as PlayerView).setResizeMode(0)
                    // The cast requires the player view's parent to be a LinearLayout.
                    var linearlayout: LinearLayout.LayoutParams = (_this.binding.playerView as PlayerView).getLayoutParams() as LinearLayout.LayoutParams
                    linearlayout.width = -1
                    linearlayout.height = _this.getResources().getDimensionPixelSize(R.dimen.potrairtsize2)
                    (_this.binding.playerView as PlayerView).setLayoutParams(linearlayout)
                    _this.isFullScreen = false
                } else {
                    _this.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(_this, R.drawable.exo_controls_fullscreen_exit))
                    // 4102 is IMMERSIVE_STICKY (4096) plus FULLSCREEN (4) plus HIDE_NAVIGATION
                    // (2). This hides both bars, which come back only briefly after a swipe.
                    _this.getWindow().getDecorView().setSystemUiVisibility(4102)
                    if (_this.supportActionBar != null) {
                        val actionBar = _this.supportActionBar
                        actionBar!!.hide()
                    }
                    _this.setRequestedOrientation(6)
                    (_this.binding.playerView as PlayerView).setResizeMode(AppUtils.getFullScreenResizeMode())
                    var linearlayout: LinearLayout.LayoutParams = (_this.binding.playerView as PlayerView).getLayoutParams() as LinearLayout.LayoutParams
                    linearlayout.width = -1
                    linearlayout.height = -1
                    (_this.binding.playerView as PlayerView).setLayoutParams(linearlayout)
                    _this.isFullScreen = true
                }
            }
            15 -> {
                val _this = this.owner as InstructorSearchActivity
                _this.search()
            }
            16 -> {
                val _this = this.owner as LiveInteractiveActivity
                _this.onBackPressed()
            }
            17 -> {
                val _this = this.owner as LoginOptionActivity
                // The loading dialog is shown before the OTP request, with the activity passed as
                // the last argument of getOTP.
                _this.showLoadingDialog()
                val emailOrPhone = _this.emailOrPhone
                _this.dashboardViewModel.getOTP(emailOrPhone, _this)
            }
            18 -> {
                val fragment = (this.owner as MyCourseActivity).courseFragment
                if (!AppUtils.isEmpty("") && fragment.tabTitles.contains("")) {
                    (fragment.binding.viewPager as ViewPager).setCurrentItem(fragment.tabTitles.indexOf(""))
                }
            }
            // Checks run in this order: connectivity, name, district and then state. Only the
            // first failure is reported, through a long Snackbar.
            19 -> {
                val _this = this.owner as NewOTPSignUpActivity
                if (NetworkUtils.isOnline(_this)) {
                    val name = (_this.binding.nameInput as EditText).text.toString().trim()
                    if (AppUtils.isEmpty(name)) {
                        Snackbar.make(_this.binding.getRoot(), _this.getResources().getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                    } else {
                        val info1 = (_this.binding.info1Input as EditText).text.toString().trim()
                        val info2 = (_this.binding.info2Input as EditText).text.toString().trim()
                        // The district counts as filled whenever districtEnabled is false, so a
                        // hidden district field never blocks sign-up.
                        val districtFilled = if (_this.districtEnabled) !AppUtils.isEmpty((_this.binding.districtInput as EditText).text.toString().trim()) else true
                        if (districtFilled) {
                            // Spinner position 0 is treated as "no state chosen", but only when
                            // stateEnabled is true.
                            if ((_this.binding.stateSpinner as Spinner).getSelectedItemPosition() == 0 && _this.stateEnabled) {
                                Snackbar.make(_this.binding.getRoot(), _this.getResources().getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                            } else {
                                (_this.binding.progressBar as ProgressBar).setVisibility(0)
                                _this.binding.signUpButton.isEnabled = false
                                _this.binding.signUpButton.isClickable = false
                                // Email is added only when it is non-empty, district only when it
                                // is enabled, and state is an empty string when disabled. Every
                                // other key is always sent.
                                val params = HashMap<String, String>()
                                val currentUserId = _this.loginManager.getUserId()
                                params.put("userid", currentUserId)
                                val fullName = (_this.binding.nameInput as EditText).text.toString().trim()
                                params.put("name", fullName)
                                val contactno = (_this.binding.phoneInput as EditText).text.toString().trim()
                                params.put("phone", contactno)
                                val emailVal = if (!AppUtils.isEmpty((_this.binding.emailInput as EditText).text.toString().trim())) (_this.binding.emailInput as EditText).text.toString().trim() else null
                                if (emailVal != null)
                                    params.put("email", emailVal)
                                val password = (_this.binding.passwordInput as TextInputEditText).text.toString().trim()
                                params.put("password", password)
                                val state = if (_this.stateEnabled) (_this.binding.stateSpinner as Spinner).getSelectedItem().toString() else ""
                                params.put("state", state)
                                val stream = (_this.binding.info1Input as EditText).text.toString().trim()
                                params.put("info_1", stream)
                                val branch = (_this.binding.info2Input as EditText).text.toString().trim()
                                params.put("info_2", branch)
                                if (_this.districtEnabled) {
                                    val districtVal = (_this.binding.districtInput as EditText).text.toString().trim()
                                    params.put("district", districtVal)
                                }
                                // update_type SIGNUP is sent along with the profile fields in this
                                // OTP profile update.
                                params.put("update_type", "SIGNUP")
                                _this.dashboardViewModel.updateProfileThroughOTP(params, _this)
                            }
                        } else {
                            Snackbar.make(_this.binding.getRoot(), _this.getResources().getString(R.string.enter_district), Snackbar.LENGTH_LONG).show()
                        }
                    }
                } else {
                    Snackbar.make(_this.binding.getRoot(), _this.getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                }
            }
            20 -> {
                val _this = this.owner as NewOTPSignUpDropdownAcitivty
                // flag becomes true only when the device is online and every check below passes.
                var flag = false
                if (!NetworkUtils.isOnline(_this)) {
                    Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show()
                } else {
                    val password = _this.binding.passwordInput.text.toString().trim()
                    // error_status is true when the password is acceptable: in strict mode it must
                    // match passwordPattern, otherwise it needs at least six characters.
                    val error_status = if (_this.strictPasswordValidation) !AppUtils.isEmpty(password) && _this.passwordPattern.matcher(password).matches() else !AppUtils.isEmpty(password) && password.length >= 6
                    // Each check applies only while its layout is visible (0), so hidden fields
                    // never block sign-up. Checks run top to bottom and stop at the first failure.
                    if (!error_status && _this.binding.passwordLayout.getVisibility() == 0) {
                        Toast.makeText(_this, if (_this.strictPasswordValidation) _this.getResources().getString(R.string.password_validation_extra) else _this.getResources().getString(R.string.password_validation), Toast.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidName(_this.binding.nameInput.text.toString().trim())) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_your_name), Snackbar.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidPhone(_this.binding.phoneInput.text.toString().trim())) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidEmail(_this.binding.emailInput.text.toString().trim()) && _this.binding.emailLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.please_enter_your_email_id), Snackbar.LENGTH_SHORT).show()
                    } else if ((!FieldValidator.isValidName(_this.selectedProgram) || _this.selectedProgram == "Program") && _this.binding.programLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_program), Snackbar.LENGTH_SHORT).show()
                    } else if ((!FieldValidator.isValidName(_this.selectedCollegeYear) || _this.selectedCollegeYear == "College Year") && _this.binding.collegeYearLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_college_year), Snackbar.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidName(_this.selectedCountry) && _this.binding.countryLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_country), Snackbar.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidName(_this.selectedState) && _this.binding.stateLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_state), Snackbar.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidName(_this.selectedDistrict) && _this.binding.districtLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_district), Snackbar.LENGTH_SHORT).show()
                    } else if (!FieldValidator.isValidName(_this.selectedCollegeName) && _this.binding.collegeNameLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_college_name), Snackbar.LENGTH_SHORT).show()
                    } else if ((!FieldValidator.isValidName(_this.selectedBatch) || _this.selectedBatch == "Batch") && _this.binding.batchLayout.getVisibility() == 0) {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.enter_batch), Snackbar.LENGTH_SHORT).show()
                    } else {
                        flag = true
                    }
                }
                // Connectivity is checked a second time before the request is sent.
                if (flag) {
                    if (NetworkUtils.isOnline(_this)) {
                        _this.binding.progressBar.setVisibility(0)
                        _this.binding.signUpButton.isEnabled = false
                        _this.binding.signUpButton.isClickable = false
                        // Unlike type 19, every key is always sent, including an empty email. The
                        // dropdown selections fill state, district and info_1 through info_5.
                        val params = HashMap<String, String>()
                        val currentUserId = _this.loginManager.getUserId()
                        params.put("userid", currentUserId)
                        val name = _this.binding.nameInput.text.toString().trim()
                        params.put("name", name)
                        val phone_num = _this.binding.phoneInput.text.toString().trim()
                        params.put("phone", phone_num)
                        val email = _this.binding.emailInput.text.toString().trim()
                        params.put("email", email)
                        val password = _this.binding.passwordInput.text.toString().trim()
                        params.put("password", password)
                        params.put("state", _this.selectedState)
                        params.put("info_1", _this.selectedProgram)
                        params.put("info_2", _this.selectedCollegeYear)
                        params.put("info_3", _this.selectedCountry)
                        params.put("info_4", _this.selectedCollegeName)
                        params.put("info_5", _this.selectedBatch)
                        params.put("district", _this.selectedDistrict)
                        params.put("update_type", "SIGNUP")
                        _this.dashboardViewModel.updateProfileThroughOTP(params, _this)
                    } else {
                        Snackbar.make(_this.binding.rootLayout, _this.getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                    }
                }
            }
            21 -> {
                // Sign-up for NewSignUpActivity runs in submitSignUp rather than inline here.
                this.submitSignUp()
            }
            22 -> {
                val _this = this.owner as OTPSignUpActivity
                _this.onBackPressed()
            }
            23 -> {
                val _this = this.owner as OnBoardingActivity
                // Starts OpeningActivity, then finish removes onboarding so Back does not return
                // to it.
                _this.startActivity(Intent(_this, OpeningActivity::class.java))
                _this.finish()
            }
            24 -> {
                // Nothing happens on this click
                val _this = this.owner as PreferenceCategoryActivity
            }
            25 -> {
                val _this = this.owner as ReferralActivity
                // Shares shareMessage as plain text through ACTION_SEND. The intent is started
                // directly, without a chooser.
                val sendIntent = Intent()
                sendIntent.setAction("android.intent.action.SEND")
                sendIntent.putExtra("android.intent.extra.TEXT", _this.shareMessage)
                sendIntent.setType("text/plain")
                _this.startActivity(sendIntent)
            }
            26 -> {
                val _this = this.owner as SearchActivity
                // Runs the activity's performSearch with true.
                _this.performSearch(true)
            }
            27 -> {
                val _this = this.owner as StoreSearchActivity
                // Runs the store search with 0.
                _this.search(0)
            }
            28 -> {
                val _this = this.owner as TeacherDetailsActivity
                _this.hiddenLayout.setVisibility(0)
            }
            else -> {
                // Any type outside 0 to 28 lands here, so the owner must be a TestimonialActivity
                // or the cast throws.
                val _this = this.owner as TestimonialActivity
                val userId = _this.loginManager.getUserId()
                // The rating is truncated to an Int, so 3.5 stars is sent as 3, and a lone half
                // star (0.5) becomes 0 and is rejected below.
                val ratings = (_this.binding.ratingBar as RatingBar).getRating().toInt()
                // The review text is not trimmed, so a review of only spaces still passes the
                // length check.
                val review = (_this.binding.reviewInput as EditText).getText().toString()
                // The review is checked before the rating, so if both are missing only the review
                // message appears.
                if (review.length == 0) {
                    Toast.makeText(_this, "Please enter a review", Toast.LENGTH_SHORT).show()
                } else if (ratings == 0) {
                    Toast.makeText(_this, "Please enter a rating", Toast.LENGTH_SHORT).show()
                } else {
                    AppLogger.debug("Rating - %s | Review - %s", ratings, review)
                    // userId must not be null here, since !! throws otherwise. The rating and
                    // review are logged before posting.
                    _this.testimonialViewModel.postTestimonial(userId!!, ratings, review, _this)
                }
            }
        }
    }
}
