/*
 * Runs after prepareForFileTransfer on the connected-instrument branch. On success it checks
 * whether the current instrument type belongs to a set taken from InstrumentType.Companion. If it
 * does, it makes the media-session call directly and reports success through
 * SongSelectUserMidiRecovery. Otherwise it exports the user song and continues in
 * SongSelectUserMidiImport.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiTypeHandler(val callback: ((KotlinErrorType?) -> Unit)?,val controller:
SongControllerEx,val songInfo: SongDataInfo,val isRetry: Boolean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Null means success; any other value must be a KotlinErrorType, or the cast throws.
        val error = p1 as KotlinErrorType?
        if (error == null) {
            val srcInst = MediaSessionCompat.e1(InstrumentType.Companion).contains(parameterManager.instrumentType)
            if (srcInst) {
                MediaSessionCompat.Y4(controller, songInfo, false, SongSelectUserMidiRecovery(callback), 2, null)
            } else {
                MediaFileManager.exportUserSong ( songInfo,SongSelectUserMidiImport(controller,isRetry,songInfo,callback)
                )
            }
        } else {

            // This branch shows the alert itself rather than going through handleSongSelectError,
            // then passes the same error to callback.
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
            callback?.invoke(error)
        }
    }
}
