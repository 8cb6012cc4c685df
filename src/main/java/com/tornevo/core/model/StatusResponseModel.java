/*
 * A bare API answer: an int status code and a message string.
 */
package com.tornevo.core.model;

public class StatusResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
