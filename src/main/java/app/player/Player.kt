package app.player

/**
 * Playback controls; the source is chosen by a string identifier rather than a URI.
 */
interface Player {

    fun play()
    fun pause()
    fun stop()
    fun seekTo(position: Long)
    fun setSource(file: String)
    fun setCompletionListener(onPlayStopped: () -> Unit)
}
