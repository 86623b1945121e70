/*
 * Runs on the UI thread with the two export results. When the Boolean result is true, it makes the
 * media-session call with SongSelectUserMidiKeepPlaying as its completion. Otherwise it turns
 * errorCode into a KotlinErrorType and reports it through handleSongSelectError, whose completion
 * forwards the error to callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiResult(val isMediaSessionPath: Boolean,val errorCode: Any?,val controller:
SongControllerEx,val notify: Boolean,val songInfo: SongDataInfo,val callback:
((KotlinErrorType?) -> Unit)?                            ) : () -> Unit {

    override fun invoke() {
        if (this@SongSelectUserMidiResult.isMediaSessionPath) {
            MediaSessionCompat.Y4(this@SongSelectUserMidiResult.controller, this@SongSelectUserMidiResult.songInfo,
                    false, SongSelectUserMidiKeepPlaying(this@SongSelectUserMidiResult.callback,
                    this@SongSelectUserMidiResult.controller), 2, null)
        } else {
           // errorCode is the raw second export result, passed through from
           // SongSelectUserMidiImport without any change.
           val errorType = KotlinErrorType.fromValue(this@SongSelectUserMidiResult.errorCode)
           // notify carries the isRetry flag from the import step and is given as the handler's
           // first argument.
           this@SongSelectUserMidiResult.controller.handleSongSelectError(this@SongSelectUserMidiResult.notify, errorType, SongSelectUserMidiErrorCallback(this@SongSelectUserMidiResult.callback))
        }
    }
}
