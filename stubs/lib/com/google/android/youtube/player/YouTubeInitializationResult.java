/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served): the
 * one result this stand-in reports, a missing YouTube service.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
