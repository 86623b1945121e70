/*
 * Action that, while the weakly held selector still exists, calls onSongStarted on every delegate
 * whose reference has not been cleared.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

class CurrentSelectSongTitleChanged(
    private val internalRef: WeakReference<out SongControlSelectorInternal>
) : Function0<Unit> {
    override fun invoke() {
        this.internalRef.get()?.let { internal ->
            internal.delegates.forEach {
                it.get()?.onSongStarted()
            }
        }
    }
}
