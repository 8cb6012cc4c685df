/*
 * A one-argument Kotlin predicate that matches a payment item against the item captured at
 * construction.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tornevo.core.model.DialogPaymentModel;

public final class ItemMatchPredicate extends Lambda implements Function1 {
    public final DialogPaymentModel item;

    public ItemMatchPredicate(DialogPaymentModel dialogPaymentModel) {
        super(1);
        this.item = dialogPaymentModel;
    }

    @Override 
    public final Object invoke(Object obj) {
        DialogPaymentModel dialogPaymentModel = (DialogPaymentModel) obj;
        Intrinsics.checkNotNullParameter(dialogPaymentModel, "it");
        // True only when both the item type and the item id match; for example, the same id under
        // a different type does not match.
        return dialogPaymentModel.getItemType() == this.item.getItemType() && Intrinsics.areEqual(dialogPaymentModel.getItemId(), this.item.getItemId());
    }
}
