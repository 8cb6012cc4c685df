package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.model.BrokerBodyModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.adapter.ClickListener;
import app.binding.BrokerIdBinding;
import app.binding.PaymentsBinding;
import app.binding.ToggleBinding;
import app.util.AppUtils;
import app.util.DynamicLinkHelper;
import app.util.UserRepository;
import app.view.PaymentResultListener;

/**
 * The base of the app's fragments: the host's context, the app's preferences and session, the
 * activity-scoped view models the screens share, and the progress dialog they show while a call
 * runs. The subclasses name the context and the preferences in several ways; each name holds the
 * same object.
 */
public class BaseFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    /** An expandable section of the screen, when it has one (MultiActionClickListener case 28 opens it). */
    public ToggleBinding binding;
    public Context context;
    public FragmentActivity hostActivity;
    public Context ctx;
    public Context fragmentContext;
    public Context hostContext;
    public Context activityContext;
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public SharedPreferences tilesSharedPreferences;
    public UserRepository loginManager;
    public DashboardViewModel dashboardViewModel;
    public DashboardViewModel dataRepository;
    public PaymentViewModel paymentViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public CourseViewModel courseViewModel;
    /** The broker id dialog of startBrokerPurchase; ClickDispatcher case 0 reads the id from it. */
    public BrokerIdBinding inputHolder;
    /** The item to share once the storage permission is granted. */
    public DynamicLinkModel dynamicLinkModel;
    public final DynamicLinkHelper dynamicLinkViewModel = new DynamicLinkHelper();
    public boolean started;
    public boolean refreshing;
    public boolean demoFlag;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        hostActivity = requireActivity();
        ctx = context;
        fragmentContext = context;
        hostContext = context;
        activityContext = context;
        sharedPreferences = AppUtils.getSharedPreferences(context);
        preferences = sharedPreferences;
        tilesSharedPreferences = sharedPreferences;
        loginManager = new UserRepository(context);
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        dashboardViewModel = provider.get(DashboardViewModel.class);
        dataRepository = dashboardViewModel;
        paymentViewModel = provider.get(PaymentViewModel.class);
        customPaymentViewModel = provider.get(CustomPaymentViewModel.class);
        courseViewModel = provider.get(CourseViewModel.class);
    }

    public FragmentActivity getHostActivity() {
        return hostActivity;
    }

    public Context getHostContext() {
        return hostContext;
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideProgress() {
        dismissProgress();
    }

    /** A demo view or free attempt of an item counts as a lead for it. */
    public void startTestSeriesDemo(String title, int itemType, int itemId) {
        dashboardViewModel.postDemoLeads(String.valueOf(itemId), String.valueOf(itemType), "2");
    }

    /** Opens the Aadhaar check that a course asks for before it opens or is bought. */
    public void openAadhaarCheck(CourseModel courseModel) {
        startActivity(new Intent(requireContext(), AadhaarActivity.class)
                .putExtra("courseId", courseModel.getId()));
    }

    /**
     * Buying through a broker: the course becomes the broker course, and a dialog asks for the
     * broker id that ClickDispatcher case 0 sends with it.
     */
    public void startBrokerPurchase(CourseModel courseModel) {
        courseViewModel.setBrokerCourseModel(courseModel);
        inputHolder = BrokerIdBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(inputHolder.getView());
        BrokerBodyModel body = new BrokerBodyModel(courseModel.getId(), String.valueOf(PurchaseType.FolderCourse.getKey()));
        inputHolder.submitButton.setOnClickListener(new ClickDispatcher(this, body, dialog, 0));
        inputHolder.redirectButton.setOnClickListener(new app.adapter.ActionClickListener(this, dialog, 11));
        dialog.show();
    }

    /** The coupon form's answer for an item: a null code removes the coupon applied to it. */
    public void onSubmit(String couponCode, String itemId, String itemType) {
        if (couponCode == null && this instanceof PaymentResultListener) {
            ((PaymentResultListener) this).onDiscountRemoved();
        } else if (couponCode == null) {
            paymentViewModel.resetDiscountModel();
        }
    }

    /** The coupon was removed: the payment no longer carries its discount. */
    public void resetDiscount() {
        paymentViewModel.resetDiscountModel();
    }

    public void applyDiscount(PaymentsBinding paymentsBinding, DiscountModel discount) {
        paymentsBinding.showDiscount(discount);
        // The applied coupon can be taken off again (ClickListener case 14).
        paymentsBinding.removeCouponButton.setVisibility(View.VISIBLE);
        paymentsBinding.removeCouponButton.setOnClickListener(new ClickListener(this, 14));
    }

    @Override
    public void onStart() {
        super.onStart();
        onShown();
    }

    /** Called each time the screen comes into view; screens that follow it override it. */
    public void onShown() {
    }

    /** True while the fragment is attached and has its view, so a late answer can still be shown. */
    public boolean isFragmentReady() {
        return isAdded() && getView() != null;
    }
}
