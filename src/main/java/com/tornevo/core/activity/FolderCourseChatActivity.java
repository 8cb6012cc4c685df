/*
 * Shows and sends the messages of one course chat room through FolderCourseChatRoomViewModel,
 * using ChatKit. The room comes from the roomId and courseId extras when given, else from the room
 * JSON in sharedPreferences and the view model's selected course. Each room snapshot rebuilds the
 * whole list. Text goes out through onSubmit and an attachment URL through onAudioRecorded, both
 * via send with a server timestamp. The attachment card checks storage permission, then opens the
 * document picker or asks for the permission.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ServerValue;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AdapterFolderCourseChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.utils.CustomIncomingMessageViewHolder;
import com.tornevo.core.utils.CustomOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.ChatListener;
import app.router.ActionRouter;
import app.ui.listeners.AttachmentChooserListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * A course's group chat room: the room kept as SELECTED_CHAT_ROOM (or the extras roomId and
 * courseId of a notification), its messages, a text box and an image or PDF attachment.
 */
public final class FolderCourseChatActivity extends BaseActivity implements MessageInput.InputListener, ChatListener {
    public static final int REQUEST_CODE = 2;
    public Views binding;
    public ImageHelperViewModel imageHelperViewModel;
    private FolderCourseChatRoomViewModel viewModel;
    private MessagesListAdapter<AdapterFolderCourseChatModel> adapter;
    private MessageInput input;
    private String courseId;
    private String roomId;

    /** The attachment button hands its click to the attachment card, which opens the picker. */
    public static final class Views {
        public final AttachmentCard rightView;

        Views(AttachmentCard rightView) {
            this.rightView = rightView;
        }
    }

    public static final class AttachmentCard {
        private final CardView cardRoot;

        AttachmentCard(CardView cardRoot) {
            this.cardRoot = cardRoot;
        }

        public CardView getCardRoot() {
            return cardRoot;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_chat);
        viewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        // init runs before getSelectedCourseModel below; the "isFolder" extra defaults to false.
        viewModel.init(getIntent().getBooleanExtra("isFolder", false));
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // With no stored room Gson returns null, so the next line then needs the roomId extra.
        FolderCourseChatRoomModel room = new Gson().fromJson(sharedPreferences.getString("SELECTED_CHAT_ROOM", null), FolderCourseChatRoomModel.class);
        roomId = getIntent().hasExtra("roomId") ? getIntent().getStringExtra("roomId") : room.getRoom_id();
        courseId = getIntent().hasExtra("courseId") ? getIntent().getStringExtra("courseId") : viewModel.getSelectedCourseModel().getId();
        ((TextView) findViewById(R.id.room_name)).setText(room != null && roomId.equals(room.getRoom_id()) ? room.getRoom_name() : roomId);

        // One AttachmentChooserListener serves both as the adapter's image loader and as the
        // picker's result callback.
        AttachmentChooserListener attachments = new AttachmentChooserListener(this);
        MessageHolders holders = new MessageHolders()
                .setIncomingTextConfig(CustomIncomingMessageViewHolder.class, R.layout.item_custom_incoming_chat_message, null)
                .setOutcomingTextConfig(CustomOutgoingMessageViewHolder.class, R.layout.item_custom_outgoing_chat_message, null);
        // ChatKit treats messages whose user id equals this sender id as outgoing, so the current
        // user's own messages get the outgoing holder.
        adapter = new MessagesListAdapter<>(UserRepository.getInstance().getUserId(), holders, attachments);
        ((MessagesList) findViewById(R.id.messagesList)).setAdapter(adapter);
        input = findViewById(R.id.input);
        input.setInputListener(this);

        // Both launchers are registered during onCreate, because the Activity Result API requires
        // registration before the activity starts.
        ActivityResultLauncher<String[]> picker = registerForActivityResult(new ActivityResultContracts.OpenDocument(), attachments);
        ActivityResultLauncher<String> storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionRouter(this, 5));
        CardView card = findViewById(R.id.attachment_card);
        card.setOnClickListener(v -> {
            // With permission, the picker offers images and PDFs; otherwise the storage permission
            // is requested and its result goes to ActionRouter case 5.
            if (AppUtils.hasStoragePermission(this)) {
                picker.launch(new String[]{"image/*", "application/pdf"});
            } else {
                storagePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        binding = new Views(new AttachmentCard(card));
        findViewById(R.id.attach).setOnClickListener(new ClickDispatcher2(this, 8));
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        viewModel.getRoomMessages(courseId, roomId).observe(this, this::showMessages);
    }

    private void showMessages(DataSnapshot snapshot) {
        List<AdapterFolderCourseChatModel> messages = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            FolderCourseChatModel message = child.getValue(FolderCourseChatModel.class);
            // Only a numeric value is taken as the post time; any other value gives null.
            Long postedAt = message.getPostedAt() instanceof Number ? ((Number) message.getPostedAt()).longValue() : null;
            // Inserting at index 0 reverses the snapshot order: children A, B, C become C, B, A,
            // and ChatKit draws index 0 at the bottom of the list.
            messages.add(0, new AdapterFolderCourseChatModel(new ChatUser(message.getUserId(), message.getUserName(), ""), postedAt,
                    message.getUserComment(), message.getImage(), message.getType(), message.getUrl()));
        }
        // Cleared first so the list matches only the latest snapshot instead of piling up copies.
        adapter.clear();
        adapter.addToEnd(messages, false);
    }

    /** An empty text is not sent; a sent one comes back with the room's messages. */
    @Override
    public boolean onSubmit(CharSequence text) {
        // The text is read from the input box and trimmed, so "   " becomes empty; returning false
        // leaves the box as it is, while true lets ChatKit clear it.
        String message = input.getInputEditText().getText().toString().trim();
        if (AppUtils.isEmpty(message)) {
            return false;
        }
        send(message, "", "", "");
        return true;
    }

    /** An attachment is uploaded: a PDF goes as a link to open, anything else as an image. */
    @Override
    public void onAudioRecorded(String url) {
        // The check is case-sensitive: "a.pdf" goes as a PDF with text "PDF" and type "pdf", while
        // "a.PDF" or any other URL goes in the image field.
        if (url.endsWith(".pdf")) {
            send("PDF", "", "pdf", url);
        } else {
            send("", url, "", "");
        }
    }

    private void send(String text, String image, String type, String url) {
        UserRepository user = UserRepository.getInstance();
        // ServerValue.TIMESTAMP has the database fill in its own time on write, and showMessages
        // later reads that time as a number.
        viewModel.sendRoomMessage(courseId, roomId, new FolderCourseChatModel(user.getUserId(), user.getName(), text, ServerValue.TIMESTAMP, image, type, url));
    }
}
