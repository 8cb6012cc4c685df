package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import app.config.ApiConfig;
import app.util.AppUtils;
import backend.BackendServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The backend stand-in for the tests: one server per test run, the app's API setting pointed at it; and
 * the waits and look-ups the screen tests share.
 */
public final class Backend {
    public static final String SEED_TOKEN = "seed-token-1";
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer();
        }
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(VimeoVideoViewModel.PLAYER_URL_PROPERTY, server.baseUrl());
        System.setProperty(ApiConfig.TIME_SERVER_PROPERTY, server.timeServer.address());
        ApiConfig.loadBaseUrl();
        return server;
    }

    /** Stores a session token, as sign-in does; the test starts with no snackbar of an earlier test queued. */
    public static void signIn(String token) {
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", token).commit();
        forgetSnackbars();
    }

    /** Material's snackbar queue is a process-wide singleton: one left by an earlier test would hold back this test's snackbars. */
    public static void forgetSnackbars() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on it from the network thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer arrived");
    }

    /** The screen the launcher opens once the settings have loaded, under the version check it also starts. */
    public static Intent nextScreen(Activity splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().equals(CheckActivity.class.getName()));
        return next[0];
    }

    /** Lets the screens' calls to the stand-in answer and their delayed work run: rounds of 200 ms of main-looper time. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    public static void settle() throws InterruptedException {
        settle(15);
    }

    /**
     * Scrolls the view to the end of its content, then tells the tree's scroll listeners, as the next drawn frame
     * would (Robolectric has no surface to draw on).
     */
    public static void scrollToEnd(View scrollView) {
        scrollView.scrollTo(0, 100_000);
        ReflectionHelpers.callInstanceMethod(scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    /** The text view under this view that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds the texts of the visible text views under this view (itself included) to out, in order. */
    public static List<String> visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The last order the stand-in recorded. */
    public static JsonObject lastOrder() throws Exception {
        JsonArray orders = start().array("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Adds {@code count} copies of a course to the stand-in's catalogue, with ids from {@code firstId} and, when
     * {@code name} is given, the names "name 1", "name 2"...; ahead of the catalogue or after it. Returns the
     * catalogue as it was, for {@link #restoreCourses}.
     */
    public static JsonArray addCourseCopies(JsonObject course, int count, int firstId, String name, boolean ahead) throws Exception {
        JsonArray courses = start().array("courses");
        JsonArray saved = courses.deepCopy();
        for (int i = 1; i <= count; i++) {
            JsonObject copy = course.deepCopy();
            copy.addProperty("id", String.valueOf(firstId + i - 1));
            if (name != null) {
                copy.addProperty("courseName", name + " " + i);
            }
            courses.asList().add(ahead ? 0 : courses.size(), copy);
        }
        return saved;
    }

    public static void restoreCourses(JsonArray saved) throws Exception {
        start().data.add("courses", saved);
    }
}
