/*
 * Shows the list returned by StudyPassViewModel.getPurchasedTeachersList, or an empty state
 * reading "No Purchases". onCreateView inflates the layout and binds its three required views by
 * hand into a DialogLayoutBinding. onViewCreated then wires a StudyPassAdapter into the list and
 * requests the data with this fragment as callback, and the answer arrives in
 * showPurchasedTeachers. Every later method reads the binding field, so onCreateView must run
 * first; a null binding or adapter throws UninitializedPropertyAccessException when read.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.StudyPassAdapter;
import app.layout.DialogLayoutBinding;
import app.layout.EmptyStateBinding;
import app.util.AppUtils;
import app.view.StudyPassView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.StudyPassViewModel;
import com.kiran.guruji.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StudyPassFragment2 extends BaseFragment implements StudyPassView {
    public StudyPassViewModel studyPassViewModel;
    public StudyPassAdapter adapter;
    public DialogLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and without attaching. The LinearLayout root is returned from
        // this method, and the fragment attaches it to its container.
        View inflate = layoutInflater.inflate(R.layout.fragment_study_pass_purchases_layout, (ViewGroup) null, false);
        // i keeps the id of the first lookup so the outer throw can name it by its resource name.
        int i = R.id.no_data_layout;
        View noDataView = ViewBindings.findChildViewById(inflate, R.id.no_data_layout);
        if (noDataView != null) {
            EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(noDataView);
            // missingId is set to each view's id just before that view is looked up, so the
            // exception below names whichever required view was absent. For example, when
            // no_data_layout exists but purchased_teachers_list does not, the message names the
            // list id.
            int missingId = R.id.purchased_teachers_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.purchased_teachers_list);
            if (recyclerView != null) {
                // The title is looked up last.
                missingId = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView != null) {
                    DialogLayoutBinding dialogLayoutBinding = new DialogLayoutBinding((LinearLayout) inflate, emptyStateBinding, recyclerView, textView, 16);
                    this.binding = dialogLayoutBinding;
                    LinearLayout linearLayout = dialogLayoutBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    return linearLayout;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // fragment but is not shared with other fragments.
        StudyPassViewModel studyPassViewModel = new ViewModelProvider(this).get(StudyPassViewModel.class);
        this.studyPassViewModel = studyPassViewModel;
        // The result of requireActivity() is cast to MainActivity. Any other type throws ClassCastException
        // here.
        this.adapter = new StudyPassAdapter((MainActivity) requireActivity(), true);
        DialogLayoutBinding dialogLayoutBinding = this.binding;
        if (dialogLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogLayoutBinding = null;
        }
        // The layout manager and adapter are attached before the request, so the list is ready
        // when showPurchasedTeachers hands the adapter its data.
        dialogLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        DialogLayoutBinding dialogLayoutBinding2 = this.binding;
        if (dialogLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogLayoutBinding2 = null;
        }
        RecyclerView recyclerView2 = dialogLayoutBinding2.recyclerView;
        StudyPassAdapter studyPassAdapter = this.adapter;
        if (studyPassAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            studyPassAdapter = null;
        }
        recyclerView2.setAdapter(studyPassAdapter);
        StudyPassViewModel studyPassViewModel2 = this.studyPassViewModel;
        if (studyPassViewModel2 != null) {
            studyPassViewModel2.getPurchasedTeachersList(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("studyPassViewModel");
        }
    }

    /**
     * Does nothing, so course lists delivered here are not shown.
     */
    public void onCourseListLoaded(List<? extends CourseModel> list) {
    }

    public void showPurchasedTeachers(List<StudyPassDataModel> list) {
        StudyPassAdapter studyPassAdapter = null;
        // A null list throws here through the parameter check instead of showing the empty state.
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "teachersList");
        }
        // A non-empty list shows the list, hides the empty state and passes the data to the
        // existing adapter through updateTeachers, so no new adapter is built. Otherwise the
        // screen switches to the empty state with the "No Purchases" message.
        if (!AppUtils.isEmptyList(list)) {
            DialogLayoutBinding dialogLayoutBinding = this.binding;
            if (dialogLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogLayoutBinding = null;
            }
            // In the setVisibility calls here and below, 0 is View.VISIBLE and 8 is View.GONE.
            dialogLayoutBinding.recyclerView.setVisibility(0);
            DialogLayoutBinding dialogLayoutBinding2 = this.binding;
            if (dialogLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogLayoutBinding2 = null;
            }
            dialogLayoutBinding2.emptyState.getRoot().setVisibility(8);
            StudyPassAdapter studyPassAdapter4 = this.adapter;
            if (studyPassAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
                studyPassAdapter = studyPassAdapter4;
            }
            studyPassAdapter.updateTeachers(list);
            return;
        }
        DialogLayoutBinding dialogLayoutBinding3 = this.binding;
        if (dialogLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogLayoutBinding3 = null;
        }
        dialogLayoutBinding3.recyclerView.setVisibility(8);
        DialogLayoutBinding dialogLayoutBinding4 = this.binding;
        if (dialogLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogLayoutBinding4 = null;
        }
        dialogLayoutBinding4.emptyState.getRoot().setVisibility(0);
        DialogLayoutBinding dialogLayoutBinding5 = this.binding;
        if (dialogLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogLayoutBinding5 = null;
        }
        dialogLayoutBinding5.emptyState.messageText.setText("No Purchases");
    }
}
