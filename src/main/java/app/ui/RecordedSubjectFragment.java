/*
 * Shows the subjects of a recorded course and leads into topic, concept or record screens.
 * onViewCreated reads courseid and isPurchased from the arguments, shows a wait message and
 * requests the course subjects from the view model. The results come back through this fragment's
 * callback methods. onTopicsLoaded and onConceptsLoaded skip a level when there is only one entry:
 * a single topic loads its concepts directly, and one concept or none opens the record screen. The
 * courseId, subjectId, topicId and isPurchased fields are copied into each navigation intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.kiran.guruji.R;
import app.binding.TestScreenBinding;
import app.util.AppUtils;
import app.ui2.AppConfig;
import app.adapter.RecordedSubjectAdapter;
import app.adapter.RecordedSubjectAdapter.RecordedSubjectClickListener;
import app.callback.RecordedSubjectCallback;

import java.util.List;

public class RecordedSubjectFragment extends BaseFragment implements RecordedSubjectCallback, RecordedSubjectClickListener {

    public String courseId;
    public String subjectId;
    public String topicId;
    public String isPurchased;
    public RecordedViewModel recordedViewModel;
    public TestScreenBinding binding;
    public Context context;
    /**
     * Read once: true gives a single-column list, false a three-column grid.
     */
    public boolean isNewUi = AppConfig.isListViewInRecordedTab();

    @Override
    public void setRefreshing2(boolean z) {
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(z);
    }

    /**
     * Stops the refresh spinner, shows the message in the footer view and hides the title, extra
     * view and list.
     */
    @Override
    public void showError(String str) {
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(false);
        ((TextView) binding.footerView).setText(str);
        ((TextView) binding.titleView).setVisibility(View.GONE);
        ((TextView) binding.footerView).setVisibility(View.VISIBLE);
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((RecyclerView) binding.contentView).setVisibility(View.GONE);
    }

    @Override
    public void onAllRecordsLoaded(List<AllRecordModel> list) {
    }

    @Override
    public void onRecordsUpdated(List<AllRecordModel> list) {
    }

    @Override
    public void onRecordsLoaded(List<MyCourseStudyModel> list) {
        // A new adapter is built for each non-empty result. An empty or null list shows the
        // no-data text in the title view instead.
        if (!AppUtils.isListEmpty(list)) {
            RecordedSubjectAdapter recordedSubjectAdapter = new RecordedSubjectAdapter(getActivity(), list, this);
            ((RecyclerView) binding.contentView).setAdapter(recordedSubjectAdapter);
            recordedSubjectAdapter.notifyDataSetChanged();
            ((TextView) binding.titleView).setVisibility(View.GONE);
            ((TextView) binding.footerView).setVisibility(View.GONE);
            ((RecyclerView) binding.contentView).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) binding.titleView).setText(AppUtils.getString(R.string.no_data_available));
        ((TextView) binding.titleView).setVisibility(View.VISIBLE);
        ((TextView) binding.footerView).setVisibility(View.GONE);
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((RecyclerView) binding.contentView).setVisibility(View.GONE);
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> list) {
        // Any exception while reading the list falls back to the topic screen, so the tap still
        // leads somewhere.
        try {
            if (!AppUtils.isListEmpty(list)) {
                // With exactly one topic, its id is stored and its concepts are loaded, skipping
                // the topic screen; the result arrives in onConceptsLoaded. Zero topics or several
                // open the topic screen.
                if (list.size() == 1) {
                    topicId = list.get(0).getTopicid();
                    recordedViewModel.getAllConcepts(courseId, subjectId, list.get(0).getTopicid(), this);
                    return;
                }
                openTopicScreen();
            } else {
                openTopicScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openTopicScreen();
        }
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        // The context is kept for the intents and the grid layout manager. onAttach runs before
        // onViewCreated, so it is set by the time those need it.
        this.context = context2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = TestScreenBinding.inflateStudyCourse(layoutInflater);
        return binding.getLinearLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments must contain isPurchased, because it is compared with "0" further down
        // without a null check.
        courseId = getArguments().getString("courseid");
        isPurchased = getArguments().getString("isPurchased");
        this.recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        ((RecyclerView) binding.contentView).setHasFixedSize(true);
        if (isNewUi){
            ((RecyclerView) binding.contentView).setLayoutManager(new LinearLayoutManager(getContext()));
        }else {
            ((RecyclerView) binding.contentView).setLayoutManager(new GridLayoutManager(context, 3));
        }
        ((TextView) binding.extraView).setVisibility(View.VISIBLE);
        ((TextView) binding.titleView).setText(getActivity().getResources().getString(R.string.please_wait_));
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((RecyclerView) binding.contentView).setVisibility(View.GONE);
        ((TextView) binding.footerView).setVisibility(View.GONE);
        ((TextView) binding.titleView).setVisibility(View.VISIBLE);
        recordedViewModel.getCourseSubjects(courseId, this);
        ((SwipeRefreshLayout) binding.actionView).setOnRefreshListener(new SwipeRefreshListener(this, 13));
        // For a course that is not purchased ("0"), a demo lead is posted through the inherited
        // dashboardViewModel with fixed arguments.
        if (isPurchased.equals("0")) {
            dashboardViewModel.postDemoLeads(courseId, "1", "2");
        }
    }

    /**
     * All three navigation methods start their activity only when isAdded() is true, and otherwise
     * do nothing.
     */
    public void openConceptScreen() {
        // Navigation happens only when isAdded() is true; otherwise the call does nothing.
        if (isAdded()) {
            Intent intent = new Intent(context, PaidCourseConceptActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", topicId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    public void openRecordScreen() {
        if (isAdded()) {
            Intent intent = new Intent(context, PaidCourseRecordActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", topicId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    /**
     * No topic id is sent, because the topic screen is where one is chosen.
     */
    public void openTopicScreen() {
        if (isAdded()) {
            Intent intent = new Intent(context, PaidCourseTopicActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> list) {
        try {
            // One concept or none opens the record screen directly, and several open the concept
            // screen. Exceptions also fall back to the record screen.
            if (!AppUtils.isListEmpty(list)) {
                if (list.size() == 1) {
                    openRecordScreen();
                } else {
                    openConceptScreen();
                }
            } else {
                openRecordScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openRecordScreen();
        }
    }
}
