/*
 * Forwards the received result unchanged to the optional wrapped callback; with a null callback,
 * invoking it does nothing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiSongStopWhenSongPlayingCallback(private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        callback?.invoke(p1)
    }

}
