package com.google.android.youtube.player;

/**
 * STAND-IN for the YouTube player library (no registry serves it): only what the app calls. A
 * player cues one video at a time.
 */
public interface YouTubePlayer {

    /** What a player is initialized through. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    /** Loads the video's thumbnail without playing it. */
    void cueVideo(String videoId);

    void setOnFullscreenListener(OnFullscreenListener listener);
}
