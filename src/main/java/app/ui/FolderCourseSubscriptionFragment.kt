/*
 * Lists the user's subscription courses, fetched through CourseViewModel, and routes taps on them
 * either to folder-course screens or into a purchase flow. On view creation it picks one of two
 * list adapters from a config flag and shows progress until showCourses or showNoNetwork reports
 * back. A purchase goes through an optional Aadhaar check, then a broker purchase, a pricing-plan
 * sheet or showPricePlanDialog directly. showPricePlanDialog saves the plan id, resets add-on
 * state and may show a study-material or up-sell sheet before startPaymentFlow hands a
 * DialogPaymentModel to PlayBillingHelper. upSellSelectedItems and studyMaterialCompulsory are
 * shared by those sheets and the payment model, so they are reset at the start of each purchase.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ActionClickListener2
import app.adapter.CourseAdapter2
import app.adapter.CourseUpSellAdapter
import app.adapter.NewCourseAdapter
import app.adapter.PricingPlansAdapter
import app.binding.FragmentFolderCoursesBinding
import app.binding.PaymentsBinding
import app.binding.UpSellDialogBinding as PlayerSettingsBinding
import app.binding.StudyMaterialDialogBinding
import app.layout.EmptyStateBinding as NoDataLayoutBinding
import app.listener.AllCoursesView
import app.listener.CourseActionListener
import app.listener.CourseView
import androidx.core.content.res.ResourcesCompat
import app.util.AppUtils
import app.ui2.PlayBillingHelper
import androidx.viewbinding.ViewBindings
import app.common.BookmarkBinding

import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kiran.guruji.R

class FolderCourseSubscriptionFragment : BaseFragment(), AllCoursesView, CourseAdapter2.CourseClickListener,
    NewCourseAdapter.NewCourseClickListener, CourseView, PricingPlansAdapter.PlanSelectionListener,
    CourseUpSellAdapter.UpSellListener, CourseActionListener {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads binding.courses.
     */
    lateinit var binding : FragmentFolderCoursesBinding
    /**
     * Both view models are scoped to this fragment. Before each screen launch, the chosen course
     * is stored on folderCourseViewModel.selectedCourse and the Intent carries no extras.
     */
    lateinit var courseViewModel : CourseViewModel
    lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * Only one of the two adapters is initialized, depending on isNewUi. Reading the other one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var courseAdapter: CourseAdapter2
    lateinit var newUICourseAdapter : NewCourseAdapter
    /**
     * Set only in startPaymentFlow, so onDiscountApplied needs a payment flow to have started
     * first.
     */
    lateinit var paymentsBinding: PaymentsBinding
    private lateinit var playBillingHelper : PlayBillingHelper

    /**
     * A new sheet is built on every showPricingPlansDialog call. onPricingPlanSelected dismisses
     * it, so it relies on a sheet having been shown.
     */
    lateinit var pricingPlansDialog : BottomSheetDialog
    lateinit var upSellDialog : BottomSheetDialog
    /**
     * Set only on the up-sell branch of showPricePlanDialog. onCartToggled writes the running
     * total into its leftView.
     */
    lateinit var upSellBinding : PlayerSettingsBinding

    /**
     * Read once when the fragment is constructed. It chooses the list adapter and also picks
     * between the explore and detail screens.
     */
    val isNewUi : Boolean = app.ui2.AppConfig.isNewUiInFolderCourses()
    /**
     * Holds 0 or 1. It is reset to 0 for each purchase, set to 1 when the course's study material
     * is compulsory, and then passed into DialogPaymentModel.
     */
    @JvmField var studyMaterialCompulsory : Int = 0
    /**
     * Maps an add-on id to its discount price text. Keys are unique, so selecting the same add-on
     * twice replaces its entry instead of counting it twice.
     */
    lateinit var upSellSelectedItems : ArrayMap<String, String>
    companion object { const val REQUEST_CODE_COURSE = 0 }


    /**
     * Both null and empty results fall through to the "No Data" state. A non-empty list goes to
     * whichever adapter isNewUi chose.
     */
    override fun showCourses(courses: MutableList<CourseModel>?) {
        dismissProgress()
        if (!AppUtils.isEmptyList(courses)) {
            if(isNewUi)
                newUICourseAdapter.updateCourses(courses!!)
            else
                courseAdapter.updateCourses(courses!!)
        } else showNoNetwork()
    }

    override fun openFolderCourseTabs(model: CourseModel) {
        folderCourseViewModel.selectedCourse = model
        val intent = Intent(activity, FolderCourseTabContentsActivity::class.java)
        startActivity(intent)
    }

    /**
     * When the view-time Aadhaar check is off, selecting a course starts a purchase. When it is
     * on, only courses with folderWiseCourse "1" open their tabs, and all other courses are
     * ignored.
     */
    override fun onCourseSelected(courseModel: CourseModel) {
        if(!app.ui2.AppConfig.isAadhaarCheckOnViewCourse()) {
            if (app.ui2.AppConfig.isBuyUsingBrokerId()) startBrokerPurchase(courseModel)
            else if(AppUtils.isEmptyList(courseModel.pricingPlans)) {
                showPricePlanDialog(courseModel, "-1")
            } else showPricingPlansDialog(courseModel)
        } else {
            if (courseModel.folderWiseCourse == "1") {
                // The course is saved as JSON under SELECTED_FOLDER_COURSE. apply() updates the
                // in-memory preferences at once, so the value is readable when the activity
                // starts.
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel)).apply()
                startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
            }
        }
    }

    /**
     * Used both for an empty result and for a failed fetch, so the two cases look the same to the
     * user.
     */
    override fun showNoNetwork() {
        dismissProgress()
        binding.courses.visibility = View.GONE
        binding.noDataLayout.emptyText.text = "No Data"
        binding.noDataLayout.root.visibility = View.VISIBLE
    }

    /**
     * Takes its course from dataRepository and skips the disable-buy, price and Aadhaar checks
     * that onBuyClicked makes.
     */
    override fun onBrokerCourseClick() {
        val courseModel = dataRepository.brokerCourseModel
        if(AppUtils.isEmptyList(courseModel.pricingPlans)) {
            showPricePlanDialog(courseModel, "-1")
        } else showPricingPlansDialog(courseModel)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    /**
     * Binds the views by hand. missingId follows which lookup failed, so the exception names the
     * absent view. For example, if courses is found but no_data_layout is not, the message names
     * no_data_layout. The layout root must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view : View = layoutInflater.inflate(R.layout.fragment_subscription_folder_courses_layout, null, false)
        var missingId = R.id.courses
        val courses = ViewBindings.findChildViewById<RecyclerView>(view, R.id.courses)
        if (courses != null) {
            missingId = R.id.no_data_layout
            val noDataView = ViewBindings.findChildViewById<View>(view, R.id.no_data_layout)
            if (noDataView != null) {
                binding = FragmentFolderCoursesBinding(view as LinearLayout, courses, NoDataLayoutBinding.bind(noDataView), 3)
                return binding.root
            }
        }
        // a required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        // This map must exist before any pricing or up-sell callback, because showPricePlanDialog
        // clears it.
        upSellSelectedItems = ArrayMap()
        playBillingHelper = PlayBillingHelper(requireActivity(), this)

        if(isNewUi) {
            newUICourseAdapter = NewCourseAdapter(requireActivity(), this, false, this)
            binding.courses.layoutManager = LinearLayoutManager(requireContext())
            binding.courses.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter2(this, true)
            binding.courses.layoutManager = LinearLayoutManager(requireContext())
            binding.courses.adapter =  courseAdapter
        }
        showProgress()
        // Results arrive through showCourses or showNoNetwork, and both hide the progress bar shown
        // just above.
        courseViewModel.fetchSubscriptionCourses(this, true)
    }

    /**
     * Shows progress only and starts no fetch. The progress stays up until a later callback
     * dismisses it.
     */
    override fun refreshCourses() {
        showProgress()
    }

    override fun openMainMenu() {

    }

    override fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * Runs the Aadhaar check here only when the course requires it ("1") and the check is set to
     * happen on viewing. Otherwise it opens the course tabs directly.
     */
    override fun onCourseItemClick(model: CourseModel) {
        if(!AppUtils.isEmptyText(model.isAadharMandatory) && model.isAadharMandatory == "1" && app.ui2.AppConfig.isAadhaarCheckOnViewCourse()) {
            openAadhaarCheck(model)
        } else {
            folderCourseViewModel.selectedCourse = model
            val intent = Intent(activity, FolderCourseTabContentsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The new UI opens the explore screen and the old UI opens the detail screen. In both cases
     * the course is passed through folderCourseViewModel.
     */
    override fun openFolderCourseExplore(model: CourseModel) {
        folderCourseViewModel.selectedCourse = model
        val intent: Intent
        if(isNewUi) {
            intent = Intent(activity, FolderCourseExploreActivity::class.java)
            startActivity(intent)
        } else {
            intent = Intent(activity, FolderCourseDetailActivity::class.java)
            startActivity(intent)
        }
    }

    override fun openFolderCourseDetail(model: CourseModel) : Unit {
        TODO("Not yet implemented")
    }

    /**
     * Checks run in this order: buy disabled, invalid price, Aadhaar, then the purchase route.
     * model.price must be whole-number text, or parseInt throws NumberFormatException. For
     * example, a price of "-5" on a course with isPaid 0 shows the price_invalid toast.
     */
    override fun onBuyClicked(model: CourseModel) {
        if (app.ui2.AppConfig.isDisableBuyButton()) {
            Toast.makeText(
                context,
                "This option isn't available",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (Integer.parseInt(model.price) < 0 && "0" == model.isPaid.toString()) {
                Toast.makeText(
                    activity,
                    AppUtils.getString(R.string.price_invalid),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // This is the opposite condition from onCourseItemClick, so a course that needs
                // Aadhaar is checked either when it is viewed or when it is bought, depending on
                // the flag.
                if (!AppUtils.isEmptyText(model.isAadharMandatory) && model.isAadharMandatory == "1" && !app.ui2.AppConfig.isAadhaarCheckOnViewCourse()) {
                    openAadhaarCheck(model)
                } else {
                    if (app.ui2.AppConfig.isBuyUsingBrokerId()) startBrokerPurchase(model)
                    else { // for normal route
                        if (AppUtils.isEmptyList(model.pricingPlans)) {
                            showPricePlanDialog(model, "-1")
                        } else {
                            showPricingPlansDialog(model)
                        }
                    }
                }
            }
        }
    }

    /**
     * The host activity must be a MainActivity, or the cast throws ClassCastException.
     */
    override fun onCustomOrderClick(orderModel: CustomOrderModel) {
        (activity as MainActivity).showCustomOrder(requireActivity(), orderModel)
    }

    /**
     * PricingPlansAdapter reports the user's choice back through onPricingPlanSelected, which
     * continues the purchase.
     */
    fun showPricingPlansDialog(courseModel: CourseModel) {
        val adapter = PricingPlansAdapter(courseModel, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.SheetDialog)
        val planBinding : BookmarkBinding = BookmarkBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(planBinding.root)
        planBinding.pricingList.layoutManager = LinearLayoutManager(activity)
        planBinding.pricingList.adapter = adapter
        if(!pricingPlansDialog.isShowing) pricingPlansDialog.show()
    }

    /**
     * Dismisses the plan sheet before the next sheet opens, so sheets do not stack. The chosen
     * plan is saved as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL, and its id is passed on.
     */
    override fun onPricingPlanSelected(courseModel : CourseModel, model: CoursePricingPlansModel) {
        if(pricingPlansDialog.isShowing) pricingPlansDialog.dismiss()
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(model)).apply()
        showPricePlanDialog(courseModel, model.id)
    }

    /**
     * pricePlanId is "-1" when the course has no pricing plans. The id is saved so
     * startPaymentFlow can read it back.
     */
    fun showPricePlanDialog(model: CourseModel, pricePlanId: String) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply()
        // A purchase starts with none of an earlier one's add-ons.
        upSellSelectedItems.clear()
        studyMaterialCompulsory = 0
        // With no add-ons there are three cases. Compulsory study material goes straight to
        // payment with the flag set to 1. Optional material shows a sheet with the full price
        // struck through beside the discount price. A course with no material goes straight to
        // payment. A course with add-ons shows the up-sell sheet instead.
        if (AppUtils.isEmptyList(model.upSellModelList)) {
            if(AppUtils.hasStudyMaterial(model)) {
                if(model.studyMaterialCompulsory != null && model.studyMaterialCompulsory == "1") {
                    studyMaterialCompulsory = 1
                    startPaymentFlow(model)
                } else {
                    val materialBinding = StudyMaterialDialogBinding.inflate(layoutInflater)
                    val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                    dialog.setContentView(materialBinding.root)
                    dialog.setCanceledOnTouchOutside(true)

                    materialBinding.titleView.text = model.studyMaterial.title
                    materialBinding.priceView.text = model.studyMaterial.price
                    // OR-ing in the flag adds the strike-through and keeps any paint flags already
                    // set.
                    materialBinding.priceView.paintFlags = materialBinding.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    materialBinding.discountPriceView.text = model.studyMaterial.discountPrice

                    Glide.with(this).load(model.studyMaterial.image)
                        .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                        .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                        .into(materialBinding.imageView)

                    materialBinding.primaryButton.setOnClickListener(ClickDispatcher(dialog, this, model, 3))
                    materialBinding.secondaryButton.setOnClickListener(MultiClickListener(dialog, this, model, 1))

                    if(!dialog.isShowing) dialog.show()
                }
            } else startPaymentFlow(model)
        } else {
            upSellBinding = PlayerSettingsBinding.inflateUpsellDialog(layoutInflater)
            // The adapter gets its own fresh empty map. The fragment's upSellSelectedItems is
            // filled only through onCartToggled.
            val adapter = CourseUpSellAdapter(this, model, ArrayMap())

            upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.relativeRoot)
            upSellDialog.setCanceledOnTouchOutside(true)

            upSellBinding.extraView.layoutManager = LinearLayoutManager(context)
            upSellBinding.extraView.adapter = adapter
            adapter.differ.submitList(model.upSellModelList)

            // Before any add-on is toggled, the total is just the plan's (else the course's) price.
            upSellBinding.leftView.text = "Total Price : ₹ ${AppUtils.planPrice(model)}"
            upSellBinding.rightView.setOnClickListener(ActionClickListener2(this, model, 8))

            if(!upSellDialog.isShowing) upSellDialog.show()
        }
    }

    override fun onCoursesLoaded(courses: MutableList<CourseModel>) {
        TODO("Not yet implemented")
    }

    /**
     * The price comes from AppUtils.planPrice. The plan id is read back from preferences and
     * defaults to "" if none was ever saved. The chosen add-ons and the study-material flag come
     * from the fragment's fields.
     */
    fun startPaymentFlow(model : CourseModel) {
        val coursePaymentModel =
                DialogPaymentModel(
                    model.id,
                    PurchaseType.FolderCourse,
                    model.courseName,
                    model.courseThumbnail,
                    AppUtils.planPrice(model),
                    model.priceWithoutGst,
                    model.mrp,
                    model.priceKicker,
                    studyMaterialCompulsory,
                    0,
                    model.test_series_id,
                    upSellSelectedItems,
                    "",
                    null,
                    false,
                    null,
                    null,
                    sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                    0,
                    model.testPassCompulsory
                )
        // The inflated binding is not shown here. It is kept so onDiscountApplied can pass it to
        // applyDiscount.
        paymentsBinding = PaymentsBinding.inflate(layoutInflater)

        playBillingHelper.openPayment(coursePaymentModel, context)
    }

    /**
     * Removing an add-on recomputes the total the same way. For example, with a plan price of 500
     * and add-ons at 100 and 50, deselecting the 100 one shows 550. Removing an id that is not in
     * the map leaves the total unchanged.
     */
    override fun onCartToggled(model: CourseUpSellModel, selected: Boolean, courseModel: CourseModel) {
        if(selected) {
            upSellSelectedItems.put(model.id, model.discountPrice)
            // The total is rebuilt from the plan's price plus every selected add-on rather than
            // adjusted by one item, so repeated toggles cannot drift. For example, a price of
            // "500" with add-ons at "100" and "50" shows 650. Every price must be whole-number
            // text, or parseInt throws NumberFormatException.
            var calculatedPrice = Integer.parseInt(AppUtils.planPrice(courseModel))
            for(price in upSellSelectedItems.values) {
                calculatedPrice += Integer.parseInt(price)
            }
            upSellBinding.leftView.text = "Total Price : ₹ $calculatedPrice"
        }
        else {
            upSellSelectedItems.remove(model.id)
            var calculatedPrice = Integer.parseInt(AppUtils.planPrice(courseModel))
            for(price in upSellSelectedItems.values) {
                calculatedPrice += Integer.parseInt(price)
            }
            upSellBinding.leftView.text = "Total Price : ₹ $calculatedPrice"
        }
    }

    /**
     * The discount is applied to the binding from the most recent startPaymentFlow call.
     */
    override fun onDiscountApplied(model: DiscountModel) {
        dismissProgress()
        applyDiscount(paymentsBinding, model)
    }

}
