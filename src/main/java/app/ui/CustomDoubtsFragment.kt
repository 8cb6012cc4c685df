/*
 * Shows a list of doubts and a form to post a new one, with optional exam and teacher choices and
 * an attached image. onViewCreated restores the settings that newInstance or saved state provide,
 * then asks CustomDoubtsViewModel for exams, teachers and doubts. The callbacks showExams,
 * showTeachers and showDoubts fill the spinners and the list. The post button either hands the
 * chosen image to ImageHelperViewModel.uploadNow instead of submitting, or calls submitDoubt
 * directly, which builds an AddDoubtModel from the form and spinner positions. Gallery, camera and
 * crop results all end by storing croppedImageUri and previewing it in uploadedImage.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.Appx
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kiran.guruji.R
import com.theartofdev.edmodo.cropper.CropImage

import app.adapter.DoubtListHolder
import app.binding.OfflineTestFormBinding
import app.listener.ChatListener
import app.listener.DoubtCommentCallbacks
import app.util.AppUtils

import java.util.stream.Collectors

import timber.log.Timber

/**
 * Implements three listener interfaces so view models and the list adapter can call back with
 * results and row actions; the fragment passes itself as the first argument to each view model
 * request it makes.
 */
class CustomDoubtsFragment : BaseFragment(), ChatListener, DoubtListHolder.Listener,
    DoubtCommentCallbacks {

    /**
     * The upload-image button launches this through AppUtils.requestStoragePermission; a grant
     * opens a gallery chooser limited to images, and a denial shows a short message.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            // The early return keeps the denial message from also showing after a grant.
            return@registerForActivityResult
        }
        AppUtils.showSelfDismissingMessage(requireActivity(), "Cannot Access Gallery")
    }

    /**
     * TakePicture writes the photo to the URI it is given, so this proceeds only when
     * cameraImageUri is already set; with a null URI a granted permission does nothing.
     */
    private val requestCameraLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            cameraImageUri?.let { takePictureLauncher.launch(it) }
            return@registerForActivityResult
        }
        AppUtils.showSelfDismissingMessage(requireActivity(), "Cannot Access Camera")
    }

    /**
     * Uses the picked content URI as-is, without cropping, and treats it like a cropped image; a
     * pick that returns no data intent leaves the previous selection untouched.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val imageUri = result.data?.data ?: return@registerForActivityResult
        croppedImageUri = imageUri
        binding.uploadedImage.isVisible = true
        Glide.with(binding.root.context)
            .load(croppedImageUri)
            .into(binding.uploadedImage)
    }

    /**
     * Reads the crop library's result out of the returned intent; a non-OK result code leaves
     * croppedImageUri as it was.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            croppedImageUri = CropImage.getActivityResult(result.data)?.uri
            binding.uploadedImage.isVisible = true
            Glide.with(binding.root.context)
                .load(croppedImageUri)
                .into(binding.uploadedImage)
        }
    }

    /**
     * TakePicture reports only success or failure; the photo is at cameraImageUri, which is copied
     * into croppedImageUri so that posting uploads it.
     */
    @JvmField val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        if (!result) return@registerForActivityResult
        croppedImageUri = cameraImageUri
        // Visibility follows the URI, so a null cameraImageUri hides the preview instead of
        // showing an empty image.
        binding.uploadedImage.isVisible = croppedImageUri != null
        Glide.with(binding.root.context)
            .load(croppedImageUri)
            .into(binding.uploadedImage)
    }
    /**
     * Assigned in onCreateView; the launcher callbacks and click handlers all read it, so none of
     * them may run before the view exists.
     */
    lateinit var binding: OfflineTestFormBinding
    lateinit var viewModel: CustomDoubtsViewModel
    lateinit var imageHelperViewModel: ImageHelperViewModel
    /**
     * isMyDoubts, hideHeading, showAllTeachers and courseId are the fragment's settings;
     * newInstance sets them, and onSaveInstanceState with onViewCreated carries them across
     * recreation.
     */
    private var isMyDoubts = false
    private var hideHeading = false
    /**
     * Starts empty in onViewCreated and is replaced by showExams; its order matches the exam
     * spinner's items, so a spinner position indexes it directly.
     */
    private lateinit var examList: MutableList<DoubtExamDataModel>
    private lateinit var doubtAdapter: DoubtListHolder
    /**
     * The post button checks this only after croppedImageUri, so a URI takes precedence over this
     * path.
     */
    private var pendingImagePath: String? = null
    /**
     * Set once in onViewCreated: "-1" when listing all doubts, the logged-in user's id in
     * my-doubts mode; each reload reuses it.
     */
    private lateinit var userId: String
    /**
     * Target file for TakePicture; it must be set before requestCameraLauncher is launched.
     */
    @JvmField var cameraImageUri: Uri? = null
    /**
     * The image the next post will upload, whether it came from the gallery, the camera or the
     * cropper; null means no image.
     */
    @JvmField var croppedImageUri: Uri? = null
    /**
     * Chooses the last argument to getTeachers ("10" when true, "1" otherwise) and is also passed
     * to addNewDoubt.
     */
    private var showAllTeachers = false
    /**
     * Kept as text but parsed with toInt for getTeachers, so it has to hold an integer string; the
     * default "-1" parses to -1.
     */
    private var courseId: String = "-1"
    /**
     * After showTeachers runs, this holds an "All" placeholder at index 0 followed by the loaded
     * teachers, matching the teacher spinner's positions.
     */
    private lateinit var teachersList: MutableList<TeacherModel>

    /**
     * Builds the binding by hand: each view is looked up by id, and a missing one throws through
     * missingView, so the binding never holds a null view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_custom_doubts, null, false)
        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // The layout's root has to be a LinearLayout, or this cast throws a ClassCastException.
        binding = OfflineTestFormBinding(
            root = view as LinearLayout,
            questionInput = view.findViewById<EditText>(R.id.ask_question)
                ?: missingView(R.id.ask_question),
            audioFileName = view.findViewById<TextView>(R.id.audio_file_name)
                ?: missingView(R.id.audio_file_name),
            audioLayout = view.findViewById<LinearLayout>(R.id.audio_layout)
                ?: missingView(R.id.audio_layout),
            clearAudio = view.findViewById<ImageView>(R.id.clear_audio)
                ?: missingView(R.id.clear_audio),
            doubtRecycler = view.findViewById<RecyclerView>(R.id.doubt_recycler)
                ?: missingView(R.id.doubt_recycler),
            doubtsHeading = view.findViewById<TextView>(R.id.doubts_heading)
                ?: missingView(R.id.doubts_heading),
            examFilterRecycler = view.findViewById<RecyclerView>(R.id.exam_filter_recycler)
                ?: missingView(R.id.exam_filter_recycler),
            examLabel = view.findViewById<TextView>(R.id.exam_label)
                ?: missingView(R.id.exam_label),
            examLayout = view.findViewById<LinearLayout>(R.id.exam_layout)
                ?: missingView(R.id.exam_layout),
            examSpinner = view.findViewById<Spinner>(R.id.exam_spinner)
                ?: missingView(R.id.exam_spinner),
            filterByExam = view.findViewById<LinearLayout>(R.id.filter_by_exam)
                ?: missingView(R.id.filter_by_exam),
            noDataLayout = view.findViewById<RelativeLayout>(R.id.no_data_layout)
                ?: missingView(R.id.no_data_layout),
            noLiveCourseImage = view.findViewById<ImageView>(R.id.no_live_course_image)
                ?: missingView(R.id.no_live_course_image),
            postDoubt = view.findViewById<Button>(R.id.post_doubt)
                ?: missingView(R.id.post_doubt),
            questionLayout = view.findViewById<LinearLayout>(R.id.question_layout)
                ?: missingView(R.id.question_layout),
            teacherLabel = view.findViewById<TextView>(R.id.teacher_label)
                ?: missingView(R.id.teacher_label),
            teacherLayout = view.findViewById<LinearLayout>(R.id.teacher_layout)
                ?: missingView(R.id.teacher_layout),
            teacherSpinner = view.findViewById<Spinner>(R.id.teacher_spinner)
                ?: missingView(R.id.teacher_spinner),
            uploadImage = view.findViewById<ImageView>(R.id.upload_image)
                ?: missingView(R.id.upload_image),
            uploadedImage = view.findViewById<ImageView>(R.id.uploaded_image)
                ?: missingView(R.id.uploaded_image)
        )
        return binding.root
    }


    /**
     * Saves the four newInstance settings so a recreated fragment, built through the no-argument
     * constructor, gets them back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isMyDoubts", isMyDoubts)
        outState.putBoolean("hideHeading", hideHeading)
        outState.putBoolean("showAllTeachers", showAllTeachers)
        outState.putString("courseId", courseId)
    }

    /**
     * Order matters here: saved state is applied before the flags are read, the view models and
     * empty lists exist before the three requests go out, and userId is fixed before getDoubtList
     * uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment the system recreates takes its settings back from its saved state.
        savedInstanceState?.let {
            isMyDoubts = it.getBoolean("isMyDoubts")
            hideHeading = it.getBoolean("hideHeading")
            showAllTeachers = it.getBoolean("showAllTeachers")
            // The default argument keeps the current courseId when the key is absent.
            courseId = it.getString("courseId", courseId)
        }
        Timber.d("isMyDoubts - %s", isMyDoubts)
        // Only my-doubts mode replaces the heading text; otherwise the layout's own text stays.
        if (isMyDoubts)
            binding.doubtsHeading.text = AppUtils.getString(R.string.my_doubts_title)
        binding.doubtsHeading.isVisible = !hideHeading
        viewModel = ViewModelProvider(this)[CustomDoubtsViewModel::class.java]
        imageHelperViewModel = ViewModelProvider(this)[ImageHelperViewModel::class.java]
        examList = ArrayList()
        teachersList = ArrayList()
        userId = if (!isMyDoubts) "-1" else loginManager.getUserId()

        viewModel.getDoubtExams(this)
        viewModel.getTeachers(this, courseId.toInt(), if (showAllTeachers) "10" else "1")
        viewModel.getDoubtList(this, userId, courseId)

        // An empty question stops here. Otherwise an image takes precedence: croppedImageUri
        // first, then pendingImagePath, each sent to uploadNow with two empty strings and no
        // direct submit. Only when neither is set does submitDoubt run, with empty image and audio
        // URLs.
        binding.postDoubt.setOnClickListener {
            if (binding.questionInput.text.isEmpty()) {
                AppUtils.showSelfDismissingMessage(requireActivity(), "Please add question")
                return@setOnClickListener
            }
            if (croppedImageUri != null) {
                imageHelperViewModel.uploadNow(
                    this,
                    croppedImageUri,
                    "",
                    ""
                )
                return@setOnClickListener
            }

            if (pendingImagePath != null) {
                imageHelperViewModel.uploadNow(
                    this,
                    pendingImagePath,
                    "",
                    ""
                )
                return@setOnClickListener
            }
            submitDoubt("", "")
        }
        // The storage-permission launcher's grant callback is what opens the gallery.
        binding.uploadImage.setOnClickListener {
            AppUtils.requestStoragePermission(requestPermissionLauncher)
        }
        // Only hides the audio row; no field is cleared here.
        binding.clearAudio.setOnClickListener {
            binding.audioLayout.isVisible = false
        }
    }

    /**
     * Spinner positions index examList and teachersList directly. With teachers loaded, position 0
     * is the placeholder (id "-1", name "All"), so choosing it shows a toast and sends nothing.
     * With no teachers, the doubt goes out with an empty teacher id and name. The exam id is empty
     * when no exams are loaded.
     */
    override fun submitDoubt(imageUrl: String, audioUrl: String) {
        val question = binding.questionInput.text.toString()

        val model: AddDoubtModel? = if(!AppUtils.isEmpty(teachersList)) {
            val selectedTeacher = teachersList[binding.teacherSpinner.selectedItemPosition]
            // The placeholder entry cannot be posted to
            if (selectedTeacher.id == "-1" && selectedTeacher.name == "All") {
                Toast.makeText(requireContext(), "Please select teacher", Toast.LENGTH_SHORT).show()
                null
            } else {
                AddDoubtModel(
                    question = question,
                    categoryId = if (!AppUtils.isEmpty(examList)) examList[binding.examSpinner.selectedItemPosition].id else "",
                    student_id = loginManager.getUserId(),
                    studentName = loginManager.getName(),
                    courseId = courseId,
                    teacher_id = selectedTeacher.id,
                    image_url = imageUrl,
                    teacherName = selectedTeacher.name,
                    audioUrl
                )
            }
        } else {
            AddDoubtModel(
                question = question,
                categoryId = if (!AppUtils.isEmpty(examList)) examList[binding.examSpinner.selectedItemPosition].id else "",
                student_id = loginManager.getUserId(),
                studentName = loginManager.getName(),
                courseId = courseId,
                teacher_id = "",
                image_url = imageUrl,
                teacherName = "",
                audioUrl
            )
        }

        // A null model means the placeholder teacher was chosen, so nothing is posted.
        if (model != null) {
            Timber.i(model.toString())
            viewModel.addNewDoubt(this, model, showAllTeachers)
        }
    }

    /**
     * A non-empty result builds a fresh adapter instead of updating the old one, and it receives
     * examList as it stands at that moment. A null or empty result shows the no-data view and
     * hides the recycler.
     */
    override fun showDoubts(doubts: List<DoubtListDataModel>?) {
        if (!AppUtils.isEmpty(doubts)) {
            doubtAdapter = DoubtListHolder(doubts!! as MutableList<DoubtListDataModel>, this, examList)
            binding.noDataLayout.isVisible = false
            binding.doubtRecycler.isVisible = true
            val context = binding.root.context
            binding.doubtRecycler.layoutManager = LinearLayoutManager(context)
            binding.doubtRecycler.adapter = doubtAdapter
        } else {
            binding.noDataLayout.isVisible = true
            binding.doubtRecycler.isVisible = false
        }
    }

    /**
     * Keeps the delivered list itself and fills the spinner with exam names in the same order, so
     * spinner position i is examList[i]. An empty result hides the exam row but leaves the
     * previous examList in place.
     */
    override fun showExams(examList: List<DoubtExamDataModel>?) {
        if (!AppUtils.isEmpty(examList)) {
            this.examList = examList as MutableList<DoubtExamDataModel>
            binding.examLayout.isVisible = true
            val list = this.examList.stream().map { it.examName }
                .collect(Collectors.toList()) as ArrayList<String>
            val spinAdapter = ArrayAdapter(
                Appx.context,
                R.layout.doubt_spinner_item, list
            )
            spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.examSpinner.adapter = spinAdapter
        } else {
            binding.examLayout.isVisible = false
        }
    }

    /**
     * Stores the record on the view model's selectedRecordVideo, then starts StreamingActivity
     * with an intent that carries no extras.
     */
    override fun openRecordVideo(model: AllRecordModel?) {
        viewModel.selectedRecordVideo = model
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /**
     * Inserts a placeholder TeacherModel("-1", "All") at index 0 of the delivered list, so spinner
     * position 0 is the placeholder; for example, teachers [A, B] become [All, A, B]. submitDoubt
     * rejects the placeholder. An empty result hides the teacher row and keeps the old list.
     */
    override fun showTeachers(teachers: List<TeacherModel>?) {
        if (!AppUtils.isEmpty(teachers)) {
            teachersList = teachers as MutableList<TeacherModel>
            teachersList.add(0, TeacherModel("-1", "All"))
            binding.teacherLayout.isVisible = true
            val list = this.teachersList.stream().map { it.name }
                .collect(Collectors.toList()) as ArrayList<String>
            val spinAdapter = ArrayAdapter(
                Appx.context,
                R.layout.doubt_spinner_item, list
            )
            spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.teacherSpinner.adapter = spinAdapter
        } else {
            binding.teacherLayout.isVisible = false
        }
    }

    override fun onDoubtSelected(postsDataItem: DoubtListDataModel?) {
        // Hands the doubt to DoubtCommentActivity as JSON under SELECTED_DOUBT. apply writes to
        // disk asynchronously, but it updates the in-memory value before startActivity runs.
        sharedPreferences.edit().putString("SELECTED_DOUBT", Gson().toJson(postsDataItem)).apply()
        startActivity(Intent(hostActivity, DoubtCommentActivity::class.java))
    }

    /**
     * Forgets the attached image so the next post starts without one, and hides the preview
     * through runOnUiThread so this can be called from a background thread. It then reloads with
     * the same userId and courseId.
     */
    override fun refreshDoubts() {
        croppedImageUri = null
        cameraImageUri = null
        requireActivity().runOnUiThread {
            binding.uploadedImage.isVisible = false
        }
        viewModel.getDoubtList(this, userId, courseId)
    }

    override fun showComments(list: List<DoubtCommentDataModel?>?) {

    }

    /**
     * On a false result nothing is shown and the list is not reloaded.
     */
    override fun onDoubtDeleted(result: Boolean) {
        if (result) {
            Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    override fun onAudioRecorded(path: String) {
        submitDoubt(path, "")

    }

    /**
     * Forwards the id to the view model's removeDoubt; this fragment reloads its list only in
     * onDoubtDeleted, on a true result.
     */
    override fun onDeleteDoubt(doubtId: String) {
        viewModel.removeDoubt(this, doubtId)
    }

    /**
     * Acts only on the crop library's request code, after passing every result to super; on
     * RESULT_OK the cropped URI replaces croppedImageUri and is previewed.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) return
        val result = CropImage.getActivityResult(data)
        when {
            resultCode == RESULT_OK -> {
                croppedImageUri = result!!.uri
                binding.uploadedImage.isVisible = true
                Glide.with(binding.root.context)
                    .load(croppedImageUri)
                    .into(binding.uploadedImage)
            }
            resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> result!!
        }
    }


    companion object {
        /**
         * The values go into fields, not an arguments bundle, so they survive recreation only
         * through onSaveInstanceState.
         */
        @JvmStatic fun newInstance(
            isMyDoubts: Boolean,
            hideHeading: Boolean,
            showAllTeachers: Boolean,
            courseId: String
        ): CustomDoubtsFragment {
            return CustomDoubtsFragment().apply {
                this.isMyDoubts = isMyDoubts
                this.hideHeading = hideHeading
                this.showAllTeachers = showAllTeachers
                this.courseId = courseId
            }
        }
    }
}
