/*
 * Checks where SplashActivity sends the user. With a session it goes to MainActivity with a
 * four-item bottom navigation; with none, to the opening screen; and when the installed version is
 * lowered, to an update prompt. Each test launches the splash fresh and reads the screen it
 * starts, building that screen itself where its content matters. The version test changes the
 * installed package's version code through Robolectric's package manager, then follows the
 * prompt's buttons to the store listing.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kiran.guruji.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Backend;


@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Starts the launcher screen and returns the screen it opens once the settings have loaded. */
    private static Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Backend.nextScreen(splash);
    }

    @Test
    public void signedInUserReachesMainWithBottomNavigationFromSettings() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        // The item count, order, titles, Profile's id and icon are all pinned, so a change in the
        // settings or the menu they build fails here.
        assertEquals(4, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("My Courses", menu.getItem(1).getTitle().toString());
        assertEquals("Notifications", menu.getItem(2).getTitle().toString());
        assertEquals("Profile", menu.getItem(3).getTitle().toString());
        assertEquals(R.id.navigation_profile, menu.getItem(3).getItemId());
        assertNotNull(menu.getItem(3).getIcon());
    }

    @Test
    public void userWithoutSessionLandsOnOpeningScreen() throws Exception {
        // No signIn call is made, so the launch runs without a stored session.
        Intent next = launch();
        assertEquals(OpeningActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnsupportedVersionIsAskedToUpdateAndUpdateOpensTheStoreListing() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo installed = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(app, 0);
        // At the installed version the launch still reaches MainActivity, and a CheckActivity
        // started without an intent finishes at once.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(CheckActivity.class).setup().get().isFinishing());

        // Sets the installed version code to 30 and reinstalls the package, so the next launch
        // sees the lower version.
        installed.setLongVersionCode(30);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] opened = new Intent[1];
        // Polls until the splash starts something; the intent it finds is then used to build
        // CheckActivity.
        Backend.await(() -> (opened[0] = shadowOf(splash).getNextStartedActivity()) != null);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, opened[0]).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // While the prompt is up, CheckActivity stays open.
        assertFalse(check.isFinishing());
        // The neutral button leads to a second dialog, which must differ from the first and be
        // showing.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != prompt && again.isShowing());
        // Its positive button starts a market: URI for this package and finishes CheckActivity.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app, shadowOf(check).getNextStartedActivity().getDataString());
        assertTrue(check.isFinishing());
    }
}
