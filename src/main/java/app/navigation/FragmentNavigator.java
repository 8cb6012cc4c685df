package app.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Puts a fragment into a container of the screen, in place of what it held, as the bottom navigation does. */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /** The context is the hosting activity. */
    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    public static void show(Context context, int containerId, Fragment fragment, String tag) {
        showFragment(context, containerId, fragment, tag);
    }
}
