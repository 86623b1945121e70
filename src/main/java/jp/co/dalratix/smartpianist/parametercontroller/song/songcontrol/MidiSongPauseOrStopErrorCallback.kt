/*
 * Relays the result of the resume step started by MidiSongPauseOrStopCallback to the original
 * caller callback, if one was supplied.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiSongPauseOrStopErrorCallback(private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        callback?.invoke(p1)
    }

}
