/*
 * Orders bottom navigation entries lowest position first; Integer.compare avoids the overflow that
 * subtracting two extreme positions could cause.
 */
package app.ui2;

import com.tornevo.core.model.BottomNavModel;

import java.util.Comparator;

/** Sorts bottom navigation entries by ascending position. */
public final class BottomNavOrderComparator<T> implements Comparator<BottomNavModel> {
    @Override
    public int compare(BottomNavModel first, BottomNavModel second) {
        return Integer.compare(first.getPosition(), second.getPosition());
    }
}
