/* Stand-in for the Pushy SDK's PushyException (not served here). */
package me.pushy.sdk.util.exceptions;

public class PushyException extends Exception {
    public PushyException(String message) {
        super(message);
    }
}
