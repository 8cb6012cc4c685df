/*
 * Orders MarketingNotification items by their expiry value in ascending order, using
 * compareValues, which places null expiries first.
 */
package app.ui;

import com.tornevo.core.model.MarketingNotification;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ExpiryOnComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T n1, T n2) {
        return ComparisonsKt.compareValues(((MarketingNotification)n1).getExpiryOn(), ((MarketingNotification)n2).getExpiryOn());
    }
}
