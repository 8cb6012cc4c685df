/*
 * Holds an int status code and a message string, both read-only.
 */
package com.tornevo.core.model;

public class UpdateNameResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
