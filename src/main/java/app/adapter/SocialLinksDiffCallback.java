/*
 * Tells DiffUtil that two social links are the same item when their position numbers match, and
 * unchanged when Intrinsics.areEqual, a null-safe equals, finds them equal.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialLinksModel;

import kotlin.jvm.internal.Intrinsics;

public final class SocialLinksDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Identity rests on position alone. A link moved to a new position is seen as a removal
        // plus an insertion, while a different link placed at the same position is treated as a
        // change in place.
        return ((SocialLinksModel) oldItem).getPosition() == ((SocialLinksModel) newItem).getPosition();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return Intrinsics.areEqual((SocialLinksModel) oldItem, (SocialLinksModel) newItem);
    }
}
