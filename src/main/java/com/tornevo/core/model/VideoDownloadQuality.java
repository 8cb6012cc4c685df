package com.tornevo.core.model;

/** The quality a video download is asked for. */
public enum VideoDownloadQuality {
    HIGH_QUALITY
}
