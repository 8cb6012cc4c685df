/*
 * Drives a live poll panel for a class session from data pushed by FirebaseViewModel, in a
 * portrait layout and an optional landscape layout. Construction requests the live poll. Each
 * onPollUpdated call applies the poll_config settings and the active poll's timer, and a change in
 * the poll's created_at loads the user's saved choices, whose callback builds the option lists.
 * Votes go out through onVoteCast, while a main-thread Handler loop re-fetches vote counts into
 * onVotesUpdated for public polls. selectedOptions is shared by all these paths and uses -1 or -2
 * at index 0 as voting markers rather than option indexes, and detachListener stops the listener,
 * the refresh loop and the countdown.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DispatchRunnable
import app.adapter.PollLeaderboardAdapter
import app.adapter.PollOptionAdapter
import app.binding.ChatRoomsBinding
import app.binding.PlayerSettingsBinding
import app.callback.PollCallback
import app.binding.ChapterListBinding
import app.util.AppUtils
import com.tornevo.core.model.LivePollOptionModel
import com.tornevo.core.model.PollLeaderboardModel
import com.tornevo.core.viewmodel.FirebaseViewModel
import com.kiran.guruji.R
import timber.log.Timber

/**
 * binding is the portrait panel and landscapeBinding the optional landscape one; every poll change
 * is mirrored onto both, and dialogBinding is the content of the leaderboard dialog.
 */
class LivePollController(
    private val activity: Activity,
    @JvmField val key: String,
    @JvmField val firebaseViewModel: FirebaseViewModel,
    @JvmField val binding: ChapterListBinding,
    @JvmField val landscapeBinding: ChapterListBinding?,
    private val dialogBinding: ChatRoomsBinding,
    @JvmField val portraitLeaderboard: TextView,
    private val leaderboardIcon: ImageView?
) : PollCallback {

    /**
     * Set from the active poll's type in onSavedOptionsLoaded; it picks which adapter pair (single
     * or multiple) every later call reads, so it must not change without setupRecyclerViews
     * running again.
     */
    private var multipleChoice = false
    private var hasActivePoll = false
    private var leaderboardEnabled = false
    /**
     * Latest pushed poll map, assigned in onPollUpdated and read by onSavedOptionsLoaded, which
     * therefore relies on onPollUpdated having run first.
     */
    private lateinit var parentModel: HashMap<String, Any>
    private var pollCount: Long = 0

    private lateinit var singleOptionPollAdapter: PollOptionAdapter
    private lateinit var landscapeSingleOptionPollAdapter: PollOptionAdapter
    private lateinit var multipleOptionsPollAdapter: PollOptionAdapter
    private lateinit var landscapeMultipleOptionsPollAdapter: PollOptionAdapter
    /**
     * Copied from the poll's answer list; handed to every option model and sent along with each
     * vote.
     */
    private var answerList: ArrayList<Any>? = null
    private var pollHandler: Handler? = null
    private var pollRunnable: Runnable? = null
    private var countDownTimer: TimerCountdown? = null
    private var landscapeVisible: Boolean = false
    /**
     * elapsedTime, mainPollDuration and remainingTime are in milliseconds; mainPollDuration
     * remembers the last poll_duration so that a larger new value can be read as an extension.
     */
    @JvmField var elapsedTime: Long = 0
    @JvmField var mainPollDuration: Long = 0
    @JvmField var remainingTime: Long = 0
    /**
     * created_at of the poll whose UI was last built; a different value in a pushed update means a
     * new poll.
     */
    private var pollCreatedAt: Long = 0
    var totalVotes: Long = 0
    /**
     * Milliseconds between vote-count fetches; a pushed value of 0 falls back to 5000 in
     * startPollRefresh.
     */
    var updateVoteDuration: Long = 5000

    var optionVotes: ArrayList<Long> = ArrayList()
    var privatePoll: Boolean = true
    private val pollDialog: Dialog = Dialog(activity, R.style.TransparentDialog)
    /**
     * Option indexes chosen by the user, or a single marker: -1 when voting is open with no
     * choice, -2 when voting is disabled.
     */
    var selectedOptions: ArrayList<Long> = arrayListOf()
    private var pollType: String = "single_correct"

    /**
     * The dialog and adapters are prepared before getLiveClassPoll is requested, so a callback
     * arriving for that request finds them in place.
     */
    init {
        pollDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pollDialog.setContentView(dialogBinding.root)
        pollDialog.setCanceledOnTouchOutside(true)
        portraitLeaderboard.setOnClickListener { firebaseViewModel.getPollLeaderboard(this, key) }
        leaderboardIcon?.setOnClickListener { firebaseViewModel.getPollLeaderboard(this, key) }
        setupRecyclerViews()
        firebaseViewModel.getLiveClassPoll(this, key)
    }

    /**
     * Recreates the adapters for the current multipleChoice value. init runs it while
     * multipleChoice is still false, so only the single-option adapters exist until a
     * non-single_correct poll is built. Landscape starts as a four-column grid until
     * onSavedOptionsLoaded resizes it to the option count.
     */
    private fun setupRecyclerViews() {
        binding.leftView.layoutManager = LinearLayoutManager(activity)
        if (multipleChoice) {
            multipleOptionsPollAdapter = PollOptionAdapter(this, false, false)
            binding.leftView.adapter = multipleOptionsPollAdapter
        } else {
            singleOptionPollAdapter = PollOptionAdapter(this, true, false)
            binding.leftView.adapter = singleOptionPollAdapter
        }
        landscapeBinding?.let {
            it.leftView.layoutManager = GridLayoutManager(activity, 4)
            if (multipleChoice) {
                landscapeMultipleOptionsPollAdapter = PollOptionAdapter(this, false, true)
                it.leftView.adapter = landscapeMultipleOptionsPollAdapter
            } else {
                landscapeSingleOptionPollAdapter = PollOptionAdapter(this, true, true)
                it.leftView.adapter = landscapeSingleOptionPollAdapter
            }
        }
    }

    /**
     * timerChanged gates the countdown logic, so updates that only change settings leave a running
     * timer alone.
     */
    override fun onPollUpdated(pollData: HashMap<String, Any>?, timerChanged: Boolean) {
        pollData?.let {
            parentModel = pollData
            val activePollData = parentModel["active_poll_data"] as HashMap<String, Any>?

            val pollConfig = parentModel["poll_config"] as HashMap<String, Any>?

            pollConfig?.let {
                it["count_poll"]?.let { count ->
                    pollCount = count.toString().toLong()
                }

                // Without this key both leaderboard entry points are hidden. The landscape icon is
                // shown only while the landscape panel is visible, and an open leaderboard dialog
                // closes when the flag turns off.
                it["enable_leaderboard"]?.let { isVisible ->
                    leaderboardEnabled = isVisible as Boolean
                    portraitLeaderboard.visibility = if (leaderboardEnabled) VISIBLE else GONE

                    if (landscapeVisible) {
                        leaderboardIcon?.visibility = if (leaderboardEnabled) VISIBLE else GONE
                    }

                    if (!leaderboardEnabled && pollDialog.isShowing) {
                        pollDialog.dismiss()
                    }
                } ?: run {
                    portraitLeaderboard.visibility = GONE
                    leaderboardIcon?.visibility = GONE
                }

                // start_polling only replaces a marker, never a real vote: "1" (case-insensitive)
                // sets -1, anything else sets -2 and shows a toast, and both adapters receive the
                // new state.
                if (!AppUtils.isListEmpty(selectedOptions)) {
                    it["start_polling"]?.let { startPolling ->
                        // -1 marks voting as open, -2 as disabled
                        if (selectedOptions[0] == -1L || selectedOptions[0] == -2L) {
                            if (startPolling.toString().equals("1", true)) {
                                selectedOptions.clear()
                                selectedOptions.add(0, -1)
                            } else {
                                Toast.makeText(activity, "Poll Voting is disabled", Toast.LENGTH_SHORT).show()
                                selectedOptions.clear()
                                selectedOptions.add(0, -2)
                            }

                            if (multipleChoice) {
                                multipleOptionsPollAdapter.updateSelected(selectedOptions)
                                landscapeMultipleOptionsPollAdapter.updateSelected(selectedOptions)
                            } else {
                                singleOptionPollAdapter.updateSelected(selectedOptions)
                                landscapeSingleOptionPollAdapter.updateSelected(selectedOptions)
                            }
                        }
                    }
                }

                // A private poll hides results and stops the refresh loop. A public one starts
                // refreshing only once the user holds a real vote, so counts are not fetched while
                // the marker shows voting open or disabled.
                it["enable_private_poll"]?.let { private ->
                    privatePoll = private as Boolean
                    if (privatePoll) {
                        if (multipleChoice) {
                            multipleOptionsPollAdapter.hideShowResult()
                            landscapeMultipleOptionsPollAdapter.hideShowResult()
                        } else {
                            singleOptionPollAdapter.hideShowResult()
                            landscapeSingleOptionPollAdapter.hideShowResult()
                        }
                        stopPolling()
                    } else {
                        if (!AppUtils.isListEmpty(selectedOptions)) {
                            if (selectedOptions[0] != -1L && selectedOptions[0] != -2L) {
                                startPollRefresh()
                            } else {
                                stopPolling()
                            }
                        }
                    }
                }

                it["update_vote_duration"]?.let { time ->
                    updateVoteDuration = time as Long
                }
            }

            activePollData?.let {
                hasActivePoll = true
                // On the first poll mainPollDuration is 0, so extendedTime is 0 and the remaining
                // time is computed from created_at. Only a later, larger poll_duration counts as
                // an extension; a shorter one also goes to the recompute branch.
                if (timerChanged) {
                    val createdAt = activePollData["created_at"] as Long?
                    val pollDuration = (activePollData["poll_duration"] as Long?)!!
                    val extendedTime = if (mainPollDuration != 0L) pollDuration - mainPollDuration else 0
                    mainPollDuration = pollDuration

                    Timber.d("Poll Created At - %s | Poll Duration - %s | Extended Time - %s | Main Poll Duration - %s", createdAt, pollDuration, extendedTime, mainPollDuration)
                    if (extendedTime > 0) {
                        // With remainingTime 40000 and elapsedTime 15000, timeLeft is 25000; a
                        // poll_duration raised from 60000 to 90000 gives extendedTime 30000 and
                        // remainingTime 40000 - 25000 + 30000 = 45000, which always equals
                        // elapsedTime + extendedTime.
                        val timeLeft = remainingTime - elapsedTime
                        remainingTime = remainingTime - timeLeft + extendedTime
                        Timber.d("Extending Timer - %s | Remaining - %s | Elapsed - %s", remainingTime, elapsedTime, timeLeft)
                        countDownTimer?.cancel()
                        countDownTimer = TimerCountdown(this, remainingTime)
                        countDownTimer?.start()
                    } else {
                        if (pollDuration > 0) {
                            // Example: created_at 1000, poll_duration 60000, current time 21000
                            // and elapsedTime 0 give 40000 ms. The cap below stops a device clock
                            // that runs behind created_at from yielding more than the full
                            // duration, and no timer starts when the result is 0 or less.
                            remainingTime = createdAt!! + pollDuration - System.currentTimeMillis() - elapsedTime
                            Timber.d("Calculated Timer - %s | Remaining - %s", remainingTime, elapsedTime)

                            if (remainingTime > pollDuration) remainingTime = pollDuration

                            if (remainingTime > 0) {
                                countDownTimer?.cancel()
                                countDownTimer = TimerCountdown(this, remainingTime)
                                countDownTimer?.start()
                            }
                        } else {
                            // A zero or negative duration clears the timer state and hides the
                            // right view in both layouts.
                            elapsedTime = 0
                            mainPollDuration = 0
                            remainingTime = 0
                            binding.rightView.visibility = INVISIBLE
                            landscapeBinding?.rightView?.visibility = INVISIBLE
                        }
                    }
                }

                // created_at must be present here or the cast throws. A value that differs from
                // the last built poll fetches the saved options, whose callback rebuilds the UI
                // and records the new created_at.
                if (pollCreatedAt != activePollData["created_at"] as Long) {
                    firebaseViewModel.getSavedPollOptions(this, key)
                }
            } ?: run {
                // With no active poll, all vote and timer state resets and both panels hide, so
                // the next poll starts from an empty selection.
                hasActivePoll = false
                selectedOptions = arrayListOf()
                countDownTimer?.cancel()
                elapsedTime = 0
                mainPollDuration = 0
                remainingTime = 0
                optionVotes = arrayListOf()
                totalVotes = 0

                stopPolling()
                landscapeBinding?.root?.visibility = GONE
                binding.root.visibility = GONE
            }
        }
    }

    /**
     * Clearing both references lets the null check in startPollRefresh start a new loop later.
     */
    private fun stopPolling() {
        pollHandler?.let { ph ->
            pollRunnable?.let { pd ->
                ph.removeCallbacks(pd)
                ph.removeCallbacksAndMessages(null)
            }
        }
        pollHandler = null
        pollRunnable = null
    }

    /**
     * Restored choices replace selectedOptions and start refreshing if the poll is public; the
     * rebuild below runs even when there are none.
     */
    override fun onSavedOptionsLoaded(options: List<Long>) {
        if (!AppUtils.isListEmpty(options)) {
            selectedOptions = options.toMutableList() as ArrayList<Long>
            startPollRefresh()
        }

        try {
            (parentModel["active_poll_data"] as HashMap<String, Any>?)?.let { pollData ->
                Timber.d("Creating New Poll UI")

                pollCreatedAt = pollData["created_at"] as Long

                // The type must be read before setupRecyclerViews so that the adapter pair
                // matching multipleChoice exists when submitList is called.
                pollData["type"]?.let {
                    pollType = pollData["type"].toString()
                    multipleChoice = pollData["type"] != "single_correct"
                }

                setupRecyclerViews()

                binding.root.visibility = VISIBLE
                if (landscapeVisible) landscapeBinding?.root?.visibility = VISIBLE

                // With no saved choice the list gets the -1 marker, which the start_polling
                // handling in onPollUpdated can then toggle.
                if (AppUtils.isListEmpty(selectedOptions)) {
                    selectedOptions.add(-1)
                }

                // An arrow rotated 180 with the list visible is the expanded state that
                // togglePollOptions expects.
                binding.extraView.rotation = 180F
                binding.leftView.visibility = VISIBLE
                landscapeBinding?.extraView?.rotation = 180F
                landscapeBinding?.leftView?.visibility = VISIBLE

                pollData["question"]?.let {
                    binding.middleView.text = pollData["question"].toString()

                    landscapeBinding?.middleView?.text = pollData["question"].toString()
                }

                if (pollData["options"] != null) {
                    val answer = pollData["answer"] as List<Any>?
                    answerList = answer?.toMutableList() as ArrayList<Any>?
                    val optionList = pollData["options"] as List<Any>
                    val dataList = ArrayList<LivePollOptionModel>()
                    for (i in optionList.indices) {
                        dataList.add(LivePollOptionModel(optionList[i], answerList))
                    }

                    if (!AppUtils.isListEmpty(dataList)) {
                        if (multipleChoice) {
                            multipleOptionsPollAdapter.submitList(dataList, selectedOptions)
                        } else {
                            singleOptionPollAdapter.submitList(dataList, selectedOptions)
                        }

                        landscapeBinding?.let { l ->
                            l.leftView.layoutManager = GridLayoutManager(activity, dataList.size)
                            if (multipleChoice) {
                                landscapeMultipleOptionsPollAdapter.submitList(dataList, selectedOptions)
                            } else {
                                landscapeSingleOptionPollAdapter.submitList(dataList, selectedOptions)
                            }
                        }
                    }
                }

                binding.extraView.setOnClickListener { togglePollOptions(binding.leftView, binding.extraView) }
                binding.middleView.setOnClickListener { togglePollOptions(binding.leftView, binding.extraView) }
                landscapeBinding?.extraView?.setOnClickListener {
                    togglePollOptions(landscapeBinding.leftView, landscapeBinding.extraView)
                }
                landscapeBinding?.middleView?.setOnClickListener {
                    togglePollOptions(landscapeBinding.leftView, landscapeBinding.extraView)
                }
            }
        } catch (e: Exception) {
            // Any cast or parse failure while building is only logged, so the panel may be left
            // partly built.
            Timber.d("Creating Poll - ${e.stackTrace}")
        }
    }

    // Collapses or expands the option list and turns the arrow to match
    private fun togglePollOptions(optionsView: RecyclerView, arrowView: ImageView) {
        if (optionsView.visibility == VISIBLE) {
            optionsView.visibility = GONE
            arrowView.rotation = 0F
        } else {
            optionsView.visibility = VISIBLE
            arrowView.rotation = 180F
        }
    }

    /**
     * Only the option just tapped is sent to updateVotes, even in multiple choice where
     * selectedOptions accumulates every tap; a leading -1 marker is dropped before appending.
     * Multiple-choice adapters receive copies of the list, while single-choice writes index 0 of
     * each adapter's own list.
     */
    override fun onVoteCast(optionIndex: String, optionText: String) {
        val hashMap: ArrayList<Long> = arrayListOf()
        val selectedOptionList: ArrayList<String> = arrayListOf()

        if (multipleChoice) {
            if (selectedOptions.isNotEmpty() && selectedOptions[0] == -1L) selectedOptions.clear()
            selectedOptions.add(optionIndex.toLong())
            hashMap.add(optionIndex.toLong())
            selectedOptionList.add(optionText)

            multipleOptionsPollAdapter.selectedOptions = ArrayList(selectedOptions)
            multipleOptionsPollAdapter.notifyDataSetChanged()
            landscapeMultipleOptionsPollAdapter.selectedOptions = ArrayList(selectedOptions)
            landscapeMultipleOptionsPollAdapter.notifyDataSetChanged()
        } else {
            selectedOptions.clear()
            selectedOptions.add(0, optionIndex.toLong())
            hashMap.add(0, optionIndex.toLong())
            selectedOptionList.add(0, optionText)

            singleOptionPollAdapter.selectedOptions[0] = optionIndex.toLong()
            singleOptionPollAdapter.notifyDataSetChanged()
            landscapeSingleOptionPollAdapter.selectedOptions[0] = optionIndex.toLong()
            landscapeSingleOptionPollAdapter.notifyDataSetChanged()
        }

        firebaseViewModel.updateVotes(key, hashMap, selectedOptionList, answerList, pollType, pollCreatedAt)
        startPollRefresh()

        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 16), 2000)
    }

    /**
     * Runs only for public polls and only when no loop exists, so repeated votes never stack
     * loops. The first fetch happens at once, and the runnable then reposts itself every
     * updateVoteDuration ms, or 5000 when that is 0, until stopPolling removes it.
     */
    private fun startPollRefresh() {
        if (!privatePoll && pollHandler == null && pollRunnable == null) {
            pollHandler = Handler(Looper.getMainLooper())
            pollRunnable = object : Runnable {
                override fun run() {
                    firebaseViewModel.getPollVotes(this@LivePollController, key)
                    pollHandler!!.postDelayed(this, if (updateVoteDuration == 0.toLong()) 5000 else updateVoteDuration)
                }
            }
            pollRunnable?.run()
        }
    }

    /**
     * Example: totalOptions 3 with option_0 = 2, option_1 = 5 and option_2 = 0 gives totalVotes 7
     * and optionVotes [2, 5, 0]. A missing key becomes the string "null", whose parse throws; the
     * catch logs it and the adapters are not updated.
     */
    override fun onVotesUpdated(models: HashMap<String, Any>?) {
        models?.let {
            try {
                totalVotes = 0
                optionVotes = arrayListOf()
                val totalOptions = models["totalOptions"].toString().toInt()

                for (options in 0..< totalOptions) {
                    totalVotes += models["option_$options"].toString().toLong()
                    optionVotes.add(models["option_$options"].toString().toLong())
                }

                if (multipleChoice) {
                    multipleOptionsPollAdapter.updateTotalVotes(totalVotes, optionVotes)
                    landscapeMultipleOptionsPollAdapter.updateTotalVotes(totalVotes, optionVotes)
                } else {
                    singleOptionPollAdapter.updateTotalVotes(totalVotes, optionVotes)
                    landscapeSingleOptionPollAdapter.updateTotalVotes(totalVotes, optionVotes)
                }
            } catch (e: Exception) {
                Timber.d("Votes Map - ${e.stackTrace}")
            }
        }
    }

    /**
     * Skipped if the activity is finishing. The dialog takes 70% of the screen width in landscape
     * and 90% in portrait, for example 756 or 972 px on a 1080 px screen.
     */
    override fun onLeaderboardLoaded(leaderBoardList: MutableList<PollLeaderboardModel?>) {
        Timber.d(leaderBoardList.toString())
        if (!activity.isFinishing) {
            if (landscapeVisible) {
                pollDialog.window!!.setLayout((activity.resources.displayMetrics.widthPixels * 0.7).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            } else {
                pollDialog.window!!.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
            pollDialog.show()

            // Pad the leaderboard with empty slots up to ten entries
            if (leaderBoardList.size != 10) {
                // The null slots fill the two-column grid to five rows; a list already longer than
                // ten gets no padding because the range is empty.
                for (i in leaderBoardList.size..<10) {
                    leaderBoardList.add(null)
                }
            }

            val leaderboardAdapter = PollLeaderboardAdapter(leaderBoardList)
            dialogBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
            dialogBinding.recyclerView.adapter = leaderboardAdapter
        }
    }

    /**
     * Called when the landscape layout shows. The panel appears only during an active poll and the
     * icon only when the leaderboard is enabled, matching the rules in onPollUpdated.
     */
    fun showLandscapePoll() {
        landscapeVisible = true
        landscapeBinding?.root?.visibility = if (hasActivePoll) VISIBLE else GONE
        leaderboardIcon?.visibility = if (leaderboardEnabled) VISIBLE else GONE
    }

    fun hideLandscapePoll() {
        landscapeVisible = false
        landscapeBinding?.root?.visibility = GONE
        leaderboardIcon?.visibility = GONE
    }

    /**
     * Call this when the screen closes; without it, pushed updates, the refresh loop and the
     * countdown keep running against views that are gone.
     */
    fun detachListener() {
        firebaseViewModel.removePollListener(key)
        stopPolling()
        countDownTimer?.cancel()
    }
}
