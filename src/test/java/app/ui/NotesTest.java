/*
 * Opens the mock-test PDF list, the subject notes and the category PDF notes directly with the
 * title extra that a home tile supplies. Each test follows a row's button into PdfViewerActivity.
 * lastRowShows checks that the list has loaded its later rows, and then scrolls back so the first
 * rows can be found again. The save_flag in the viewer's intent decides which buttons appear. "0"
 * shows only the action button, which queues a download. "1" also shows a share button, which
 * sends the title and the link through a chooser.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import testsupport.Backend;

/** The mock test PDFs, the notes and the PDF notes as the home's tiles open them. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Scrolls the list to its last row (the stand-in pages by 10, the list shows every page) and back. */
    private static boolean lastRowShows(RecyclerView list, String text) throws InterruptedException {
        // The target is the adapter's current last position, and settle(1) gives any load
        // triggered by reaching the end time to finish.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.settle(1);
        boolean shown = DoubtsTest.shown(list, text) != null;
        // RecyclerView recycles rows that leave the screen. Scrolling back to 0 puts the first
        // rows into the view tree again for the lookups that follow.
        list.scrollToPosition(0);
        Backend.settle(1);
        return shown;
    }

    @Test
    public void aMockTestPdfOpensWithTheButtonsItsSaveFlagAllows() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MockTestPDFActivity list = Robolectric.buildActivity(MockTestPDFActivity.class, new Intent().putExtra("title", "Mock Tests")).setup().get();
        Backend.settle();
        assertTrue(lastRowShows(list.findViewById(R.id.eBook_rcv), "Mock Test Paper 11"));
        // The title's parent is the row, and the open button is found inside that row.
        View row = (View) DoubtsTest.shown(list.getWindow().getDecorView(), "Mock Test Paper 1").getParent();
        row.findViewById(R.id.button).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("0", opened.getStringExtra("save_flag"));
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, opened).setup().get();
        Backend.settle();
        assertTrue(viewer.isPdfLoaded);
        // Access type "0": Save (the action button) and not Share. Save hands the file to the download manager.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.action_fab).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.secondary_fab).getVisibility());
        viewer.findViewById(R.id.action_fab).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The download request's URI is the backend's base URL followed by the PDF's path.
        assertEquals(Backend.start().baseUrl() + "pdfs/mock-1.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void aSubjectsNotesListAndOpenWithTheirSaveFlag() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class, new Intent().putExtra("title", "Notes")).setup().get();
        Backend.settle();
        ((View) DoubtsTest.shown(notes.getWindow().getDecorView(), "Polity").getParent()).performClick();
        Backend.settle();
        assertTrue(lastRowShows(notes.findViewById(R.id.list), "Governor Notes"));
        View row = (View) DoubtsTest.shown(notes.getWindow().getDecorView(), "Parliament Notes").getParent();
        row.findViewById(R.id.button).performClick();
        Intent opened = shadowOf(notes).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("save_flag"));
        // Access type "1" offers Share too: it sends the title and the link.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, opened).setup().get();
        Backend.settle();
        viewer.findViewById(R.id.secondary_fab).performClick();
        // Share starts a chooser, and the chooser carries the actual share intent in EXTRA_INTENT.
        Intent shared = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the PDF's link.
        assertEquals("Parliament Notes\n" + Backend.start().baseUrl() + "pdfs/parliament.pdf", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theChosenCategorysPdfNotesListAndOpen() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        PDFNotesDynamicActivity notes = Robolectric.buildActivity(PDFNotesDynamicActivity.class, new Intent().putExtra("title", "PDF Notes")).setup().get();
        Backend.settle();
        // Opening the screen shows a category dialog, and clickOnItem(0) picks its first entry.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Backend.settle();
        View row = (View) DoubtsTest.shown(notes.getWindow().getDecorView(), "Chapter 2 Notes").getParent();
        row.findViewById(R.id.button).performClick();
        Intent opened = shadowOf(notes).getNextStartedActivity();
        // Only the ending is compared, because the link's prefix is the backend's base URL.
        assertTrue(opened.getStringExtra("url").endsWith("pdfs/chapter-2.pdf"));
    }
}
