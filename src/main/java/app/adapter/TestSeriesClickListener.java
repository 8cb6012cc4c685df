/*
 * Handles a tap on a home test series card. It starts SliderTestSeriesActivity through the
 * adapter's activity, passing the series id and is_notification set to false.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.TestSeriesModel;

/** A test series card of the home screen: opens that series' detail and tests. */
public final class TestSeriesClickListener implements View.OnClickListener {
    public final HomeTestSeriesAdapter adapter;
    public final TestSeriesModel testSeries;
    public final int kind;

    public TestSeriesClickListener(HomeTestSeriesAdapter adapter, TestSeriesModel testSeries, int kind) {
        this.adapter = adapter;
        this.testSeries = testSeries;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every tap passes is_notification as false, together with the series id under "id".
        adapter.activity.startActivity(new Intent(adapter.activity, SliderTestSeriesActivity.class)
                .putExtra("id", testSeries.getId())
                .putExtra("is_notification", false));
    }
}
