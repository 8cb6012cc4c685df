/*
 * Runs a chat screen where the logged-in user exchanges text, picked images and voice notes.
 * AdminUserChatViewModel stores and sends messages, and ImageHelperViewModel uploads files.
 * onCreateView builds the binding. onViewCreated then creates the view models, the chatkit adapter
 * and the record listeners, and the input callbacks rely on all of them. Text goes through
 * sendMessage to postMessage and is added to the adapter at once. Images and recordings are
 * uploaded first, and a path reaching the onAudioRecorded ChatListener callback is sent and then
 * shown. Previous chats and an unread count arrive through LiveData wrapped in LambdaObserver.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.binding.VideoItemBinding;
import app.listener.ChatListener;
import app.firebase.FirebaseRefs;
import logging.AppLogger;
import app.task.MultiTaskRunnable;
import app.chat.ChatFormatter;
import app.ui.listeners.HolderFactory;
import app.ui2.AudioRecorder;
import app.util.AppUtils;
import app.utils.TimeUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.bumptech.glide.Glide;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordView;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own text, attachment, typing and chat listener, so both MessageInput and the upload
 * helper call back into this one instance.
 */
public final class AdminUserChatFragment extends BaseFragment implements MessageInput.InputListener, MessageInput.AttachmentsListener, MessageInput.TypingListener, ChatListener {
    /**
     * Binding field names do not match their views: iconView is the MessageInput, upcomingText the
     * MessagesList, viewPdfButton the RecordButton, youtubeTitleContainer the RecordView and
     * youtubeVideoButton the recording GIF.
     */
    public VideoItemBinding binding;
    public AdminUserChatViewModel adminUserChatViewModel;
    public ImageHelperViewModel imageHelperViewModel;
    public MessagesListAdapter<AUUIChatModel> adapter;
    public ChatUser author;
    public AudioRecorder recorderHelper;
    /**
     * Current recording target, set in the record onStart, reset to null there if recording cannot
     * start, and read by finishRecording.
     */
    public File audioFile;
    /**
     * onPause reads this, and its null check lets the field stay unset.
     */
    public VoicePlayerView voicePlayerView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FirebaseRefs.forApp(Appx.instance).child(loginManager.getUserId());
    }

    @Override
    public void onAudioRecorded(String path) {
        // A path containing ".3gp" (case-sensitive) counts as audio. Such a path fills the last
        // field and sets type "audio"; any other path, such as an image's, goes in the field
        // before the type and leaves the type empty.
        boolean isMediaType = StringsKt.contains(path, ".3gp", false);
        // The stored model carries ServerValue.TIMESTAMP, so the database writes its own time,
        // alongside a formatted local time string; blocked status is encoded as "1" or "0".
        AdminUserChatModel model = new AdminUserChatModel(loginManager.getUserId(), StringsKt.trim(loginManager.getName()).toString(), "", adminUserChatViewModel.isUserBlocked() ? "1" : "0", TimeUtils.formatTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, loginManager.getUserImage(), loginManager.getUserMobile(), "0", !isMediaType ? path : "", isMediaType ? "audio" : "", isMediaType ? path : "");
        // The local display copy uses device millis and carries author, so it can be shown right
        // away without waiting for the database.
        AUUIChatModel UIChatModel = new AUUIChatModel(loginManager.getUserId(), StringsKt.trim(loginManager.getName()).toString(), "", adminUserChatViewModel.isUserBlocked() ? "1" : "0", System.currentTimeMillis(), author, loginManager.getUserImage(), loginManager.getUserMobile(), "0", !isMediaType ? path : "", isMediaType ? "audio" : "", isMediaType ? path : "");
        adminUserChatViewModel.sendMessage(model);
        // The adapter change is posted through runOnUiThread so it happens on the main thread
        // whatever thread delivered this callback.
        requireActivity().runOnUiThread(new MultiTaskRunnable(this, UIChatModel, 8));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used by onAddAttachments's image picker. A cancelled pick or a result
        // without a Uri sends nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri selectedImageUrl = data.getData();
                sendMessage("", selectedImageUrl);
            }
        }
    }

    @Override
    public boolean onSubmit(CharSequence submitted) {
        // Reads and trims the field's own text instead of the submitted argument. Blank input
        // returns false, which tells chatkit to keep the field as it is.
        String input = StringsKt.trim(((MessageInput) binding.iconView).getInputEditText().getText().toString()).toString();
        if (!AppUtils.isEmpty(input)) {
            sendMessage(input, null);
            return true;
        }
        return false;
    }

    public static final int DEFAULT_ZERO = 0;

    // Stops the recorder, then either discards the recording or uploads it.
    public static void finishRecording(final AdminUserChatFragment fragment, boolean delete) {
        // Stop is called even when starting failed in onStart, so the failed recorder is
        // released; audioFile is cleared there, so nothing is uploaded.
        fragment.recorderHelper.stopRecording();

        // Discarding deletes the file. Keeping it uploads the File with no Uri, using the fragment
        // as the callback target.
        if (fragment.audioFile != null && delete) {
            fragment.audioFile.delete();
        }

        if (fragment.audioFile != null && !delete) {
            String path = fragment.audioFile.getPath();
            AppLogger.debug(path);
            fragment.imageHelperViewModel.uploadByApi(fragment, ".3gp", null, fragment.audioFile);
        }
    }

    @Override
    public void onPause() {
        // Playback is stopped and released only while playing, so a paused or idle player is left
        // untouched.
        if (voicePlayerView != null) {
            MediaPlayer mediaPlayer = voicePlayerView.getMediaPlayer();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container plays no part in the root's layout params.
        View view = inflater.inflate(R.layout.fragment_admin_user_chat_layout, null, false);
        // id always holds the view being looked up, so the exception names the first missing one;
        // if record_view is absent, the message ends with its resource name.
        int id = R.id.input;
        MessageInput input = ViewBindings.findChildViewById(view, R.id.input);
        if (input != null) {
            id = R.id.messagesList;
            MessagesList list = ViewBindings.findChildViewById(view, R.id.messagesList);
            if (list != null) {
                id = R.id.record_button;
                RecordButton button = ViewBindings.findChildViewById(view, R.id.record_button);
                if (button != null) {
                    id = R.id.record_layout;
                    RelativeLayout layout = ViewBindings.findChildViewById(view, R.id.record_layout);
                    if (layout != null) {
                        id = R.id.record_view;
                        RecordView recordView = ViewBindings.findChildViewById(view, R.id.record_view);
                        if (recordView != null) {
                            id = R.id.recording_gif;
                            GifImageView gif = ViewBindings.findChildViewById(view, R.id.recording_gif);
                            if (gif != null) {
                                // The root is cast to RelativeLayout, and the binding keeps it
                                // together with the six children found above.
                                VideoItemBinding binding = new VideoItemBinding((RelativeLayout) view, input, list, button, layout, recordView, gif,
                        7);
                                this.binding = binding;
                                RelativeLayout root = this.binding.getRootLayout();
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Typing events are received but produce no action.
     */
    @Override
    public void onStartTyping() {

    }

    @Override
    public void onStopTyping() {

    }

    @Override
    public void onAddAttachments() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."),
                1000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive view
        // recreation.
        adminUserChatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // Author for locally shown messages, built from the same login id the adapter treats as
        // the sender.
        author = new ChatUser(loginManager.getUserId(), loginManager.getName(), loginManager.getUserEmail());

        // A fresh recorder is made per view; finishRecording and onStart both go through it.
        recorderHelper = new AudioRecorder(requireContext());
        MessageHolders holdersConfig = new MessageHolders();
        // One factory serves both layouts; the adapter compares each message's user id with the
        // login id passed below to pick incoming or outgoing.
        HolderFactory factory = new HolderFactory(this, 1);
        holdersConfig.setIncomingTextConfig(AdminChatIncomingMessageViewHolder.class, R.layout.admin_chat_incoming_message_layout, factory);
        holdersConfig.setOutcomingTextConfig(AdminChatOutgoingMessageViewHolder.class, R.layout.admin_chat_out_going_message_layout, factory);
        adapter = new MessagesListAdapter<>(loginManager.getUserId(), holdersConfig, new ClickHandler(this));
        adapter.setDateHeadersFormatter(ChatFormatter.INSTANCE);
        ((MessagesList) binding.upcomingText).setAdapter(adapter);
        // Marks messages read as soon as the screen is set up, before history arrives.
        adminUserChatViewModel.setReadStatus();
        // Observes the per-user child value with the view lifecycle, so updates stop when the view
        // is destroyed.
        FirebaseRefs.forApp(Appx.instance).liveChild(loginManager.getUserId()).observe(getViewLifecycleOwner(), new LambdaObserver(new UserInitializer()));
        adminUserChatViewModel.getPreviousChats().observe(getViewLifecycleOwner(), new LambdaObserver(new AdminUserChatsCallback(this)));
        ((MessageInput) binding.iconView).setInputListener(this);
        ((MessageInput) binding.iconView).setTypingListener(this);
        ((MessageInput) binding.iconView).setAttachmentsListener(this);
        ((RecordView) binding.youtubeTitleContainer).setRecordPermissionHandler(new ClickHandler(this));
        ((RecordButton) binding.viewPdfButton).setRecordView((RecordView) binding.youtubeTitleContainer);
        ((RecordView) binding.youtubeTitleContainer).setOnRecordListener(new OnRecordListener() {
            @Override
            public void onCancel() {
                // Cancel and too-short recordings discard the file; all three end callbacks
                // restore the input, hide the GIF and reset the mic icon.
                finishRecording(AdminUserChatFragment.this, true);
                ((MessageInput) binding.iconView).setVisibility(View.VISIBLE);
                ((GifImageView) binding.youtubeVideoButton).setVisibility(View.GONE);
                ((RecordButton) binding.viewPdfButton).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.default_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this)
                        .load(R.drawable.ic_default_audio_record_mic)
                        .into((RecordButton) binding.viewPdfButton);
            }

            @Override
            public void onLessThanSecond() {
                finishRecording(AdminUserChatFragment.this, true);
                ((MessageInput) binding.iconView).setVisibility(View.VISIBLE);
                ((GifImageView) binding.youtubeVideoButton).setVisibility(View.GONE);
                ((RecordButton) binding.viewPdfButton).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.default_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this)
                        .load(R.drawable.ic_default_audio_record_mic)
                        .into((RecordButton) binding.viewPdfButton);
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                // A finished recording, including one that hit the limit, is kept and uploaded.
                finishRecording(AdminUserChatFragment.this, false);
                ((MessageInput) binding.iconView).setVisibility(View.VISIBLE);
                ((GifImageView) binding.youtubeVideoButton).setVisibility(View.GONE);
                ((RecordButton) binding.viewPdfButton).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.default_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this)
                        .load(R.drawable.ic_default_audio_record_mic)
                        .into((RecordButton) binding.viewPdfButton);
            }

            @Override
            public void onStart() {
                ((MessageInput) binding.iconView).setVisibility(View.INVISIBLE);
                ((GifImageView) binding.youtubeVideoButton).setVisibility(View.VISIBLE);
                ((RecordButton) binding.viewPdfButton).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.active_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this)
                        .load(R.drawable.ic_active_audio_record_mic)
                        .into((RecordButton) binding.viewPdfButton);
                // Each recording gets a new file in app-private storage named by current millis
                // plus ".3gp", the suffix onAudioRecorded checks.
                audioFile = new File(requireContext().getFilesDir(), System.currentTimeMillis() + ".3gp");
                try {
                    recorderHelper.startRecording(audioFile.getPath());
                } catch (Exception e) {
                    // On failure the file is removed and audioFile set to null, so the later
                    // finish callback stops the recorder but uploads nothing.
                    AppLogger.error(e);
                    audioFile.delete();
                    audioFile = null;
                    Toast.makeText(requireContext(), "Error while recording", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Exactly one of message or imgUri is meaningful: a null Uri sends text, otherwise the text is
     * ignored and the image uploaded.
     */
    public void sendMessage(String message, Uri imgUri) {
        if (imgUri == null) {
            // Text is posted first, then a local copy goes to the list start with scroll true, so
            // it appears without waiting for the observer.
            adminUserChatViewModel.postMessage(message);
            AUUIChatModel UIChatModel = new AUUIChatModel(loginManager.getUserId(), loginManager.getName().trim(), message, adminUserChatViewModel.isUserBlocked() ? "1" : "0", System.currentTimeMillis(), author, loginManager.getUserImage(), loginManager.getUserMobile(), "0", null, "", "");
            adapter.addToStart(UIChatModel, true);
        } else {
            // The image is uploaded with the fragment as the callback target and no File.
            imageHelperViewModel.uploadByApi(this, ".png", imgUri, null);
        }
    }

    // Initializes the chat user once the unread count is known.
    private class UserInitializer extends Lambda implements Function1 {
        UserInitializer() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // Only a non-null count of exactly zero passes true; null or any positive count passes
            // false.
            Long count = (Long) value;
            adminUserChatViewModel.initializeUser(count != null && count.longValue() == 0L);
            return Unit.INSTANCE;
        }
    }
}
