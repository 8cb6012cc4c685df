package app.ui2;

import com.tornevo.core.model.DialogPaymentModel;

/**
 * A cart entry matches the held item only when both the item type and the item id agree. An id
 * alone is not enough.
 */
public final class ItemMatchPredicate extends ub.j_2 implements tb.l_2 {
    public final DialogPaymentModel item;

    public ItemMatchPredicate(DialogPaymentModel dialogPaymentModel) {
        super(1);
        this.item = dialogPaymentModel;
    }

    @Override 
    public final Object invoke(Object obj) {
        DialogPaymentModel dialogPaymentModel = (DialogPaymentModel) obj;
        ec.e0_2.j(dialogPaymentModel, "it");
        return dialogPaymentModel.getItemType() == this.item.getItemType() && ec.e0_2.c(dialogPaymentModel.getItemId(), this.item.getItemId());
    }
}
