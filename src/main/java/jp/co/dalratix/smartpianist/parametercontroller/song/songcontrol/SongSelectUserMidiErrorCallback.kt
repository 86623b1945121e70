/*
 * Completion for the failure branch of SongSelectUserMidiResult. It passes only the error, not the
 * song info, to callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiErrorCallback(val callback: ((KotlinErrorType?) -> Unit)?) : (SongDataInfo, KotlinErrorType) -> Unit {
    override fun invoke(p1: SongDataInfo, p2: KotlinErrorType) {
        this@SongSelectUserMidiErrorCallback.callback?.invoke(p2)
    }
}
