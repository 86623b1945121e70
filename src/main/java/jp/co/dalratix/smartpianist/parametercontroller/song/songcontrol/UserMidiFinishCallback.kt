/*
 * Adapts a song info and error completion to the one-argument callback by dropping the song info
 * and passing on the error code, where null means success.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class UserMidiFinishCallback(val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : (SongDataInfo?, KotlinErrorType?) -> Unit {
    override fun invoke(songInfo: SongDataInfo?, errorCode: KotlinErrorType?) {
        callback?.invoke(errorCode)
    }
}
