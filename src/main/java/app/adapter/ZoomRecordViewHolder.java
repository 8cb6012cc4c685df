/*
 * Holds one Zoom class row whose root view is itself a TextView: bind writes the class title into
 * it and sets a click listener carrying this holder, the class and code 2.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ZoomRecordModel;

/** A Zoom class; a tap opens its link. */
public final class ZoomRecordViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public ZoomRecordViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void bind(ZoomRecordModel zoomClass) {
        ((TextView) itemView).setText(zoomClass.getTitle());
        itemView.setOnClickListener(new ActionClickListener2(this, zoomClass, 2));
    }
}
