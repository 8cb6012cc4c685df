/*
 * Stand-in for chatkit's DateFormatter (chatkit is not served): the formatter of the message
 * list's date headers.
 */
package com.stfalcon.chatkit.utils;

import java.util.Date;

public final class DateFormatter {
    private DateFormatter() {
    }

    public interface Formatter {
        String format(Date date);
    }
}
