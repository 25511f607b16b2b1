package com.google.android.youtube.player;

/**
 * STAND-IN for the YouTube player library: why a player could not be initialized.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR
}
