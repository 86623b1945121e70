/*
 * Completion for finishPlayStopControl when preset song selection failed: it drops the song info
 * and forwards the error code it receives to the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class PresetSongFinishCallback(val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : (SongDataInfo?, KotlinErrorType?) -> Unit {
    override fun invoke(songInfo: SongDataInfo?, errorCode: KotlinErrorType?) {
        callback?.invoke(errorCode)
    }
}
