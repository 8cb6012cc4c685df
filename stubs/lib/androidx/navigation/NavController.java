/*
 * Stand-in for androidx.navigation's NavController (navigation-runtime is not served here). With
 * no navigation graph there is no destination to show: navigate keeps the ids it is given on a
 * back stack.
 */
package androidx.navigation;

import java.util.ArrayDeque;
import java.util.Deque;

public class NavController {
    private final Deque<Integer> backStack = new ArrayDeque<>();

    NavController() {
    }

    public void navigate(int resId) {
        backStack.push(resId);
    }
}
