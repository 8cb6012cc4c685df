/*
 * Sets up the purchases list and starts the purchases request when the view is created;
 * PurchaseResponseCallback receives this fragment to handle the result. logout clears the session
 * and opens sign-in on a fresh task.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.adapter.PurchaseAdapter;
import app.binding.PurchasesBinding;
import app.util.UserRepository;

/** The user's purchases (get/get_all_purchases), shown by PurchaseResponseCallback. */
public final class MyPurchaseFragment extends BaseFragment {
    public PurchasesBinding binding;
    public PurchaseAdapter purchaseAdapter;
    public CourseViewModel courseViewModel;
    /** The host: MyPurchaseActivity, or MainActivity's purchases tab. */
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        binding = PurchasesBinding.inflate(inflater, container);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        purchaseAdapter = new PurchaseAdapter(requireContext(), this);
        // Scoped to this fragment rather than to the activity, so its data lives only as long as
        // this fragment.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.getAllPurchases(new PurchaseResponseCallback(this));
        return binding.getRoot();
    }

    /** The session ended: the user signs in again. */
    public void logout() {
        UserRepository.getInstance().logout();
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
        // return to the purchases screen after signing out.
        startActivity(new Intent(requireContext(), SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
