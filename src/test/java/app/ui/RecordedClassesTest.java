/*
 * These tests open a topic's recorded classes in PaidCourseRecordActivity against the local
 * backend and click a class by its shown title. They check which player the started intent
 * targets, then build those players to drive their PDF, download and comment features. classes
 * signs in, writes a user id and name to shared preferences, builds the list from course, subject
 * and topic ids plus the purchase flag, and settles. play clicks a title, settles and returns the
 * next started intent. Playing a class saves it as the current record, which
 * AppUtils.getSavedRecord and VideoDownloadActivity later read. View counts and stored data are
 * checked through server.data.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** A topic's recorded classes as the course's subject screen opens them, their players and their PDF. */
@RunWith(RobolectricTestRunner.class)
public class RecordedClassesTest {
    /**
     * Kept statically so view counts and other stored records can be read after the screens act.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class. All tests share its data, so view counts carry over from one
        // test to the next.
        server = Backend.start();
    }

    /** The classes of a topic, with the purchase flag the subject screen passes on ("1": the course is bought). */
    private static PaidCourseRecordActivity classes(String courseId, String subjectId, String topicId, String isPurchased) throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // commit writes synchronously, so the activity built on the next line already sees user id
        // "1" and the name.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        PaidCourseRecordActivity list = Robolectric.buildActivity(PaidCourseRecordActivity.class, new Intent().putExtra("courseid", courseId)
                .putExtra("subjectid", subjectId).putExtra("topicid", topicId).putExtra("isPurchased", isPurchased)).setup().get();
        // Waits for the list's rows to load, so play can find a class by its title.
        Backend.settle();
        return list;
    }

    private static Intent play(PaidCourseRecordActivity list, String title) throws Exception {
        // shown searches the whole window for a view showing the title. The click is followed by a
        // settle, because some clicks reach the backend before starting a player.
        DoubtsTest.shown(list.getWindow().getDecorView(), title).performClick();
        Backend.settle();
        // Null when the click started no activity, as for a class of a course not bought.
        return shadowOf(list).getNextStartedActivity();
    }

    /** The player's window is kept out of screenshots and recordings. */
    static boolean secure(Activity player) {
        // Tests the FLAG_SECURE bit alone. Any other window flags set alongside it do not change
        // the result.
        return (player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    private static int views(String classId) {
        // Finds the class by id in the server's recorded_classes and reads its views counter as an
        // int.
        return BackendServer.find(server.data.getAsJsonArray("recorded_classes"), "id", classId).get("views").getAsInt();
    }

    @Test
    public void eachClassOpensThePlayerOfItsTypeAndAnEmbeddedOneIsCountedWatched() throws Exception {
        // Course 23, subject 24, topic 34, bought ("1").
        PaidCourseRecordActivity list = classes("23", "24", "34", "1");
        // The count is read before the click, so the check holds whatever earlier tests did to the
        // shared counter.
        int before = views("107");
        assertEquals(WebViewPlayerActivity.class.getName(), play(list, "Banking: the repo rate explained").getComponent().getClassName());
        // Opening the embedded class raises its views by exactly one. The streamed class below is
        // not counted here.
        assertEquals(before + 1, views("107"));
        assertEquals(StreamingActivity.class.getName(), play(list, "Banking: open market operations").getComponent().getClassName());

        // A Vimeo class plays its first video file.
        PaidCourseRecordActivity algebra = classes("11", "21", "31", "1");
        assertEquals(StreamingActivity.class.getName(), play(algebra, "Algebra: quadratic equations").getComponent().getClassName());
        // The saved record's current URL is the first video file's address, showing the class was
        // resolved to a playable file before the player opened.
        assertEquals("https://cdn.example/vimeo/5102-720.mp4", AppUtils.getSavedRecord(algebra).getCurrentUrl());
    }

    @Test
    public void aClassOfACourseNotBoughtShowsThePurchaseMessage() throws Exception {
        PaidCourseRecordActivity list = classes("21", "26", "36", "0");
        // Flag "0": the click starts nothing, so play returns null and only the purchase toast
        // shows.
        assertEquals(null, play(list, "Polity: the Preamble in brief"));
        assertEquals("Purchase the course to play this video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClassPdfDownloadsDecryptsAndOpens() throws Exception {
        Intent player = play(classes("23", "24", "34", "1"), "Banking: the repo rate explained");
        // The player is built from the very intent the list started, so it gets the class's
        // extras.
        WebViewPlayerActivity playing = Robolectric.buildActivity(WebViewPlayerActivity.class, player).setup().get();
        playing.findViewById(R.id.pdf_button).performClick();
        Intent opened = shadowOf(playing).getNextStartedActivity();
        // The viewer is opened with the key for class 107, the class being played.
        assertEquals("notes-107", opened.getStringExtra("key"));
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, opened).setup().get();
        Backend.settle();
        // After settling, the viewer must report the PDF loaded and hold decrypted bytes.
        assertTrue(viewer.isPdfLoaded && viewer.decryptedPdf != null);
        assertTrue(secure(playing) && secure(viewer));
        assertEquals(View.GONE, viewer.findViewById(R.id.loading_view).getVisibility());

        // The same file under another key stays closed: the error screen shows instead.
        PdfViewerActivity refused = Robolectric.buildActivity(PdfViewerActivity.class, new Intent(opened).putExtra("key", "notes-108")).setup().get();
        Backend.settle();
        assertTrue(!refused.isPdfLoaded && refused.decryptedPdf == null);
        // With the wrong key nothing decrypts, and the error layout is shown instead of the PDF.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void aStreamedClassShowsItsPlainPdfUnderThePlayer() throws Exception {
        Intent player = play(classes("23", "24", "34", "1"), "Banking: open market operations");
        StreamingActivity playing = Robolectric.buildActivity(StreamingActivity.class, player).setup().get();
        assertTrue(secure(playing));
        playing.findViewById(R.id.pdf_button).performClick();
        Backend.settle();
        // Unlike the embedded player, the streaming player starts no viewer. Its PDF opens in a
        // layout inside the same screen.
        assertEquals(null, shadowOf(playing).getNextStartedActivity());
        assertEquals(View.VISIBLE, playing.binding.pdfLayout.root.getVisibility());
        assertEquals(View.GONE, playing.binding.pdfLayout.progressBar.getVisibility());
        // The in-screen PDF shows a finished download as "100 %", with its progress bar hidden and
        // isLoading cleared.
        assertEquals("100 %", playing.binding.pdfLayout.progressText.getText().toString());
        assertTrue(!playing.isLoading);

        // Once the settings allow screenshots (ACTIVATE_SCREENSHOT), the player allows them too.
        AppUtils.getSharedPreferences(Appx.context).edit().putBoolean("ACTIVATE_SCREENSHOT", true).commit();
        // A second player is built from the same intent after the preference is written. This one
        // must not set FLAG_SECURE.
        assertTrue(!secure(Robolectric.buildActivity(StreamingActivity.class, player).setup().get()));
    }

    @Test
    public void theDownloadsEntryDownloadsThePlayedClassAndPlaysItOffline() throws Exception {
        // With no saved record, the downloads screen finishes as soon as it is set up.
        AppUtils.getSharedPreferences(Appx.context).edit().remove("ALL_RECORD_MODEL").commit();
        assertTrue(Robolectric.buildActivity(VideoDownloadActivity.class).setup().get().isFinishing());

        // Only the side effect is needed: playing the class saves it as the record the downloads
        // screen reads.
        play(classes("23", "24", "34", "1"), "Banking: open market operations");
        VideoDownloadActivity downloads = Robolectric.buildActivity(VideoDownloadActivity.class).setup().get();
        // The left control queues one DownloadManager request, for class 108's video.
        downloads.binding.controls.leftIcon.performClick();
        ShadowDownloadManager manager = shadowOf((DownloadManager) downloads.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        assertEquals(Uri.parse("https://cdn.example/classes/108.mp4"), shadowOf(manager.getRequest(0)).getUri());
        // The download manager has written the file.
        assertTrue(new File(downloads.localVideo).createNewFile());
        // The right control plays the file offline in Exo2Activity, passing its local path as the
        // "path" extra.
        downloads.binding.controls.rightIcon.performClick();
        Intent local = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Exo2Activity.class.getName(), local.getComponent().getClassName());
        assertEquals(downloads.localVideo, local.getStringExtra("path"));
    }

    @Test
    public void aCommentReachesTheClassThreadAndAnotherWaitsForTheCommentDelay() throws Exception {
        Intent player = play(classes("23", "24", "34", "1"), "Banking: the repo rate explained");
        // A configuration with a 30-second chat delay is committed before the player is built.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", "{\"configurationUpdated\":\"1\",\"course\":{\"CHAT_DELAY\":\"30\"}}").commit();
        // Cleared so the player does not use a configuration cached earlier in the run.
        AppConfig.configuration = null;
        try {
            WebViewPlayerActivity playing = Robolectric.buildActivity(WebViewPlayerActivity.class, player).setup().get();
            EditText input = playing.findViewById(R.id.comment_input);
            input.setText("Is the reverse repo rate lower?");
            playing.findViewById(R.id.send_button).performClick();
            input.setText("And the bank rate?");
            // The second send comes inside the 30-second delay, so it is refused with the wait
            // toast instead of being posted.
            playing.findViewById(R.id.send_button).performClick();
            assertEquals(playing.getString(R.string.wait_30secs), ShadowToast.getTextOfLatestToast());

            List<Object> thread = new ArrayList<>();
            // Reads the class's comment thread under recorded_comments/107 once. It collects the
            // "comment" value of each child in the order the snapshot gives.
            FirebaseDatabase.getInstance().getReference("recorded_comments/107").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    for (DataSnapshot comment : snapshot.getChildren()) {
                        thread.add(((Map<?, ?>) comment.getValue()).get("comment"));
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
            // The read completes during settle, so the list is filled before the assertion. Only
            // the first comment may appear.
            Backend.settle();
            assertEquals(List.of("Is the reverse repo rate lower?"), thread);
        } finally {
            // Clearing again keeps this test's delay configuration out of later tests, which share
            // the static field.
            AppConfig.configuration = null;
        }
    }

    @Test
    public void theDownloadsEntryOffersBothPdfsOfAClass() throws Exception {
        // Topic 38 holds a class with two PDFs, and playing it makes it the record the downloads
        // screen shows.
        play(classes("23", "24", "38", "1"), "Banking: a bank's balance sheet");
        VideoDownloadActivity downloads = Robolectric.buildActivity(VideoDownloadActivity.class).setup().get();
        // The PDF button opens a chooser dialog with one button per PDF.
        downloads.findViewById(R.id.pdf_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf2_btn).performClick();
        Intent second = shadowOf(downloads).getNextStartedActivity();
        assertEquals("pdfs/repo-rate.pdf", second.getStringExtra("url"));
        assertEquals("notes-107", second.getStringExtra("key"));
        // Picking a PDF also dismisses the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The class gives no save flag: its PDF shows without the Save button.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, second).setup().get();
        Backend.settle();
        assertTrue(viewer.isPdfLoaded);
        // action_fab hidden: the Save button is not offered for this PDF.
        assertEquals(View.GONE, viewer.findViewById(R.id.action_fab).getVisibility());
        // The dialog opens again for the first PDF, whose url differs from the second one's.
        downloads.findViewById(R.id.pdf_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf1_btn).performClick();
        assertEquals("pdfs/open-market.pdf", shadowOf(downloads).getNextStartedActivity().getStringExtra("url"));
    }
}
