package app.player;

import f9.b0_2;

import n9.a_2;

/**
 * Playback controls; the source is chosen by a string identifier rather than a URI.
 */
public interface Player {

    void play();
    void pause();
    void stop();
    void seekTo(long position);
    void setSource(String identifier);
    void setCompletionListener(a_2<b0_2> listener);
}
