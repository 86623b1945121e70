/*
 * Takes the outcome of an earlier step for a user MIDI song and picks one of four paths. These are
 * an incoming error, a missing song file, a connected instrument (prepare a file transfer, then
 * SongSelectUserMidiTypeHandler), or otherwise a direct media-session call. Both error paths
 * report through handleSongSelectError, with an adapter that forwards the error type to callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidi(val controllerRef: WeakReference<SongControllerEx>,val songInfo: SongDataInfo,val isMidi: Boolean,val callback: ((KotlinErrorType?) -> Unit)?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Null means the earlier step succeeded; a value that is not a KotlinErrorType makes this
        // cast throw.
        val error = p1 as KotlinErrorType?
        val controller = controllerRef.get();
        // If the controller was collected, nothing runs and callback is never invoked.
        if (controller != null) {
            if (error == null) {
                val isSongAvailable = MediaFileManager.isSongFileAvailable(songInfo)
                if (isSongAvailable) {
                    if (InstrumentConnection.isInstrumentConnected(null, 1)) {
                        // isMidi is passed on as the handler's isRetry flag.
                        SongUtility.prepareForFileTransfer (SongSelectUserMidiTypeHandler(callback,controller,songInfo,isMidi))
                    } else {
                        // SongSelectUserMidiCallback3 reports success to callback as null.
                        MediaSessionCompat.Y4(controller, songInfo, false, SongSelectUserMidiCallback3(callback), 2, null)
                    }
                } else {
                    controller.handleSongSelectError(isMidi, KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR, SongSelectUserMidiCallback2(
                        callback))
                }
            } else {
                controller.handleSongSelectError(isMidi, error, SongSelectUserMidiFailure(callback))
            }
        }
    }
}
