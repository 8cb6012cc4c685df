package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

/** A cart row's add-on was ticked or unticked: the adapter's listener is told, with the course. */
public final class CartCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseUpSellAdapter adapter;
    public final CourseUpSellModel model;

    public CartCheckedChangeListener(CourseUpSellAdapter adapter, CourseUpSellModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        adapter.listener.onCartToggled(model, checked, adapter.courseModel);
    }
}
