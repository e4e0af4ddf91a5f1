/*
 * Plays audio behind the app's Player interface by wrapping ExoPlayer. The intended order is
 * setSource first, which prepares the player without starting it. After that, play or
 * setCompletionListener starts playback. The ExoPlayer instance is built lazily on the first call
 * that touches it.
 */
package com.jalnenex.idioms.player

import android.content.Context
import android.net.Uri
import app.player.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player.EventListener
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import extensions.lazyNone

class ExoAudioPlayer(private val context: Context) : Player {

    private val player: SimpleExoPlayer by lazyNone {
        SimpleExoPlayer.Builder(context).build()
    }

    override fun play() {
        player.play()
    }

    override fun setCompletionListener(onPlayStopped: () -> Unit) {
        // Each call adds a fresh listener, which removes itself after its first stop.
        player.addListener(object : EventListener {
            override fun onIsPlayingChanged(playing: Boolean) {
                super.onIsPlayingChanged(playing)
                // Notify once playback has stopped, then detach this listener
                if (!playing) {
                    // ExoPlayer also reports not playing on pause, so pausing fires the callback
                    // too.
                    onPlayStopped()
                    player.removeListener(this)
                }
            }
        })
        // Playback starts only after the listener is attached, so the first stop is seen.
        player.play()
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun setSource(file: String) {
        // Clearing playWhenReady keeps prepare from starting playback until play is called.
        player.setPlayWhenReady(false)
        player.setMediaSource(createMediaSource(context, Uri.parse(file)))
        player.prepare()
    }

    override fun pause() {
        player.pause()
    }

    override fun stop() {
        // stop(true) resets the player and drops the media, so setSource is needed again.
        player.stop(true)
    }

    private fun createMediaSource(context: Context, path: Uri): MediaSource {
        // The true flag lets redirects cross between http and https.
        val dataSource = DefaultDataSource(context, true)
        return ProgressiveMediaSource.Factory(
            SingleSourceFactory(dataSource)
        ).createMediaSource(MediaItem.fromUri(path))
    }

    /**
     * Returns the same DataSource instance on every call, so all loads share one object.
     */
    private class SingleSourceFactory(
        private val dataSourceFactory: DefaultDataSource,
    ) : DataSource.Factory {
        override fun createDataSource(): DataSource {
            return dataSourceFactory
        }
    }
}
