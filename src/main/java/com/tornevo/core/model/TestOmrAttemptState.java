package com.tornevo.core.model;

/** The state of one answer row of an OMR sheet. */
public enum TestOmrAttemptState {
    ATTEMPTED, UNATTEMPTED
}
