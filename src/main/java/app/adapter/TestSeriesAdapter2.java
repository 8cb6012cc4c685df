package app.adapter;

import com.tornevo.core.model.TestSeriesModel;

public class TestSeriesAdapter2 {

    /**
     * Told when a test series is opened or bought from the list.
     */
    public interface Listener {
        void onTestSeriesSelected(String testSeriesId);

        void onBuyTestSeries(TestSeriesModel testSeriesModel);
    }

    /**
     * The live test series screen: a series chosen or bought from its row, and its demo link.
     */
    public interface OnTestSeriesClickListener {
        void onTestSeriesSelected(TestSeriesModel testSeriesModel);

        void onTestSeriesClicked(TestSeriesModel testSeriesModel);

        void onDemoClicked(String demoLink);
    }
}
