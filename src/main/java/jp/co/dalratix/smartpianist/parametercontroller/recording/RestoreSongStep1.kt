/*
 * Restores a song after an error-reporting step. On success it calls H4 on the shared
 * SongSetupWrapper with songDataInfo, then the callback; on error it only calls the callback. The
 * callback thus fires once either way, and a null callback is skipped.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongStep1(private val callback: (() -> Unit)?,
                       private val songDataInfo: SongDataInfo?,
) : KotlinErrorTypeCallback {
    override fun invoke(error: KotlinErrorType?) {

        if (error == null) {
            MediaSessionCompat.H4(SongSetupWrapper.shared, songDataInfo, false, 2, null)
            callback?.invoke()
        } else {
            val callback = callback

            callback?.invoke()
            return
        }

    }
}
