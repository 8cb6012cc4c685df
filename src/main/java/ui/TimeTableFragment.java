/*
 * Lists the timetable classes that dashboardViewModel delivers, one text row per class, with a
 * no-data view for an empty list.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;

/** The timetable: each class of the user's purchased courses with its date and time. */
public final class TimeTableFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_view, container, false);
        ListView list = view.findViewById(R.id.list);
        TextView noData = view.findViewById(R.id.no_data);
        // The list and no_data are set only inside the callback, so nothing changes on screen
        // until getTimeTable delivers its classes.
        dashboardViewModel.getTimeTable(classes -> {
            List<String> rows = new ArrayList<>();
            for (AllRecordModel lesson : classes) {
                // Each row puts the title and the date and time on two lines of one
                // simple_list_item_1 row.
                rows.add(lesson.getTitle() + "\n" + lesson.getDateAndTime());
            }
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
            // no_data shows only when the delivered list is empty.
            noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }
}
