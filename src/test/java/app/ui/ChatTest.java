/*
 * Robolectric tests of the admin help chat and the broadcast channel, using Firebase realtime
 * database paths for the admin's side. Each test signs in with the seed token, stores user_id and
 * name in the app preferences, starts the activity and writes or reads database nodes.
 * Backend.settle follows every send, write or read so that the callbacks have run before anything
 * is asserted.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.BroadcastModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import testsupport.Backend;

/** The help chat with the admin and the broadcast channel, as the navigation opens them; the admin's side is the realtime database. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void whatTheUserSendsTheAdminReadsAndTheAdminsReplyShows() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The user id stored here, 1, is the child the test later reads under admin_user_chat.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        AdminUserChatActivity chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        MessageInput input = chat.findViewById(R.id.input);
        input.getInputEditText().setText("Where is my invoice?");
        ((Button) input.getChildAt(input.getChildCount() - 1)).performClick();
        Backend.settle();

        // This is the node where the chat is expected to have written the user's message.
        DatabaseReference thread = FirebaseDatabase.getInstance().getReference("admin_user_chat").child("1").child("messages");
        List<String> seenByAdmin = new ArrayList<>();
        // A single read collects each message's user comment in child order; the list stays empty
        // until settle lets the callback run.
        thread.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot message : snapshot.getChildren()) {
                    seenByAdmin.add(message.getValue(AdminUserChatModel.class).getUserComment());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Backend.settle();
        // Exactly one message must be present, the one typed above.
        assertEquals(List.of("Where is my invoice?"), seenByAdmin);

        // The admin's reply is pushed into the same thread as a new child with a server timestamp;
        // the open chat has to pick it up from the database and show it.
        thread.push().setValue(new AdminUserChatModel("0", "Admin", "It is in your email.", "0", "", ServerValue.TIMESTAMP, "", "", "0", null, "", ""));
        Backend.settle();
        // Both the reply and the user's own message must be on screen at once, each found through
        // DoubtsTest.shown.
        assertTrue(DoubtsTest.shown(chat.getWindow().getDecorView(), "It is in your email.") != null
                && DoubtsTest.shown(chat.getWindow().getDecorView(), "Where is my invoice?") != null);
    }

    @Test
    public void theBroadcastChannelShowsWhatTheAdminBroadcastsAndTakesNoInput() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        BroadcastActivity channel = Robolectric.buildActivity(BroadcastActivity.class).setup().get();
        // The broadcast is written after the channel has opened, so the check covers a live update
        // rather than an initial load.
        FirebaseDatabase.getInstance().getReference("broadcasts").push().setValue(new BroadcastModel("0", "Admin", "Classes start at 9 tomorrow.",
                null, "0", "", ServerValue.TIMESTAMP, "0"));
        Backend.settle();
        assertTrue(DoubtsTest.shown(channel.getWindow().getDecorView(), "Classes start at 9 tomorrow.") != null);
        // The input view is GONE because the channel takes no typed input.
        assertEquals(View.GONE, channel.findViewById(R.id.input).getVisibility());
    }
}
