/*
 * Acts as a completion callback for a song setup step: with no error it passes the saved song info
 * and SongSetupWrapper.shared to a further call. Any error is dropped without effect.
 */
package jp.co.dalratix.smartpianist.parametercontroller.demo

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongSetupCallback(val info: SongDataInfo) : Function1<KotlinErrorType?, Unit> {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            MediaSessionCompat.H4(SongSetupWrapper.shared, info, false, 2, null)
        }
    }
}
