package com.tornevo.core.model;

/** Where an OMR test stands: resumed from a stored sheet, or ended (result shown). */
public enum TestOmrTestStatus {
    RESUME, ENDED
}
