/*
 * Continues after display standby preparation. On success it may set the MIDI song controller to
 * stop and then reports null. On error it forwards the error unchanged and leaves every song
 * controller alone.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Completion step of prepareDisplayRecordingStandbyVC: stops the MIDI song when
 * recording in MIDI format, then forwards the result.
 */
class RecordingControllerDisplayStandbyCallback(val controller: RecordingController, val callback: ((KotlinErrorType?) -> Unit)?): Function1<KotlinErrorType?, Unit> {
    override fun invoke(errorType: KotlinErrorType?) {
        if (errorType == null) {
            // The stop is applied only when the value MediaSessionCompat.O1 gives for the
            // controller has isMidi true.
            if (MediaSessionCompat.O1(controller).isMidi) {
                val midiController = controller.midiSongControlSelector.get()
                midiController!!.setControlStatus(true, SongControlStatus.stop)
            }
            callback?.invoke(null)
        } else {
            callback?.invoke(errorType)
        }
    }
}
