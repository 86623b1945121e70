/*
 * Reports the stored songInfo together with the error invoke receives, so the callback gets both
 * even when err is non-null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongSuccess(val callback: ((SongDataInfo?, KotlinErrorType?) -> Unit)?, val songInfo: SongDataInfo?) :
    (KotlinErrorType?) -> Unit {
    override fun invoke(err: KotlinErrorType?) {
        callback?.invoke(songInfo, err)
    }
}
