/*
 * Serves as a single holder for two unrelated form layouts, each filled by its own secondary
 * constructor. The offline test registration constructor sets root and twenty registration fields.
 * The doubt posting constructor sets root and twenty doubt fields, plus four alias fields that
 * point at views it already holds. Every field is lateinit. Reading one that the chosen
 * constructor did not set throws UninitializedPropertyAccessException rather than returning null.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Serves two form layouts: the offline test registration form and the doubt posting form. The
 * fields of the other layout stay uninitialised. Kotlin, because the doubts screen builds it with
 * named arguments.
 */
class OfflineTestFormBinding {
    /**
     * Typed as View so it can hold either the RelativeLayout of the registration constructor or
     * the LinearLayout of the doubt constructor.
     */
    lateinit var root: View

    // Offline test registration form
    lateinit var address: EditText
    lateinit var careOf: EditText
    lateinit var confirmMobile: EditText
    lateinit var district: Spinner
    lateinit var dob: EditText
    lateinit var email: EditText
    lateinit var enrolledLayout: LinearLayout
    lateinit var examCity: Spinner
    lateinit var fullName: EditText
    lateinit var language1: Spinner
    lateinit var language2: Spinner
    lateinit var mobile: EditText
    lateinit var proceed: Button
    lateinit var radioGroup: RadioGroup
    /**
     * Held apart from radioGroup. The constructor does not check that these buttons belong to that
     * group.
     */
    lateinit var noRadio: RadioButton
    lateinit var yesRadio: RadioButton
    lateinit var selectExam: Spinner
    lateinit var selectOption: Spinner
    lateinit var tehsil: Spinner
    lateinit var tehsilLayout: LinearLayout

    // Doubt posting form
    lateinit var questionInput: EditText
    lateinit var audioFileName: TextView
    lateinit var audioLayout: LinearLayout
    lateinit var clearAudio: ImageView
    lateinit var doubtRecycler: RecyclerView
    lateinit var doubtsHeading: TextView
    lateinit var examFilterRecycler: RecyclerView
    lateinit var examLabel: TextView
    lateinit var examLayout: LinearLayout
    lateinit var examSpinner: Spinner
    lateinit var filterByExam: LinearLayout
    lateinit var noDataLayout: RelativeLayout
    lateinit var noLiveCourseImage: ImageView
    lateinit var postDoubt: Button
    lateinit var questionLayout: LinearLayout
    lateinit var teacherLabel: TextView
    lateinit var teacherLayout: LinearLayout
    lateinit var teacherSpinner: Spinner
    lateinit var uploadImage: ImageView
    lateinit var uploadedImage: ImageView
    // The names DoubtPostClickHandler uses for the question box and the attachment row
    lateinit var inputText: EditText
    lateinit var attachmentLayout: LinearLayout
    // The names DispatchRunnable kind 4 uses for the picked image, cleared after a post
    lateinit var selectedImage: ImageView
    lateinit var selectedImageLayout: View

    /**
     * Used for the registration layout. The two constructors differ in root type and parameter
     * names, so Kotlin picks this one when arguments such as address or tehsil are named or when a
     * RelativeLayout is passed. None of the doubt fields or aliases is set here.
     */
    constructor(
        root: RelativeLayout, address: EditText, careOf: EditText, confirmMobile: EditText,
        district: Spinner, dob: EditText, email: EditText, enrolledLayout: LinearLayout,
        examCity: Spinner, fullName: EditText, language1: Spinner, language2: Spinner,
        mobile: EditText, proceed: Button, radioGroup: RadioGroup, noRadio: RadioButton,
        yesRadio: RadioButton, selectExam: Spinner, selectOption: Spinner, tehsil: Spinner,
        tehsilLayout: LinearLayout
    ) {
        this.root = root
        this.address = address
        this.careOf = careOf
        this.confirmMobile = confirmMobile
        this.district = district
        this.dob = dob
        this.email = email
        this.enrolledLayout = enrolledLayout
        this.examCity = examCity
        this.fullName = fullName
        this.language1 = language1
        this.language2 = language2
        this.mobile = mobile
        this.proceed = proceed
        this.radioGroup = radioGroup
        this.noRadio = noRadio
        this.yesRadio = yesRadio
        this.selectExam = selectExam
        this.selectOption = selectOption
        this.tehsil = tehsil
        this.tehsilLayout = tehsilLayout
    }

    /**
     * Used for the doubt layout. A LinearLayout root or named arguments such as questionInput or
     * postDoubt select this constructor. It stores the twenty doubt views and then fills the four
     * alias fields. None of the registration fields is set.
     */
    constructor(
        root: LinearLayout, questionInput: EditText, audioFileName: TextView,
        audioLayout: LinearLayout, clearAudio: ImageView, doubtRecycler: RecyclerView,
        doubtsHeading: TextView, examFilterRecycler: RecyclerView, examLabel: TextView,
        examLayout: LinearLayout, examSpinner: Spinner, filterByExam: LinearLayout,
        noDataLayout: RelativeLayout, noLiveCourseImage: ImageView, postDoubt: Button,
        questionLayout: LinearLayout, teacherLabel: TextView, teacherLayout: LinearLayout,
        teacherSpinner: Spinner, uploadImage: ImageView, uploadedImage: ImageView
    ) {
        this.root = root
        this.questionInput = questionInput
        this.audioFileName = audioFileName
        this.audioLayout = audioLayout
        this.clearAudio = clearAudio
        this.doubtRecycler = doubtRecycler
        this.doubtsHeading = doubtsHeading
        this.examFilterRecycler = examFilterRecycler
        this.examLabel = examLabel
        this.examLayout = examLayout
        this.examSpinner = examSpinner
        this.filterByExam = filterByExam
        this.noDataLayout = noDataLayout
        this.noLiveCourseImage = noLiveCourseImage
        this.postDoubt = postDoubt
        this.questionLayout = questionLayout
        this.teacherLabel = teacherLabel
        this.teacherLayout = teacherLayout
        this.teacherSpinner = teacherSpinner
        this.uploadImage = uploadImage
        this.uploadedImage = uploadedImage
        // inputText is the very EditText stored in questionInput, and attachmentLayout is the very
        // layout stored in audioLayout. Text or visibility changed through one name is seen
        // through the other.
        this.inputText = questionInput
        this.attachmentLayout = audioLayout
        // Both names hold the uploadedImage view itself, not a container around it. Hiding
        // selectedImageLayout therefore hides the image view, and so does clearing selectedImage.
        this.selectedImage = uploadedImage
        this.selectedImageLayout = uploadedImage
    }
}
