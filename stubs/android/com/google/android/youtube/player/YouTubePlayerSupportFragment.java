package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * STAND-IN for the YouTube player library (no registry serves it): a support fragment holding a
 * player. initialize() reports success with a player that keeps the cued video and shows its id
 * in the fragment's view instead of playing it.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Player player = new Player();
    private TextView screen;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        screen.setText(player.videoId);
        return screen;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    private class Player implements YouTubePlayer {
        String videoId;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            if (screen != null) {
                screen.setText(videoId);
            }
        }

        /** This player never goes fullscreen, so it never calls the listener. */
        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }
    }
}
