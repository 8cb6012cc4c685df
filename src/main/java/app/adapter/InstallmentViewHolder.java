/*
 * Shows one installment of a course and whether the user has picked it. The constructor maps the
 * row's views into a VideoItemBinding. bind fills in the title, amount and status, then paints the
 * row as selected or not by checking the activity's shared selectedInstallments list. Taps go to
 * ClickActionHandler kind 15, which gets the item, this holder and its binding. markSelected and
 * markUnselected take a binding as a parameter, so a caller holding any row's binding can repaint
 * that row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseInstallationModel;

import app.binding.VideoItemBinding;
import app.ui.listeners.ClickActionHandler;
import app.util.AppUtils;

/**
 * One installment of a course (item_installment); a tap selects or unselects it (ClickActionHandler
 * kind 15). In its binding, iconView is the tick, upcomingText the title, viewPdfButton the amount
 * and upcomingContainer the status.
 */
public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
    private static final int SELECTED_COLOR = 0xFFE3F2FD;
    public final CourseInstallmentActivity activity;
    public final VideoItemBinding binding;

    public InstallmentViewHolder(CourseInstallmentActivity activity, View view) {
        super(view);
        this.activity = activity;
        View tick = view.findViewById(R.id.installment_tick);
        // The tick view fills two slots of the binding. The title, amount and status views are
        // cast to TextView in bind, so those ids must point to TextViews.
        binding = new VideoItemBinding((RelativeLayout) view, tick, view.findViewById(R.id.installment_title),
                view.findViewById(R.id.installment_amount), view.findViewById(R.id.installment_status),
                (ViewGroup) view.findViewById(R.id.installment_texts), tick, 1);
    }

    /**
     * The status prefers paid over payable: getInsIspaid() == 1 gives "Paid". Otherwise
     * getInsCanselect() == 1 gives "Due", and anything else gives "Not payable yet". For example,
     * paid 0 and canselect 1 shows "Due".
     */
    public void bind(CourseInstallationModel item) {
        ((TextView) binding.upcomingText).setText("Installment " + item.getInsNo());
        ((TextView) binding.viewPdfButton).setText(AppUtils.formatPrice(item.getInsAmount()));
        ((TextView) binding.upcomingContainer).setText(item.getInsIspaid() == 1 ? "Paid" : item.getInsCanselect() == 1 ? "Due" : "Not payable yet");
        // Rows are recycled, so every bind must set both states; without the else branch a reused
        // row would keep the previous item's tick. contains relies on the model's equals.
        if (activity.selectedInstallments.contains(item)) {
            markSelected(binding);
        } else {
            markUnselected(binding);
        }
        // A new listener is made on each bind so it holds the item now shown in this row.
        itemView.setOnClickListener(new ClickActionHandler(item, this, binding, 15));
    }

    public void markSelected(VideoItemBinding row) {
        row.iconView.setVisibility(View.VISIBLE);
        row.rootView.setBackgroundColor(SELECTED_COLOR);
    }

    public void markUnselected(VideoItemBinding row) {
        // INVISIBLE, unlike GONE, keeps the tick's space, so the texts do not shift when selection
        // changes.
        row.iconView.setVisibility(View.INVISIBLE);
        // Opaque white, the unselected background.
        row.rootView.setBackgroundColor(0xFFFFFFFF);
    }
}
