package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kiran.guruji.R;

/**
 * Overrides only onDrawerOpened. The constructor passes its three arguments to the base class,
 * with the drawer's open and close descriptions.
 */
public final class ToolbarDrawerToggle extends ActionBarDrawerToggle {
    public ToolbarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
    @Override
    public void onDrawerOpened(View drawerView) {
        // Sets the indicator fully open and, while the indicator is on, announces the close action.
        super.onDrawerOpened(drawerView);
    }
}
