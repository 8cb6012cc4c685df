/*
 * Shows one doubt in full with its comment thread and lets the user post a reply with an optional
 * cropped image and audio. onViewCreated registers the result launchers, reads the doubt from the
 * fragment arguments, fills the header views, asks the view model for comments and wires the click
 * handlers. Results come back through the callback methods, such as showComments, onDoubtDeleted
 * and refreshDoubts. Posting runs through submitDoubt: while a cropped image is pending it starts
 * an upload through the image helper view model. onAudioRecorded clears that image and re-enters
 * submitDoubt with its URL and the stored audioUrl, which posts the comment. The binding is built
 * in onCreateView and every later method reads views through it.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapter.DoubtCommentAdapter
import app.binding.AttachmentBinding
import app.listener.ChatListener
import app.listener.DoubtCommentCallbacks
import logging.AppLogger
import app.util.AppUtils
import app.util.UserRepository
import app.utils.TimeUtils
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kiran.guruji.R
import com.theartofdev.edmodo.cropper.CropImage

import java.lang.reflect.Type
import java.util.Objects

/**
 * Serves as the listener for the comment adapter, the doubts view model and chat callbacks, so
 * those objects report results by calling methods on this fragment.
 */
class DoubtExpandedFragment : BaseFragment(), DoubtCommentAdapter.DoubtCommentListener, DoubtCommentCallbacks,
    ChatListener {

    /**
     * Assigned once in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AttachmentBinding
    lateinit var viewModel: CustomDoubtsViewModel
    lateinit var imageHelperViewModel: ImageHelperViewModel
    lateinit var commentAdapter: DoubtCommentAdapter
    /**
     * All five launchers are registered in onViewCreated, each paired with a callback object that
     * receives this fragment and a case index.
     */
    lateinit var imageLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var audioPermissionLauncher: ActivityResultLauncher<String>
    lateinit var documentLauncher: ActivityResultLauncher<Array<String>>
    lateinit var audioLauncher: ActivityResultLauncher<Intent>
    /**
     * Parsed from the JSON cached under DOUBT_EXAMS in shared preferences, and stays null when
     * nothing is stored there.
     */
    var examList: List<DoubtExamDataModel>? = null
    lateinit var doubt: DoubtListDataModel
    var unusedText: String? = null
    /**
     * Reset to null each time a comment is posted directly.
     */
    @JvmField var cameraUri: Uri? = null
    var audioUrl = ""
    /**
     * Set only by the crop result in onActivityResult; while it is non-null, submitDoubt uploads
     * instead of posting.
     */
    @JvmField var imageUri: Uri? = null
    @JvmField var takePhotoPath: String? = null

    /**
     * Subclassing TypeToken lets Gson read the generic List element type at runtime, which a plain
     * class literal would lose to erasure.
     */
    private class DoubtExamTypeToken : TypeToken<List<DoubtExamDataModel?>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * Inflated with a null parent and attachToRoot false; the fragment framework attaches the
         * returned view itself.
         */
        val view = inflater.inflate(R.layout.fragment_custom_doubt_expanded, null, false)

        // Every required child view must be present; the first missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        /**
         * Some views are looked up only to check that they exist, and their results are discarded
         * because the binding takes no field for them.
         */
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.answer_layout) ?: missingView(R.id.answer_layout)
        val audio = ViewBindings.findChildViewById<ImageView>(view, R.id.audio) ?: missingView(R.id.audio)
        val audioFileName = ViewBindings.findChildViewById<TextView>(view, R.id.audio_file_name)
            ?: missingView(R.id.audio_file_name)
        val audioLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.audio_layout)
            ?: missingView(R.id.audio_layout)
        val clearAudio = ViewBindings.findChildViewById<ImageView>(view, R.id.clear_audio)
            ?: missingView(R.id.clear_audio)
        val comment = ViewBindings.findChildViewById<EditText>(view, R.id.comment) ?: missingView(R.id.comment)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.comment_layout) ?: missingView(R.id.comment_layout)
        val commentsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.comments_recycler)
            ?: missingView(R.id.comments_recycler)
        val dot = ViewBindings.findChildViewById<ImageView>(view, R.id.dot) ?: missingView(R.id.dot)
        val doubtImage = ViewBindings.findChildViewById<ImageView>(view, R.id.doubt_image)
            ?: missingView(R.id.doubt_image)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.doubt_layout) ?: missingView(R.id.doubt_layout)
        val doubtText = ViewBindings.findChildViewById<TextView>(view, R.id.doubt_text)
            ?: missingView(R.id.doubt_text)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.doubt_tile) ?: missingView(R.id.doubt_tile)
        val examName = ViewBindings.findChildViewById<TextView>(view, R.id.exam_name)
            ?: missingView(R.id.exam_name)
        val imageCard = ViewBindings.findChildViewById<CardView>(view, R.id.image_card)
            ?: missingView(R.id.image_card)
        val postReply = ViewBindings.findChildViewById<Button>(view, R.id.post_reply)
            ?: missingView(R.id.post_reply)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.question_layout) ?: missingView(R.id.question_layout)
        val shadow = ViewBindings.findChildViewById<View>(view, R.id.shadow) ?: missingView(R.id.shadow)
        val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
            ?: missingView(R.id.time)
        ViewBindings.findChildViewById<TextView>(view, R.id.total_answers) ?: missingView(R.id.total_answers)
        val uploadImage = ViewBindings.findChildViewById<ImageView>(view, R.id.upload_image)
            ?: missingView(R.id.upload_image)
        val uploadedImage = ViewBindings.findChildViewById<ImageView>(view, R.id.uploaded_image)
            ?: missingView(R.id.uploaded_image)
        val username = ViewBindings.findChildViewById<TextView>(view, R.id.username)
            ?: missingView(R.id.username)

        /**
         * The cast requires the layout root to be a RelativeLayout; any other root throws
         * ClassCastException here.
         */
        val root = view as RelativeLayout
        /**
         * Arguments are positional and several share the ImageView type, so a swapped pair would
         * still compile but bind the wrong views.
         */
        binding = AttachmentBinding(
            root,
            audio, audioFileName, audioLayout, clearAudio, comment,
            commentsRecycler, dot, doubtImage, doubtText, examName,
            imageCard, postReply, shadow, time, uploadImage,
            uploadedImage, username
        )
        return root
    }

    /**
     * Clearing imageUri first makes the following submitDoubt post directly instead of starting
     * another upload of the same image.
     */
    override fun onAudioRecorded(url: String) {
        imageUri = null
        submitDoubt(url, audioUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // registerForActivityResult must run before the fragment is started, and onViewCreated
        // meets that requirement.
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ContractResultCallback(this, 0))
        // The same callback class serves imageLauncher with index 0 and audioLauncher with index
        // 1, cast to the ActivityResult callback type that StartActivityForResult expects.
        imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentPickerCallback(this, 0) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
        audioPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ContractResultCallback(this, 1))
        audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AttachmentPickerCallback(this, 1) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
        documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), ContractResultCallback(this, 2))

        // A missing arguments bundle makes requireArguments throw, and a missing or differently
        // typed "doubt" entry fails the cast.
        doubt = requireArguments().get("doubt") as DoubtListDataModel
        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        imageHelperViewModel = ViewModelProvider(this).get(ImageHelperViewModel::class.java)
        // This fragment is passed in so results can come back through its callback methods.
        viewModel.getDoubtComments(this, doubt.id)
        val string = sharedPreferences.getString("DOUBT_EXAMS", null)
        val type: Type = DoubtExamTypeToken().type
        // Gson returns null for a null JSON string, so examList stays null when the preference is
        // absent.
        examList = Gson().fromJson<List<DoubtExamDataModel>>(
            string,
            type
        )
        // Takes the name of the first exam whose id equals the doubt's examId. With no match,
        // list[0] throws IndexOutOfBoundsException, which the catch logs, leaving text null so the
        // label is hidden. For example, exams with ids 3 and 7 and an examId of 7 give the second
        // exam's name.
        var text: String? = null
        if (examList != null) {
            try {
                val list: MutableList<DoubtExamDataModel> = ArrayList()
                for (exam in examList!!) {
                    if (exam.id == doubt.examId) {
                        list.add(exam)
                    }
                }
                text = list[0].getExamName()
            } catch (e: Exception) {
                AppLogger.log("Error $e")
            }
        }
        binding.username.text = doubt.userName
        binding.time.setText(TimeUtils.formatDateTime(doubt.datetime))
        binding.doubtText.text = doubt.doubt
        // The exam label is hidden when the cached list is null or empty or when no exam matched.
        if (AppUtils.isListEmpty(examList) || text == null) {
            binding.examName.visibility = View.GONE
        } else {
            binding.examName.text = text.toString()
            binding.examName.visibility = View.VISIBLE
        }
        if (AppUtils.isTextEmpty(doubt.image)) {
            binding.imageCard.visibility = View.GONE
        } else {
            // Glide is tied to the root view, so the load follows that view's lifecycle.
            Glide.with(binding.root)
                .load(doubt.image)
                .into(binding.doubtImage)
            binding.imageCard.visibility = View.VISIBLE
        }
        // Listener indexes: DoubtClickListener 0 for the doubt image, 1 for the post button and 2
        // for the clear-audio icon; AudioClickListener 0 for the audio icon and 1 for the upload
        // icon.
        binding.doubtImage.setOnClickListener(DoubtClickListener(this, 0))
        if (AppUtils.isTextEmpty(doubt.audio)) {
            binding.audio.visibility = View.GONE
        } else {
            binding.audio.visibility = View.VISIBLE
            // The audio icon gets a listener only when the doubt has audio, so a hidden icon stays
            // inert.
            binding.audio.setOnClickListener(AudioClickListener(this, 0))
        }
        binding.postReply.setOnClickListener(DoubtClickListener(this, 1))
        binding.uploadImage.setOnClickListener(AudioClickListener(this, 1))
        binding.clearAudio.setOnClickListener(DoubtClickListener(this, 2))
    }

    override fun showTeachers(teachers: List<TeacherModel>?) {
        TODO("Not yet implemented")
    }

    override fun showExams(exams: List<DoubtExamDataModel>?) {
        TODO("Not yet implemented")
    }

    override fun showDoubts(doubts: List<DoubtListDataModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * A fresh adapter and layout manager are created on every call, so each reload replaces the
     * whole list rather than updating it in place.
     */
    override fun showComments(comments: List<DoubtCommentDataModel>?) {
        if (!AppUtils.isListEmpty(comments)) {
            binding.commentsRecycler.visibility = View.VISIBLE
            commentAdapter = DoubtCommentAdapter(comments!! as MutableList<DoubtCommentDataModel>, this)
            val context = requireContext()
            binding.commentsRecycler.layoutManager = LinearLayoutManager(context)
            binding.commentsRecycler.adapter = commentAdapter
        } else {
            // A null or empty result hides the recycler entirely instead of showing an empty list.
            binding.commentsRecycler.visibility = View.GONE
        }
    }

    override fun deleteComment(commentId: String) {
        viewModel.removeDoubtComment(this, commentId)
    }

    /**
     * Empties the reply text and image preview, then reloads the thread from the view model.
     */
    override fun refreshDoubts() {
        binding.comment.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        viewModel.getDoubtComments(this, doubt.id)
    }

    /**
     * Keeps audioUrl in a field so it survives an image upload: onAudioRecorded later calls back
     * here with this stored value.
     */
    override fun submitDoubt(imageUrl: String, audioUrl: String) {
        this.audioUrl = audioUrl
        // With a cropped image pending, the call uploads it as a .jpg and posts nothing. Otherwise
        // the comment is built from the typed text, the current user's id and name, and both URLs.
        if (imageUri != null) {
            imageHelperViewModel.uploadByApi(this, ".jpg", imageUri!!, null)
        } else {
            viewModel.addNewDoubtComment(
                this,
                AddDoubtCommentModel(
                    doubt.id,
                    binding.comment.text.toString(),
                    UserRepository.getInstance().getUserId(),
                    UserRepository.getInstance().getName(),
                    imageUrl,
                    audioUrl
                )
            )
            // The audio row is hidden and cameraUri cleared only on the direct-post path, not when
            // an upload starts.
            binding.audioLayout.visibility = View.GONE
            cameraUri = null
        }
    }

    /**
     * A failed delete shows nothing and leaves the current list untouched.
     */
    override fun onDoubtDeleted(success: Boolean) {
        if (success) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtComments(this, doubt.id)
        }
    }

    override fun onActivityResult(req: Int, code: Int, data: Intent?) {
        super.onActivityResult(req, code, data)
        // Only request code 203 is handled. A result code of -1 makes the cropped URI the pending
        // attachment and previews it, and 204 only checks the result for null.
        if (req == 203) {
            val result = CropImage.getActivityResult(data)
            if (code == -1) {
                imageUri = result.uri
                binding.uploadedImage.visibility = View.VISIBLE
                binding.uploadedImage.setImageURI(imageUri)
            } else if (code == 204) {
                Objects.requireNonNull(result)
            }
        }
    }

    override fun playRecordVideo(video: AllRecordModel?) {
        viewModel.setSelectedRecordVideo(video)
        // The selected recording travels through the view model, and the intent carries no extras.
        startActivity(Intent(activity, StreamingActivity::class.java))
    }
    /**
     * Lives in the companion, so one value is shared across all instances.
     */
    companion object { @JvmField var defaultIndex = 0 }
}
