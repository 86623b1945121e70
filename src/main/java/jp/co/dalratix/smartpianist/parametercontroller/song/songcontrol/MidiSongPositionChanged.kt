/*
 * Action that passes its stored measure and beat to onPartValueChanged on every live delegate, and
 * does nothing once the weakly referenced selector has been collected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

class MidiSongPositionChanged(
    private val internalRef: WeakReference<out SongControlSelectorInternal>,
    private val measure: Int,
    private val beat: Int
) : Function0<Unit> {
    override fun invoke() {
        this.internalRef.get()?.let { internal ->
            val _measure = this.measure
            val _beat = this.beat
            internal.delegates.forEach {
                it.get()?.onPartValueChanged(_measure, _beat)
            }
        }
    }
}
