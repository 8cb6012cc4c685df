/*
 * Shows a broadcast channel as a chat list and lets the signed-in user post to it. onViewCreated
 * builds the chatkit adapter with the user's id as sender and wires the input listeners. It then
 * observes the view model's broadcast LiveData, so showBroadcasts replaces the whole list on every
 * change. Posts, typed or from onAudioRecorded, go through sendBroadcast, which writes a
 * BroadcastModel through the view model and puts a local copy at the top of the list; the next
 * snapshot replaces that copy along with everything else. The view model also reports a message
 * count back through saveBroadcastCount, which stores it in preferences.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.BroadcastAdapterModel;
import com.tornevo.core.model.BroadcastModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.utils.BroadcastCustomIncomingImageViewHolder;
import com.tornevo.core.utils.BroadcastCustomIncomingMessageViewHolder;
import com.tornevo.core.viewmodel.BroadcastViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.chat.ChatFormatter;
import app.common.BookmarkBinding;
import app.listeners.BroadcastCountListener;
import app.listener.ChatListener;
import app.router.ActionRouter;
import app.util.AppUtils;
import app.util.UserRepository;
import app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class BroadcastChatFragment extends BaseFragment implements MessageInput.InputListener, MessageInput.TypingListener, ChatListener, BroadcastCountListener {
    public VideoRecordViewModel videoRecordViewModel;
    public BroadcastViewModel broadcastViewModel;
    /**
     * Built in onViewCreated. sendBroadcast and showBroadcasts both use it, so neither may run
     * before that point.
     */
    public MessagesListAdapter<BroadcastAdapterModel> chatAdapter;
    /**
     * Read from UserRepository in onViewCreated and also used as the adapter's sender id, so this
     * user's messages render as outgoing.
     */
    public String id; // User ID

    public String name; // User Name

    public com.tornevo.core.model.ChatUser author; // Author object
    public BookmarkBinding binding;
    public static final int BASE_VALUE = 0;

    public BroadcastChatFragment() { }

    @Override
    public void onStartTyping() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With a null parent, the root's own layout_ attributes are not applied at inflation.
        final View layoutView = layoutInflater.inflate(R.layout.fragment_broadcast_layout, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one missing.
        int id = R.id.input;
        MessageInput input = (MessageInput) ViewBindings.findChildViewById(layoutView, R.id.input);
        if (input != null) {
            id = R.id.messagesList;
            MessagesList messagesList = (MessagesList) ViewBindings.findChildViewById(layoutView, R.id.messagesList);
            if (messagesList != null) {
                final BookmarkBinding localViewBinding = new BookmarkBinding((RelativeLayout) layoutView, input, messagesList, 7);
                this.binding = localViewBinding;
                RelativeLayout rootView = this.binding.getRoot();
                return rootView;
            }
        }

        // Reached only if input or messagesList is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));
    }

    @Override
    public void saveBroadcastCount(long messageCount) {
        // sharedPreferences comes from BaseFragment; apply() writes asynchronously, and each call
        // overwrites the stored count.
        sharedPreferences.edit().putLong("BROADCAST_COUNT", messageCount).apply();
    }

    @Override
    public boolean onSubmit(CharSequence submitted) {
        boolean isSuccess = false;
        // Reads the input field itself rather than the submitted argument and trims both ends with
        // the Kotlin helper, so "  hi " is sent as "hi".
        String message = StringsKt.trim(binding.messageInput.getInputEditText().getText().toString()).toString();
        // Returning false leaves the text in chatkit's input; returning true lets chatkit clear
        // the field.
        if (AppUtils.isBlank(message)) {
            return isSuccess;
        }

        sendBroadcast(message, "");
        isSuccess = true;
        return isSuccess;
    }

    @Override
    public void onStopTyping() {
    }

    @Override
    public void onAudioRecorded(String imageUrl) {
        // The recorded item's URL goes in the image slot, with empty text.
        sendBroadcast("", imageUrl);
    }

    /**
     * Callers send either text with an empty URL or a URL with empty text; both values pass
     * through unchanged.
     */
    public void sendBroadcast(String message, String imageUrl) {
        // ServerValue.TIMESTAMP lets the database set the stored time, while the formatted client
        // time is stored alongside it. The fifth field is "1" when the user is blocked, otherwise
        // "0".
        broadcastViewModel.sendMessage(
                new BroadcastModel(
                        id,
                        name,
                        message,
                        imageUrl,
                        videoRecordViewModel.isUserBlocked() ? "1" : "0",
                        TimeUtils.getFormattedTime(System.currentTimeMillis()),
                        ServerValue.TIMESTAMP,
                        "0"
                )
        );
        // The local copy uses the device clock and the cached author, because the server time is
        // not known yet.
        BroadcastAdapterModel newMessage = new BroadcastAdapterModel(
                id, name, message, "0", System.currentTimeMillis(), author, imageUrl, "", ""
        );
        // The true flag makes the list scroll to the new message.
        chatAdapter.addToStart(newMessage, true);
    }

    /** The channel's messages, oldest first, each from its sender. */
    public void showBroadcasts(DataSnapshot snapshot) {
        // Filled in snapshot child order.
        List<BroadcastAdapterModel> messages = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            BroadcastModel model = child.getValue(BroadcastModel.class);
            // The Long cast expects the number the database holds once ServerValue.TIMESTAMP is
            // resolved. The author is rebuilt from the stored id and name with an empty avatar.
            messages.add(new BroadcastAdapterModel(model.getUserId(), model.getUserName(), model.getUserComment(), model.getUserFlag(),
                    (Long) model.getPostedAt(), new ChatUser(model.getUserId(), model.getUserName(), ""), model.getImage(), "", ""));
        }
        // Clearing first makes every snapshot a full redraw, which also replaces any local copy
        // added by sendBroadcast.
        chatAdapter.clear();
        chatAdapter.addToEnd(messages, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment, so they live as long as it does.
        broadcastViewModel = new ViewModelProvider(this).get(BroadcastViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);

        // id and name must be set before the adapter is built, because the adapter takes id as its
        // sender id.
        id = UserRepository.getInstance().getUserId();
        name = UserRepository.getInstance().getName();
        author = new ChatUser(id, name, "");

        // Initialize the MessageHolders and set up the adapter
        MessageHolders holders = new MessageHolders();

        // Only the incoming layouts are customised; messages whose author id matches id use
        // chatkit's default outgoing holders.
        holders.setIncomingTextConfig(BroadcastCustomIncomingMessageViewHolder.class, R.layout.item_custom_incoming_message);

        holders.setIncomingImageConfig(BroadcastCustomIncomingImageViewHolder.class, R.layout.item_custom_incoming_image_message);

        // The ActionRouter instance fills the adapter's image-loader argument.
        chatAdapter = new MessagesListAdapter<>(id, holders, new ActionRouter(this,
                19));

        // Formats the date headers the adapter inserts between days.
        chatAdapter.setDateHeadersFormatter(ChatFormatter.INSTANCE);

        // Set adapter to MessagesList
        binding.messagesList.setAdapter(chatAdapter);
        binding.messageInput.setInputListener(this); // Set message input listener
        binding.messageInput.setTypingListener(this); // Set typing listener

        // The listener starts only after the adapter and input listeners are attached; each
        // change of the channel shows all its messages again.
        broadcastViewModel.listenToBroadcast().observe(getViewLifecycleOwner(), this::showBroadcasts);

        // Passes this fragment as the listener, so the count arrives through saveBroadcastCount.
        broadcastViewModel.getBroadcastCount(this);

        // The input stays wired to this fragment but is hidden, so no typed posts can be made
        // while it is GONE.
        binding.messageInput.setVisibility(View.GONE);

    }
}
