/*
 * Used by SongSelectUserMidi when the earlier step already failed. It forwards that error type,
 * not the song info, to callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiFailure(val callback: ((KotlinErrorType?) -> Unit)?) : (SongDataInfo, KotlinErrorType) -> Unit {
    override fun invoke(p1: SongDataInfo, p2: KotlinErrorType) {
        callback?.invoke(p2);
    }
}
