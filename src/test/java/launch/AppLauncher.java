package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;

import testsupport.Backend;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiConfig;
import app.util.AppUtils;
import backend.BackendServer;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

/**
 * The start command: runs the backend stand-in, launches SplashActivity under Robolectric as the
 * launcher would, follows it to the screen it opens and prints what that screen shows. The
 * session token of the system property "start.session" is stored first ("" starts with none).
 */
public final class AppLauncher {
    public static void main(String[] args) throws Exception {
        // Robolectric then instruments the Android jars itself instead of using its
        // pre-instrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        BackendServer server = new BackendServer();
        // These properties are set before the Robolectric run starts, so they are already in place
        // when the app under test reads its settings.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(VimeoVideoViewModel.PLAYER_URL_PROPERTY, server.baseUrl());
        System.setProperty(ApiConfig.TIME_SERVER_PROPERTY, server.timeServer.address());
        // Blocks until Start has run; its failures are collected in the result, not thrown here.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The server is stopped before System.exit, whether or not the run succeeded.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Start {
        @Test
        public void start() throws Exception {
            // The default is only used when the property is absent; an explicit empty value stays
            // empty and starts with no session.
            String token = System.getProperty("start.session", "seed-token-1");
            // commit writes synchronously, so the token is stored before SplashActivity is
            // created.
            AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", token).commit();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits for the first started activity that is not CheckActivity.
            Intent next = Backend.nextScreen(splash);
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built from the splash's intent so that its extras reach the screen; visible attaches
            // its window to the view tree.
            Activity screen = Robolectric.buildActivity(type, next).setup().visible().get();
            // the screen's calls to the stand-in answer, and its delayed work runs
            for (int i = 0; i < 20; i++) {
                // Each of the 20 rounds gives network threads 50 ms of real time, then advances
                // the main looper by 200 ms: 1 s real and 4 s of looper time in all, as
                // Backend.settle(20) would.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
            print(screen.getWindow().getDecorView());
        }

        private static void print(View view) {
            // An invisible or gone view skips its whole subtree, so children of a hidden parent
            // are never printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are skipped.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            // A navigation bar is reported by its menu titles, and the method returns without
            // descending into its children.
            if (view instanceof NavigationBarView) {
                Menu menu = ((NavigationBarView) view).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    System.out.println("  menu item: " + menu.getItem(i).getTitle());
                }
                return;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
