/*
 * Reports failure to callback with a null song and the error captured at construction; the error
 * passed to invoke is not forwarded.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongFailure(val callback: ((SongDataInfo?, KotlinErrorType?) -> Unit)?, val error: KotlinErrorType?) :
    (KotlinErrorType?) -> Unit {
    override fun invoke(err: KotlinErrorType?) {
        callback?.invoke(null,error)
    }
}
