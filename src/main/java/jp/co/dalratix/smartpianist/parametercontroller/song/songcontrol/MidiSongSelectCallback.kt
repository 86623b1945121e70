/*
 * Completes a song selection. If the selector is still alive, it tells every live delegate the
 * selected song, or null on error, and then passes the result to the caller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiSongSelectCallback(private val selectorRef: WeakReference<MidiSongControlSelectorInternal>,
                             private val info: SongDataInfo?,
                             private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        selectorRef.get()?.let { self ->
            // On error the delegates are told that no song is selected
            val data = if (p1 == null) info else null
            // Delegates that have already been collected yield null from get() and are skipped.
            for (ref in self.delegates) {
                ref.get()?.onSongChanged2(data)
            }
            callback?.invoke(p1)
        }
    }

}
