/*
 * Adapts handleSongSelectError's two-argument completion to the one-argument callback. It drops
 * the song info and forwards only the error; a null callback is skipped.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiCallback2(
    val callback: ((KotlinErrorType?) -> Unit)?
) : (SongDataInfo, KotlinErrorType) -> Unit {
    override fun invoke(p1: SongDataInfo, p2: KotlinErrorType) {
        this@SongSelectUserMidiCallback2.callback?.invoke(p2)
    }
}
