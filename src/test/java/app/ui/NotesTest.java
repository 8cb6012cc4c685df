package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.kiran.guruji.R;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** The mock test PDFs as the home's tile opens them. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void aMockTestPdfOpensWithTheButtonsItsSaveFlagAllows() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MockTestPDFActivity list = Robolectric.buildActivity(MockTestPDFActivity.class, new Intent().putExtra("title", "Mock Tests")).setup().get();
        DoubtsTest.settle();
        View row = (View) DoubtsTest.shown(list.getWindow().getDecorView(), "Mock Test Paper 1").getParent();
        row.findViewById(R.id.button).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("0", opened.getStringExtra("save_flag"));
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, opened).setup().get();
        DoubtsTest.settle();
        assertTrue(viewer.isPdfLoaded);
        // Access type "0": the action button and not the secondary one.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.action_fab).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.secondary_fab).getVisibility());
    }
}
