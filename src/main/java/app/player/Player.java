/*
 * Declares playback control, and reports completion through a Kotlin no-argument callback that
 * returns Unit.
 */
package app.player;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface Player {

    void play();
    void pause();
    void stop();
    void seekTo(long position);
    void setSource(String identifier);
    void setCompletionListener(Function0<Unit> listener);
}
