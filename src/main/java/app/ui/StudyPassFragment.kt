/*
 * Shows a study pass screen with an image slider above a list of stack items that arrives in
 * pages. onCreateView builds the binding by hand. onViewCreated then attaches the list adapter,
 * asks the shared dataRepository for sliders and a stack page, and shows any cached stack list at
 * once. Results come back through showSliders and onStackListLoaded, and the isLoading, isLastPage
 * and stackPage fields carry the paging state between those callbacks and the scroll listener. The
 * scroll listener added in onViewCreated is removed in onDestroyView.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CardSliderAdapter
import app.adapter.SliderAdapter
import app.adapter.StudyPassAdapter
import app.common.BookmarkBinding
import app.binding.FragmentStudyPassBinding as ContentItemBinding
import listener.CategoryListener
import listener.SliderDataListener
import app.listener.StackListListener
import app.ui2.AppConfig
import app.util.AppUtils
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.kiran.guruji.R
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class StudyPassFragment : BaseFragment(), SliderDataListener, StackListListener, CategoryListener {
    lateinit var binding: ContentItemBinding
    lateinit var studyPassTeachersAdapter: StudyPassAdapter
    /**
     * Read once when the fragment is built; it picks the card slider or the auto-cycling slider in
     * both slider methods.
     */
    val isCardSlider: Boolean = AppConfig.isCardTypeSlider()
    /**
     * onStackListLoaded clears isLoading when a page arrives while the list already has items, and
     * it sets isLastPage when a page comes back empty.
     */
    var isLoading = false
    var isLastPage = false
    val sliderScrollSeconds: Int = AppConfig.sliderDelay()
    /**
     * This is the page index passed to getStackList. At 0, a non-empty page replaces the whole
     * list instead of being appended.
     */
    var stackPage = 0
    private var scrollListener: PaginationScrollListener? = null

    companion object {
        const val DEFAULT_STACK_MODE = 0
    }

    override fun setupSlider() {
        val sliders = dataRepository.getSliderData()
        // Visibility is set before the empty check, so with no slider data the chosen container
        // still shows, just without an adapter.
        binding.mainLayout.visibility = if (isCardSlider) View.GONE else View.VISIBLE
        binding.contentContainer.root.visibility = if (isCardSlider) View.VISIBLE else View.GONE

        if (!AppUtils.isListEmpty(sliders)) {
            if (isCardSlider) {
                val adapter = CardSliderAdapter(sliders!!)
                binding.contentContainer.cardSliderViewPager.setAdapter(adapter)
            } else {
                val adapter = SliderAdapter(activity, sliders, false)
                binding.mainLayout.setSliderAdapter(adapter)
                binding.mainLayout.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.mainLayout.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.mainLayout.setAutoCycleDirection(2)
                binding.mainLayout.setIndicatorSelectedColor(Color.WHITE)
                binding.mainLayout.setIndicatorUnselectedColor(Color.GRAY)
                binding.mainLayout.setScrollTimeInSec(sliderScrollSeconds)
                binding.mainLayout.startAutoCycle()
            }
        }
    }

    /**
     * Worked cases: an empty page with an empty adapter hides the list and returns. An empty page
     * with 5 items shown removes the last item and sets isLastPage. A page of 4 with 3 shown
     * removes the last of the 3, then clears the rest when stackPage is 0, and finally hands the
     * new items to updateList.
     */
    override fun onStackListLoaded(stackList: ArrayList<StudyPassDataModel>) {
        // This is the same object as stackList, not a copy, so the removal below also changes the
        // caller's list.
        var dataList = stackList
        if (AppUtils.isListEmpty(dataList)) {
            if (studyPassTeachersAdapter.getItemCount() == 0) {
                binding.viewText.visibility = View.GONE
                return
            }
        }

        if (studyPassTeachersAdapter.getItemCount() != 0) {
            isLoading = false
            // After removeAt the count has already dropped, so getItemCount() names the removed
            // position: with 5 items, index 4 goes and 4 is reported.
            studyPassTeachersAdapter.items.removeAt(studyPassTeachersAdapter.getItemCount() - 1)
            studyPassTeachersAdapter.notifyItemRemoved(studyPassTeachersAdapter.getItemCount())
        }
        if (!AppUtils.isListEmpty(dataList)) {
            binding.viewText.visibility = View.VISIBLE
            if (stackPage == 0) {
                // The size is read before clear so the range notification covers every row that
                // was shown.
                val size = studyPassTeachersAdapter.getItemCount()
                studyPassTeachersAdapter.items.clear()
                studyPassTeachersAdapter.notifyItemRangeRemoved(0, size)
            }
            // One trailing slash is dropped so the base URL can equal an API URL stored without
            // it.
            val baseUrl = AppUtils.getBaseUrl().removeSuffix("/")
            // Leaves out the entry that points at this app's own domain
            for (dataModel in dataList) {
                // Only the first entry with a matching URL and a non-empty picture is dropped. The
                // break ends the for-each right after the removal, so the list's iterator is not
                // advanced again after the change, which on an ArrayList would throw
                // ConcurrentModificationException.
                if (dataModel.getApiUrl() == baseUrl && dataModel.getPicture().length > 0) {
                    dataList.remove(dataModel)
                    break
                }
            }
            studyPassTeachersAdapter.updateList(dataList)
            return
        }
        // This is reached only for an empty page when the adapter already had items, so an empty
        // reply after earlier pages ends paging.
        isLastPage = true
    }

    override fun showSliders(sliders: List<SliderModel>?) {
        // Unlike setupSlider, this toggles lockIcon rather than mainLayout, takes the list as an
        // argument, and passes true to SliderAdapter.
        binding.lockIcon.visibility = if (isCardSlider) View.GONE else View.VISIBLE
        binding.contentContainer.root.visibility = if (isCardSlider) View.VISIBLE else View.GONE
        if (!AppUtils.isListEmpty(sliders)) {
            if (isCardSlider) {
                val adapter = CardSliderAdapter((sliders)!!)
                binding.contentContainer.cardSliderViewPager.setAdapter(adapter)
            } else {
                val adapter = SliderAdapter(activity, sliders, true)
                binding.mainLayout.setSliderAdapter(adapter)
                binding.mainLayout.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.mainLayout.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.mainLayout.setAutoCycleDirection(2)
                binding.mainLayout.setIndicatorSelectedColor(Color.WHITE)
                binding.mainLayout.setIndicatorUnselectedColor(Color.GRAY)
                // Like setupSlider, this uses the configured delay as the scroll time.
                binding.mainLayout.setScrollTimeInSec(sliderScrollSeconds)
                binding.mainLayout.startAutoCycle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be that type.
        val view = inflater.inflate(R.layout.fragment_study_pass, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.card_slider_layout
        // Each lookup runs only if the previous one succeeded, and missingId is advanced first, so
        // on failure it names the first view not found.
        val cardSliderLayout = ViewBindings.findChildViewById<View>(view, R.id.card_slider_layout)
        if (cardSliderLayout != null) {
            val cardSliderBinding = BookmarkBinding.bind(cardSliderLayout)
            missingId = R.id.language_holder
            val languageHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.language_holder)
            if (languageHolder != null) {
                missingId = R.id.nested_scroll
                val nestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll)
                if (nestedScroll != null) {
                    missingId = R.id.normal_slider
                    val normalSlider = ViewBindings.findChildViewById<FrameLayout>(view, R.id.normal_slider)
                    if (normalSlider != null) {
                        missingId = R.id.slider
                        val slider = ViewBindings.findChildViewById<SliderView>(view, R.id.slider)
                        if (slider != null) {
                            missingId = R.id.stacked_recycler
                            val stackedRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.stacked_recycler)
                            if (stackedRecycler != null) {
                                missingId = R.id.usernamemain
                                val userNameMain = ViewBindings.findChildViewById<TextView>(view, R.id.usernamemain)
                                if (userNameMain != null) {
                                    missingId = R.id.usernamemain1
                                    val userNameMain1 = ViewBindings.findChildViewById<TextView>(view, R.id.usernamemain1)
                                    if (userNameMain1 != null) {
                                        // Reached only when every lookup succeeded, and the
                                        // binding field is set here, before onViewCreated uses it.
                                        binding = ContentItemBinding(
                                            view as LinearLayout,
                                            cardSliderBinding,
                                            languageHolder,
                                            nestedScroll,
                                            normalSlider,
                                            slider,
                                            stackedRecycler,
                                            userNameMain,
                                            userNameMain1
                                        )
                                        return binding.getRoot()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be assigned before any data call, because onStackListLoaded reads its
        // item count and the lateinit field would throw if unset.
        binding.viewText.setLayoutManager(LinearLayoutManager(requireContext()))
        studyPassTeachersAdapter = StudyPassAdapter((requireActivity() as MainActivity), false)
        binding.viewText.setAdapter(studyPassTeachersAdapter)
        // The cached list is shown before getStackList is called, so the list is filled before
        // that page's result arrives.
        dataRepository.fetchStudyPassSlider(this, false)
        if (!AppUtils.isListEmpty(dataRepository.getCachedStackList())) {
            // The cast means the repository must return an ArrayList here.
            onStackListLoaded(dataRepository.getCachedStackList() as ArrayList<StudyPassDataModel>)
        }

        dataRepository.getStackList(this, stackPage)

        // The listener is kept in a field so onDestroyView can remove it and drop the reference.
        scrollListener = PaginationScrollListener(this, 3)
        binding.freeContentIcon.getViewTreeObserver().addOnScrollChangedListener(scrollListener)
    }

    override fun onDestroyView() {
        // The view has already left the window here, so the listener comes off the window's observer.
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onStackCategoriesLoaded(categories: List<CourseCategoryItem>) {
    }
}
