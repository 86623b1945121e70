/*
 * Action that, when run, forwards its stored play time to onSongIndexChanged on every delegate of
 * a weakly held selector whose reference is still alive.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

class AudioSongPlaytimeChangedAction(
    private val internalRef: WeakReference<out SongControlSelectorInternal>,
    private val playTime: Int
) : Function0<Unit> {
    override fun invoke() {
        // If the selector has already been collected, running the action does nothing.
        this.internalRef.get()?.let { internal ->
            val _time = playTime
            internal.delegates.forEach {
                it.get()?.onSongIndexChanged(_time)
            }
        }
    }
}
