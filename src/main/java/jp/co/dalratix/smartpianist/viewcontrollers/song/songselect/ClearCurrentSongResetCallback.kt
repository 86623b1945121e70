/*
 * Runs the wrapped follow-up once the song reset finishes, if one was given.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

class ClearCurrentSongResetCallback(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
