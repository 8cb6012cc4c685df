/*
 * Stand-in for androidx.navigation's Navigation (navigation-runtime is not served here): the app
 * ships no navigation graph or NavHost, so the view's window root plays the host and holds one
 * NavController for all the views under it.
 */
package androidx.navigation;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    private static final Map<View, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    public static synchronized NavController findNavController(View view) {
        View root = view.getRootView();
        NavController controller = CONTROLLERS.get(root);
        if (controller == null) {
            controller = new NavController();
            CONTROLLERS.put(root, controller);
        }
        return controller;
    }
}
