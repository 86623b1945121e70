/*
 * Completion for finishPlayStopControl after a failed song info step: it ignores both of its
 * arguments and reports the error captured at construction to the callback, if there is one.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class AudioSongErrorFinisher(val callback: ((errorCode: KotlinErrorType?) -> Unit)?, val error: KotlinErrorType?) : (SongDataInfo?, KotlinErrorType?) -> Unit {
    override fun invoke(songInfo: SongDataInfo?, errorCode: KotlinErrorType?) {
        callback?.invoke(error)
    }
}
