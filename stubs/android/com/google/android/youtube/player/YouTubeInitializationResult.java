package com.google.android.youtube.player;

/**
 * STAND-IN for the YouTube player library: why a player could not be initialized. The stand-in's
 * player always initializes, so there is no reason to name.
 */
public enum YouTubeInitializationResult {
}
