/*
 * Ends a song info restore with a null song and the stored error, whatever error invoke receives;
 * a null callback makes it a no-op.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongInfoFailure(val callback: ((SongDataInfo?, KotlinErrorType?) -> Unit)?, val error: KotlinErrorType?) :
    (KotlinErrorType?) -> Unit {
    override fun invoke(err: KotlinErrorType?) {
        callback?.invoke(null, error)
    }
}
