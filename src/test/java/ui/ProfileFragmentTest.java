package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.OtpFragment;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The profile tab: the signed-in user's details, and a new phone number saved only with the OTP sent to it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Backend.start returns the same server on every call in the process, so this is the instance
     * the app talks to.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Polls through Backend.await, about 500 rounds of 10 ms, and fails if that toast never
        // becomes the latest.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsTheUserAndANewPhoneIsSavedOnlyWithItsOtp() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The profile fields asserted below are expected to match these stored values.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("name", "Asha Verma")
                .putString("email", "asha@example.com").putString("phone", "9000000001").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the intent the splash started, as the launcher would open it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.nextScreen(splash)).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_profile);
        settle();
        // The selected tab's fragment is the one in R.id.content.
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        assertEquals("Asha Verma", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        assertEquals("asha@example.com", ((TextView) profile.findViewById(R.id.email_text)).getText().toString());
        assertEquals("9000000001", ((TextView) profile.findViewById(R.id.phone_text)).getText().toString());

        profile.findViewById(R.id.edit_button).performClick();
        settle();
        OtpFragment form = (OtpFragment) main.getSupportFragmentManager().findFragmentByTag("OtpFragment");
        form.binding.nameText.setText(" ");
        form.binding.submitButton.performClick();
        assertEquals("Your Name cannot be blank", ShadowToast.getTextOfLatestToast());

        JsonObject user = BackendServer.find(server.data.getAsJsonArray("users"), "id", "1");
        try {
            form.binding.nameText.setText("Asha V");
            form.binding.phoneText.setText("9000000077");
            form.binding.submitButton.performClick();
            awaitToast("OTP sent to 9000000077");
            assertEquals(View.VISIBLE, form.otpBinding.root.getVisibility());
            String sent = BackendServer.text(BackendServer.find(server.array("otps"), "to", "9000000077"), "otp");
            EditText otp = (EditText) ((ViewGroup) form.otpBinding.otpView).getChildAt(0);
            // Always differs from the sent code: "111111" if it was "000000", otherwise "000000".
            otp.setText(sent.equals("000000") ? "111111" : "000000");
            form.otpBinding.verifyButton.performClick();
            awaitToast("Invalid OTP");
            assertEquals("9000000001", BackendServer.text(user, "phone"));

            otp.setText(sent);
            form.otpBinding.verifyButton.performClick();
            // The right code finishes this MainActivity and starts a new one.
            Backend.await(main::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals("9000000077", BackendServer.text(user, "phone"));
            // The new name is stored locally, and the email, which the form did not change, is
            // kept.
            assertEquals("Asha V", AppUtils.getSharedPreferences(Appx.context).getString("name", null));
            assertEquals("asha@example.com", AppUtils.getSharedPreferences(Appx.context).getString("email", null));
        } finally {
            // The seeded phone and name are put back so later tests in the same run see them.
            user.addProperty("phone", "9000000001");
            user.addProperty("name", "Asha Verma");
        }
    }
}
