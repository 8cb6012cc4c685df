/*
 * Orders nav drawer models by ascending position, comparing the getPosition values of each pair
 * with Kotlin's compareValues.
 */
package app.ui2;

import com.tornevo.core.model.NavDrawerModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NavDrawerPositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((NavDrawerModel) first).getPosition(), ((NavDrawerModel) second).getPosition());
    }
}
