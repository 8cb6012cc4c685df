package app.chat;

import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date headers of the chat lists, e.g. "05 March 2024". */
public final class ChatFormatter implements DateFormatter.Formatter {
    public static final ChatFormatter INSTANCE = new ChatFormatter();

    private ChatFormatter() {
    }

    @Override
    public String format(Date date) {
        return new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(date);
    }
}
