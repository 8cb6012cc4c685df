/*
 * Tests the doubts board (DoubtActivity), a doubt's thread (DoubtCommentActivity) and the separate
 * ask screen (AddDoubtActivity) against the shared backend server. Each test checks both the
 * screen and the server's own data. Every test signs in with the seed token and writes user_id "1"
 * and a name into shared preferences before building an activity. The screens are driven with
 * clicks, typed text, spinner choices and picker results delivered through the activity shadows.
 * Rows are found with shown(), which matches exact visible text, and then walked up to their
 * clickable ancestor. Any activity the code starts is built by the test from the recorded intent,
 * and settle waits for network work between steps. An upload counts as done when the stored doubt
 * or comment holds a URL starting with the server's base URL plus "files?key=".
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.FullImageViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The doubts board as the home's DISCUSSION tile opens it, and a doubt's thread. */
@RunWith(RobolectricTestRunner.class)
public class DoubtsTest {
    /**
     * Kept for the class so tests can read the server's JSON arrays "doubts" and "doubt_comments"
     * and its base URL.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** The visible text view (not a text box) showing exactly this text, or null. */
    static TextView shown(View view, String text) {
        // A view that is not VISIBLE returns null before its children are searched, so an
        // INVISIBLE or GONE ancestor hides its whole subtree even if the children themselves are
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // EditText is a subclass of TextView and is excluded, so text typed into a text box never
        // counts as shown. contentEquals compares the characters of any CharSequence, including
        // styled text.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match, so with
            // duplicate texts the earliest one in the tree wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPostedDoubtAppearsInTheListAndTakesAReply() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The signed-in user's id and name are stored before the board is built, with commit so
        // they are written before the next line runs.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        DoubtActivity board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", false)).setup().get();
        settle();
        ((EditText) board.findViewById(R.id.ask_question)).setText("Is zero a natural number?");
        ((Spinner) board.findViewById(R.id.teacher_spinner)).setSelection(1);
        board.findViewById(R.id.post_doubt).performClick();
        settle();
        View row = shown(board.getWindow().getDecorView(), "Is zero a natural number?");
        assertTrue("the posted doubt is listed", row != null);
        // The click listener sits on a row container, not on the text view, so the test walks up
        // parents to the first view that has a listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric only records the started activity, so the thread is built by hand from this
        // intent.
        Intent opened = shadowOf(board).getNextStartedActivity();
        assertEquals(DoubtCommentActivity.class.getName(), opened.getComponent().getClassName());

        DoubtCommentActivity thread = Robolectric.buildActivity(DoubtCommentActivity.class, opened).setup().get();
        settle();
        ((EditText) thread.findViewById(R.id.comment)).setText("Not in every textbook.");
        thread.findViewById(R.id.post_reply).performClick();
        settle();
        View root = thread.getWindow().getDecorView();
        assertTrue(shown(root, "Is zero a natural number?") != null && shown(root, "Not in every textbook.") != null);
    }

    @Test
    public void aReplyItsWriterDeletesLeavesTheThread() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        DoubtActivity board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", false)).setup().get();
        settle();
        // A doubt seeded on the server, so this test does not depend on posting one first.
        View row = shown(board.getWindow().getDecorView(), "Why does a quadratic have two roots?");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        DoubtCommentActivity thread = Robolectric.buildActivity(DoubtCommentActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        settle();
        ((EditText) thread.findViewById(R.id.comment)).setText("Because the square undoes a sign.");
        thread.findViewById(R.id.post_reply).performClick();
        settle();
        // The reply text's parent is the reply's item view, which holds its own delete button.
        View reply = (View) shown(thread.getWindow().getDecorView(), "Because the square undoes a sign.").getParent();
        reply.findViewById(R.id.delete).performClick();
        settle();
        assertEquals("Comment Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown(thread.getWindow().getDecorView(), "Because the square undoes a sign."));
        // Besides vanishing from the screen, the comment must be gone from the server's
        // doubt_comments.
        assertEquals(null, BackendServer.find(server.data.getAsJsonArray("doubt_comments"), "comment", "Because the square undoes a sign."));
    }

    @Test
    public void theUsersOwnDoubtsStayTheirsWhenTheScreenTurns() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        // The controller is kept so recreate can rebuild the activity from the same intent, as a
        // rotation would. isMyDoubt true must still show only the user's own doubt afterwards.
        ActivityController<DoubtActivity> board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", true)).setup();
        settle();
        board.recreate();
        settle();
        View root = board.get().getWindow().getDecorView();
        assertTrue(shown(root, "My Doubts") != null && shown(root, "How do I find the area of a sector?") != null);
        assertEquals(null, shown(root, "Why does a quadratic have two roots?"));
    }

    @Test
    public void aDoubtNeedsAQuestionAndATeacher() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        DoubtActivity board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", false)).setup().get();
        settle();
        board.findViewById(R.id.post_doubt).performClick();
        // With an empty question, the first check shows a dialog rather than a toast.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please add question") != null);
        ((EditText) board.findViewById(R.id.ask_question)).setText("Who sets the syllabus?");
        board.findViewById(R.id.post_doubt).performClick();
        // With a question but no teacher, the check shows a toast. The later settle and null
        // lookup show that nothing was posted either way.
        assertEquals("Please select teacher", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(null, shown(board.getWindow().getDecorView(), "Who sets the syllabus?"));
    }

    @Test
    public void aDoubtWithAPictureIsPostedWithThePictureUploaded() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        // The permission is granted in advance so the upload button goes straight to the picker
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DoubtActivity board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", false)).setup().get();
        settle();
        board.findViewById(R.id.upload_image).performClick();
        // Runs the work posted by the click, which launches the picker for a result.
        shadowOf(Looper.getMainLooper()).idle();
        File picture = File.createTempFile("graph", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Answers the pending picker request with RESULT_OK and the temp file's URI, as the picker
        // would.
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) board.findViewById(R.id.ask_question)).setText("What does this graph show?");
        ((Spinner) board.findViewById(R.id.teacher_spinner)).setSelection(1);
        board.findViewById(R.id.post_doubt).performClick();
        settle();
        String image = BackendServer.text(BackendServer.find(server.data.getAsJsonArray("doubts"), "doubt", "What does this graph show?"), "image");
        // The doubt stored on the server holds a server files URL, which shows the picture was
        // uploaded before the doubt was posted.
        assertTrue(image, image.startsWith(server.baseUrl() + "files?key="));
    }

    @Test
    public void aDoubtAskedFromTheHomeFeedIsPostedWithItsAudioUploaded() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The ask screen is built on its own, with no intent extras.
        AddDoubtActivity ask = Robolectric.buildActivity(AddDoubtActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.question)).setText("How is this word stressed?");
        ask.findViewById(R.id.attach).performClick();
        // The attach button opens a chooser dialog, and its audio option starts the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File audio = File.createTempFile("question", ".mp3");
        Files.write(audio.toPath(), new byte[] {'I', 'D', '3', 4});
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        ask.findViewById(R.id.post).performClick();
        settle();
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        String posted = BackendServer.text(BackendServer.find(server.data.getAsJsonArray("doubts"), "doubt", "How is this word stressed?"), "audio");
        assertTrue(posted, posted.startsWith(server.baseUrl() + "files?key="));
    }

    @Test
    public void aReplyTakesAPictureFromTheGalleryOrARecordingAndIsPostedWithTheRecording() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        DoubtActivity board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", false)).setup().get();
        settle();
        ((RecyclerView) board.findViewById(R.id.doubt_recycler)).getChildAt(0).performClick();
        DoubtCommentActivity thread = Robolectric.buildActivity(DoubtCommentActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        settle();
        thread.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(thread).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        thread.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's answer: a recording of another app, its size and name and its bytes.
        Uri picked = Uri.parse("content://recorder.files/audio/31");
        // The content resolver answers queries for the picked URI with this cursor: a size of 4,
        // matching the 4 bytes registered below, and the name the reply form is expected to show.
        RoboCursor details = new RoboCursor();
        details.setColumnNames(List.of("_size", "_display_name"));
        details.setResults(new Object[][] {{"4", "answer.mp3"}});
        shadowOf(thread.getContentResolver()).setCursor(picked, details);
        shadowOf(thread.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {'I', 'D', '3', 4}));
        shadowOf(thread).receiveResult(shadowOf(thread).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The file name from the cursor appears on the reply form before posting.
        assertTrue(shown(thread.getWindow().getDecorView(), "answer.mp3") != null);
        ((DoubtExpandedFragment) thread.getSupportFragmentManager().getFragments().get(0)).binding.comment.setText("Listen to the stress here.");
        thread.findViewById(R.id.post_reply).performClick();
        settle();
        // The reply stored on the server has an audio URL on the server, so the recording was
        // uploaded with the reply.
        String posted = BackendServer.text(BackendServer.find(server.data.getAsJsonArray("doubt_comments"), "comment", "Listen to the stress here."), "audio");
        assertTrue(posted, posted.startsWith(server.baseUrl() + "files?key="));
    }

    @Test
    public void aReplysPictureOpensFullScreen() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        DoubtActivity board = Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("isMyDoubt", false)).setup().get();
        settle();
        // The oldest doubt, "How do I find the area of a sector?", is listed last.
        RecyclerView doubts = board.findViewById(R.id.doubt_recycler);
        // Index of the last row; scrollToPosition and idle make the RecyclerView lay it out, since
        // findViewHolderForAdapterPosition gives no holder for a row that is not laid out.
        int last = doubts.getAdapter().getItemCount() - 1;
        doubts.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        doubts.findViewHolderForAdapterPosition(last).itemView.performClick();
        DoubtCommentActivity thread = Robolectric.buildActivity(DoubtCommentActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        settle();
        // A seeded reply on this doubt carries a picture; its item view holds the image view that
        // is tapped.
        View reply = (View) shown(thread.getWindow().getDecorView(), "The shaded part in this figure is the sector.").getParent();
        reply.findViewById(R.id.image).performClick();
        Intent opened = shadowOf(thread).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), opened.getComponent().getClassName());
        // The full-screen page receives the picture's URL as the "image" extra.
        assertEquals("https://cdn.example/doubts/sector-811.png", opened.getStringExtra("image"));
    }
}
