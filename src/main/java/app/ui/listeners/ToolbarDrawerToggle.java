package app.ui.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Overrides only a(). The constructor passes its three arguments unchanged to the base class.
 */
public final class ToolbarDrawerToggle extends g.c_2 {
    public ToolbarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }
    @Override
    public void a() {
        super.e(1.0F);
        if (e) {
            this.a.e(g_4);
        }
    }
}
