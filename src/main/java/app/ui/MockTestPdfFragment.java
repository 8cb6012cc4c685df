/*
 * Lists mock-test PDFs and switches between the list, a no-internet text and a status text that
 * reads "please wait" or "no data". onViewCreated finds the views and calls loadMockTestPdfs. That
 * method checks connectivity and asks a StudyMaterialViewModel scoped to this fragment for the
 * PDFs, with the fragment as callback. The answer arrives through showPdfs or showNoData, each of
 * which stops the refresh spinner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PdfListAdapter;
import app.util.AppUtils;
import app.view.MockTestPdfView;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.kiran.guruji.R;

import java.util.List;

public class MockTestPdfFragment extends BaseFragment implements MockTestPdfView {
	public RecyclerView pdfList;
	public TextView noInternetText;
	public TextView noDataText;
	public StudyMaterialViewModel viewModel;
	public PdfListAdapter pdfAdapter;
	/**
	 * Holds the latest non-null list given to showPdfs, which is the list the current adapter
	 * displays.
	 */
	public List<StudyModel> teacherList;
	public SwipeRefreshLayout swipeRefresh;
	public LinearLayout noItemLayout;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mock_test_pdf, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pdfList = view.findViewById(R.id.eBook_rcv);
		pdfList.setHasFixedSize(true);

		noInternetText = view.findViewById(R.id.ebookNoInternet);
		noDataText = view.findViewById(R.id.ebookNoData);
		viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
		pdfList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// swipeRefresh and noItemLayout must be found before loadMockTestPdfs runs, because it
		// uses both.
		swipeRefresh = view.findViewById(R.id.ebookRefresh);
		noItemLayout = view.findViewById(R.id.no_item_layout);
		noItemLayout.setVisibility(View.GONE);

		loadMockTestPdfs();

		swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this, 4));
	}

	public void loadMockTestPdfs() {
		noItemLayout.setVisibility(View.GONE);
		if (AppUtils.isOnline(getContext())) {
			// While loading, the status text shows a "please wait" message and the list stays
			// hidden until showPdfs answers.
			swipeRefresh.setRefreshing(true);
			noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
			pdfList.setVisibility(View.GONE);
			noInternetText.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
			viewModel.getMockTestPdf("7", this);
		} else {
			// Offline, no request is made, so the spinner is stopped here because this call
			// triggers no callback.
			swipeRefresh.setRefreshing(false);
			noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
			noDataText.setVisibility(View.GONE);
			noInternetText.setVisibility(View.VISIBLE);
			pdfList.setVisibility(View.GONE);
		}
	}

	@Override
	public void showNoData() {
		swipeRefresh.setRefreshing(false);
		noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
		noDataText.setVisibility(View.VISIBLE);
		noInternetText.setVisibility(View.GONE);
		pdfList.setVisibility(View.GONE);
	}

	@Override
	public void showPdfs(List<StudyModel> categoryList) {
		swipeRefresh.setRefreshing(false);
		// Each non-null result builds a new adapter that replaces the old list. An empty list
		// still makes the empty list view visible and also shows noItemLayout.
		if (categoryList != null) {
			this.teacherList = categoryList;
			pdfAdapter = new PdfListAdapter(getActivity(), teacherList, false, null);
			pdfList.setAdapter(pdfAdapter);
			pdfAdapter.notifyDataSetChanged();
			noDataText.setVisibility(View.GONE);
			noInternetText.setVisibility(View.GONE);
			pdfList.setVisibility(View.VISIBLE);
			noItemLayout.setVisibility(teacherList.isEmpty() ? View.VISIBLE : View.GONE);
		} else {
			noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
			noDataText.setVisibility(View.VISIBLE);
			noInternetText.setVisibility(View.GONE);
			pdfList.setVisibility(View.GONE);
		}
	}
}
