/*
 * Shows one type of study PDFs in a RecyclerView. loadData turns the spinner on and asks
 * StudyMaterialViewModel for the PDFs, with this fragment as the MockTestPdfView that answers
 * through showPdfs or showNoData. Both paths end in showPdfs, which stops the spinner and refills
 * the list.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.Collections;
import java.util.List;

import app.adapter.StudyAdapter;
import app.ui.BaseFragment;
import app.view.MockTestPdfView;

/** The study PDFs of one type (argument "type"), refreshed by pulling the list down. */
public class StudyFragment extends BaseFragment implements MockTestPdfView {
    /** Read by the refresh dispatcher beside loadData; the list has no modes. */
    public static int flag;
    private StudyAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        adapter = new StudyAdapter(requireActivity());
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 16));
        loadData();
        return view;
    }

    public void loadData() {
        swipeRefresh.setRefreshing(true);
        // ViewModelProvider(this) returns the same StudyMaterialViewModel for this fragment on
        // each call, so repeated refreshes reuse one view model.
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).getMockTestPdf(type(), this);
    }

    /** The material type the list asks for. */
    protected String type() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, and a
        // missing "type" key gives null.
        return requireArguments().getString("type");
    }

    @Override
    public void showPdfs(List<StudyModel> pdfs) {
        swipeRefresh.setRefreshing(false);
        // Clears before adding so a refresh replaces the list instead of growing it.
        adapter.items.clear();
        adapter.items.addAll(pdfs);
        adapter.notifyDataSetChanged();
        noData.setVisibility(pdfs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoData() {
        // Routed through showPdfs with an empty list so the spinner stops, the old items go and
        // the no-data text shows.
        showPdfs(Collections.emptyList());
    }
}
