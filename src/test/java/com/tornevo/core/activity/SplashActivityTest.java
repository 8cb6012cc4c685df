package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kiran.guruji.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void signedInUserReachesMainWithBottomNavigationFromSettings() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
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
        Intent next = launch();
        assertEquals(OpeningActivity.class.getName(), next.getComponent().getClassName());
    }
}
