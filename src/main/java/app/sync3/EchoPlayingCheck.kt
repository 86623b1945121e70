/*
 * True only when both conditions hold: echoFlag is exactly Yes and the song's playbackState is
 * Playing. If either one fails, the result is false.
 */
package app.sync3

import app.settings7.EchoFlag
import app.song.PlaybackState2
import app.state.AppState

internal class EchoPlayingCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.echoFlag == EchoFlag.Yes && state.song.playbackState == PlaybackState2.Playing
    }
}
