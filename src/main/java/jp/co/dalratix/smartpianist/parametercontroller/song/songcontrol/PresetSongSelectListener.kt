/*
 * Continues preset song selection after the MIDI selector reports back.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class PresetSongSelectListener(val controllerRef: WeakReference<SongControllerEx>, val autoStart: Boolean, val controller: SongControllerEx, val info: SongDataInfo, val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        // If the weakly held controller has been collected, nothing is called and the callback
        // never fires.
        controllerRef.get()?.let { songController ->
            if (errorCode == null) {
                // The file check is called on the controller field but is given the dereferenced
                // controller; SongSelectControlRunnable passes the same object for both. The
                // result goes to PresetSongInfoCallback.
                controller.checkSongFileExists(songController, info, PresetSongInfoCallback(callback, info, songController))
            } else {
                // A selection error finishes play/stop control using autoStart and then forwards
                // the error it receives.
                SongControllerEx.finishPlayStopControl(songController, autoStart, errorCode, PresetSongFinishCallback(callback))
            }
        }
    }
}
