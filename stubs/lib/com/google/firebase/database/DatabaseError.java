/*
 * Stand-in for Firebase Realtime Database's DatabaseError (not served here). The in-memory
 * database has no rules and no network, so it never cancels a listener; the type is here for the
 * listeners' onCancelled.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
