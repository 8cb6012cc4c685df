/*
 * Walks a user with no session from SplashActivity through the opening screen into each sign-in
 * path, building every screen by hand from the intent the previous one started. Password sign-in,
 * OTP sign-in, sign-up and password reset each submit a bad value first and wait for the refusal
 * text. Each then submits a good value and checks the saved token or name and what the backend
 * recorded. The backend server is started once for the class and shared, with OTPs read back from
 * its otps array and a user added straight into its data. Snackbars and AppConfig.configuration
 * are cleared around each test so one test's leftovers cannot satisfy another's checks.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.TokenCompleteListener;
import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** Sign-in by password and by OTP, and the sign-up form's checks, from the opening screen of a user with no session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Shared by every test in the class, so records one test adds, such as the user with id 50,
     * stay for the tests after it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    public void forgetSnackbars() {
        // Clears snackbars remembered from an earlier test before this one looks for its own.
        Backend.forgetSnackbars();
    }

    @After
    public void forgetConfiguration() {
        // AppConfig.configuration is static, so without this it would carry over into the next
        // test.
        AppConfig.configuration = null;
    }

    /** The home that a sign-in opens asks the stand-in at once; its answers arrive in this test, not in the next one's set-up. */
    @After
    public void letTheHomesAnswersArrive() throws InterruptedException {
        Backend.settle();
    }

    /** The opening screen, as the launcher opens it without a session. */
    private static OpeningActivity opening() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // nextScreen waits for the splash to start its next screen; without a session that is the
        // opening screen.
        return Robolectric.buildActivity(OpeningActivity.class, Backend.nextScreen(splash)).setup().get();
    }

    /** Taps the view and starts the screen it opens. */
    private static <T extends Activity> T tapOpens(Activity from, int id, Class<T> screen) throws InterruptedException {
        from.findViewById(id).performClick();
        // A one-element array lets the lambda store the intent it finds, since locals captured by
        // a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Polls until the tap has started an activity, because some taps only start a screen after
        // a backend answer.
        Backend.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails with the wrong screen's name instead of building an unexpected activity.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Waits until the latest toast equals the text; an earlier toast with different text keeps
        // it waiting.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void seedUserSignsInByPasswordAndAWrongPasswordIsRefused() throws Exception {
        SignInActivity signIn = tapOpens(opening(), R.id.sign_in, SignInActivity.class);
        type(signIn, R.id.email_or_phone_input, "asha@example.com");
        type(signIn, R.id.password_input, "not-her-password");
        signIn.findViewById(R.id.sign_in_button).performClick();
        // The refusal arrives as a toast after the backend answers, so it is awaited rather than
        // read at once.
        awaitToast("Wrong phone number, email or password");

        // The push token FCM hands the app goes with the sign-in.
        new TokenCompleteListener(new MutableLiveData<String>(), 1).onComplete(Tasks.forResult("fcm-token-asha"));
        type(signIn, R.id.password_input, "asha-pass-1");
        // The same button, tapped again with the right password, now opens MainActivity.
        MainActivity main = tapOpens(signIn, R.id.sign_in_button, MainActivity.class);
        // The stored token must be the seed user's, and user 1's devicetoken must hold the push
        // token completed above, showing that it went out with the sign-in.
        assertEquals(Backend.SEED_TOKEN, AppUtils.getSharedPreferences(main).getString("token", ""));
        assertEquals("fcm-token-asha", BackendServer.text(BackendServer.find(server.array("users"), "id", "1"), "devicetoken"));
    }

    @Test
    public void otpSignInRefusesAWrongOtpAndSignsInWithTheSentOne() throws Exception {
        OTPSignInActivity otpSignIn = tapOpens(opening(), R.id.sign_up, OTPSignInActivity.class);
        type(otpSignIn, R.id.phone_input, "9000000001");
        OTPAuthenticationActivity verify = tapOpens(otpSignIn, R.id.send_otp_button, OTPAuthenticationActivity.class);
        // Reads the OTP the backend recorded for this phone, so the test knows the right code.
        String sent = BackendServer.text(BackendServer.find(server.array("otps"), "to", "9000000001"), "otp");
        // The typed text goes into the first child of the OTP view.
        EditText otp = (EditText) ((ViewGroup) verify.findViewById(R.id.otp_view)).getChildAt(0);

        // Picks a code certain to differ from the sent one: 111111 if the sent code was 000000,
        // otherwise 000000.
        otp.setText(sent.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.verify_button).performClick();
        awaitToast("Invalid OTP");
        // A refused OTP leaves no token stored.
        assertEquals("", AppUtils.getSharedPreferences(verify).getString("token", ""));

        otp.setText(sent);
        // The push token is completed before the correct code is submitted, so this sign-in
        // carries it.
        new TokenCompleteListener(new MutableLiveData<String>(), 1).onComplete(Tasks.forResult("fcm-token-otp"));
        tapOpens(verify, R.id.verify_button, MainActivity.class);
        assertEquals(Backend.SEED_TOKEN, AppUtils.getSharedPreferences(verify).getString("token", ""));
        assertEquals("fcm-token-otp", BackendServer.text(BackendServer.find(server.array("users"), "id", "1"), "devicetoken"));
    }

    /** The texts of the snackbars shown over the screen. */
    private static List<String> snackbars(View view, List<String> texts) {
        // Walks the whole view tree depth first, collecting the text of every view with Material's
        // snackbar text id, so more than one snackbar can be listed.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbars(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** Taps sign-up and asserts the message it shows (a snackbar, or a toast for the password). */
    private static void refused(SignUpWithExtraFieldsActivity signUp, String message) throws InterruptedException {
        // The snackbar shown before times out (1.5 s) and leaves first; Material's queue, shared with
        // earlier tests, is started afresh so a snackbar they left can't hold this one back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.forgetSnackbars();
        signUp.findViewById(R.id.sign_up_button).performClick();
        // Checks up to 20 times, at 250 ms of looper time each (about five seconds in all), for
        // the message either as a showing snackbar or as the latest toast.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (snackbars(signUp.getWindow().getDecorView(), new ArrayList<>()).contains(message)
                    || message.equals(ShadowToast.getTextOfLatestToast())) {
                return;
            }
        }
        // Lists the snackbars that were showing, so a failure tells what appeared instead.
        throw new AssertionError(message + " not shown: " + snackbars(signUp.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void signUpRejectsEachInvalidFieldInTurnThenSignsTheNewUserIn() throws Exception {
        SignInActivity signIn = tapOpens(opening(), R.id.sign_in, SignInActivity.class);
        SignUpWithExtraFieldsActivity signUp = tapOpens(signIn, R.id.sign_up_text, SignUpWithExtraFieldsActivity.class);
        // Each refusal names the first field still invalid, so fixing one field lets the next
        // check show its message.
        refused(signUp, "Agree the Terms and Conditions to proceed.");
        ((CheckBox) signUp.findViewById(R.id.terms_check_box)).setChecked(true);
        // A short password with surrounding spaces, " ab12 ", is refused by the password check.
        type(signUp, R.id.password_input, " ab12 ");
        refused(signUp, signUp.getString(R.string.password_validation));
        type(signUp, R.id.password_input, "ravi-pass");
        refused(signUp, signUp.getString(R.string.enter_your_name));
        type(signUp, R.id.name_input, "Ravi");
        // A five-digit phone number is refused; the ten-digit one below passes.
        type(signUp, R.id.phone_input, "90000");
        refused(signUp, signUp.getString(R.string.please_enter_your_phone_number_validation));
        type(signUp, R.id.phone_input, "9000000077");
        // An address with nothing after the "@" is refused.
        type(signUp, R.id.email_input, "ravi@");
        refused(signUp, signUp.getString(R.string.please_enter_your_email_id));
        type(signUp, R.id.email_input, "ravi@example.com");
        tapOpens(signUp, R.id.sign_up_button, MainActivity.class);
        assertEquals("Ravi", AppUtils.getSharedPreferences(Appx.context).getString("name", ""));
        // The backend gives the new user a token beginning with "token-".
        assertTrue(AppUtils.getSharedPreferences(Appx.context).getString("token", "").startsWith("token-"));
        // Sign-up also posts a notification whose title welcomes the user by name.
        NotificationManager notifications = (NotificationManager) Appx.context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Welcome, Ravi!".equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }

    @Test
    public void forgottenPasswordIsResetByOtpAndTheNewOneSignsIn() throws Exception {
        // Builds a user record with a known phone and old password and adds it straight into the
        // backend's users array.
        JsonObject user = new JsonObject();
        for (String[] field : new String[][]{{"id", "50"}, {"name", "Meena"}, {"phone", "9000000055"}, {"password", "meena-old-1"}, {"token", "token-meena"}}) {
            user.addProperty(field[0], field[1]);
        }
        server.data.getAsJsonArray("users").add(user);
        SignInActivity signIn = tapOpens(opening(), R.id.sign_in, SignInActivity.class);
        ForgotPasswordActivity forgot = tapOpens(signIn, R.id.forgot_password_text, ForgotPasswordActivity.class);
        type(forgot, R.id.email_or_phone_input, "9000000055");
        forgot.findViewById(R.id.send_otp_button).performClick();
        // The second step becomes visible only once the OTP request is answered.
        Backend.await(() -> forgot.binding.secondStepLayout.getVisibility() == View.VISIBLE);
        type(forgot, R.id.otp_input, BackendServer.text(BackendServer.find(server.array("otps"), "to", "9000000055"), "otp"));
        ChangePasswordActivity change = tapOpens(forgot, R.id.verify_otp_button, ChangePasswordActivity.class);
        type(change, R.id.password_input, "meena-new-1");
        type(change, R.id.confirm_password_input, "meena-new-2");
        change.findViewById(R.id.submit_button).performClick();
        // The toast is read straight after the tap with no wait, so the mismatch is reported
        // during the click itself.
        assertEquals(change.getString(R.string.password_not_matching), ShadowToast.getTextOfLatestToast());

        type(change, R.id.confirm_password_input, "meena-new-1");
        // A successful change returns to SignInActivity rather than signing the user in.
        SignInActivity again = tapOpens(change, R.id.submit_button, SignInActivity.class);
        type(again, R.id.email_or_phone_input, "9000000055");
        type(again, R.id.password_input, "meena-new-1");
        tapOpens(again, R.id.sign_in_button, MainActivity.class);
        // Signing in with the new password yields the token stored on the added user's record.
        assertEquals("token-meena", AppUtils.getSharedPreferences(again).getString("token", ""));
    }
}
