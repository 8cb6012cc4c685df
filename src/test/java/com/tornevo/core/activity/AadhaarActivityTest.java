/*
 * Walks the Aadhaar screen through its file flow with Robolectric. A picked image leads to the
 * crop activity, and the crop result swaps the upload area for the preview, after which submitting
 * finishes the screen. Activity results are delivered by hand through ShadowActivity: the test
 * takes each intent the screen started for a result and feeds a chosen result back. The second
 * test checks the refusals: a cancelled pick and an unsupported file each show a toast, and
 * neither starts a crop.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.model.CourseModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.HomeFragment;
import testsupport.Backend;

/** The Aadhaar check a course asks for: a picked image goes through the crop step to the preview, then is submitted. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void aPickedImageIsCroppedPreviewedAndSubmitted() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Real sleeps let background replies arrive, and idling the main looper delivers them,
        // about three seconds of idle time in all.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content))
                .onCourseItemClick(new Gson().fromJson("{\"id\":\"21\",\"isAadharMandatory\":\"1\"}", CourseModel.class));
        // Clicking a course marked isAadharMandatory "1" starts the Aadhaar screen; that started
        // intent is reused to build the screen with the same extras.
        AadhaarActivity aadhaar = Robolectric.buildActivity(AadhaarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        aadhaar.findViewById(R.id.submit).performClick();
        // Submitting before any file is chosen only warns.
        assertEquals("Please choose your Aadhaar first", ShadowToast.getTextOfLatestToast());

        aadhaar.findViewById(R.id.pick_file).performClick();
        ShadowActivity shadow = shadowOf(aadhaar);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The picked file is a png URI, and the screen answers by starting the crop step rather
        // than previewing directly.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Download/aadhaar.png")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop activity is started for a result under request code 203.
        assertEquals(203, crop.requestCode);

        // Only create() runs, which is enough for the cropper to set a result; its code and intent
        // are handed back as the crop's answer.
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create();
        shadow.receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        assertEquals(View.VISIBLE, aadhaar.binding.imagePreview.getVisibility());
        assertEquals(View.GONE, aadhaar.binding.uploadLayout.getVisibility());

        aadhaar.findViewById(R.id.submit).performClick();
        assertEquals("Aadhaar submitted for verification", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the screen.
        assertTrue(aadhaar.isFinishing());
    }

    @Test
    public void aFileThatIsNeitherAnImageNorAPdfOrNoFileIsRefused() throws Exception {
        // Built without a course intent, since both refusals below happen before anything is
        // submitted.
        AadhaarActivity aadhaar = Robolectric.buildActivity(AadhaarActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(aadhaar);
        aadhaar.findViewById(R.id.pick_file).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to get the file", ShadowToast.getTextOfLatestToast());
        aadhaar.findViewById(R.id.pick_file).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/Download/aadhaar.txt")));
        assertEquals("Unsupported file type", ShadowToast.getTextOfLatestToast());
        // A .txt file starts no crop activity.
        assertEquals(null, shadow.getNextStartedActivityForResult());
    }
}
