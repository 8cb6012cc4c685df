/*
 * Stand-in for chatkit's MessageInput (chatkit is not served): a text field with a send button
 * that hands the text to the input listener, and clears it when the listener took it; an
 * attachment button shown once an attachments listener is set; typing start and stop reported
 * to the typing listener, stop after a pause of 1.5 s.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    private static final long TYPING_PAUSE_MILLIS = 1500;

    private final EditText messageInput;
    private final Button attachmentButton;
    private InputListener inputListener;
    private TypingListener typingListener;
    private AttachmentsListener attachmentsListener;
    private boolean isTyping;
    private final Runnable typingTimer = () -> {
        if (isTyping) {
            isTyping = false;
            if (typingListener != null) {
                typingListener.onStopTyping();
            }
        }
    };

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        attachmentButton = new Button(context);
        attachmentButton.setText("+");
        attachmentButton.setVisibility(GONE);
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
        messageInput = new EditText(context);
        final Button sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(messageInput.getText())) {
                messageInput.setText("");
            }
            removeCallbacks(typingTimer);
            typingTimer.run();
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendButton.setEnabled(s.length() > 0);
                if (count > 0) {
                    if (!isTyping) {
                        isTyping = true;
                        if (typingListener != null) {
                            typingListener.onStartTyping();
                        }
                    }
                    removeCallbacks(typingTimer);
                    postDelayed(typingTimer, TYPING_PAUSE_MILLIS);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
        // Setting a listener shows the button in this stub, unlike chatkit, where a layout
        // attribute decides whether it shows.
        attachmentButton.setVisibility(attachmentsListener != null ? VISIBLE : GONE);
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }
}
