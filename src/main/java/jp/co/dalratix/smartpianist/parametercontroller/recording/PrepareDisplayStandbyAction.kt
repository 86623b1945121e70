/*
 * Starts preparing the recording standby display by turning synchro start off and continuing in
 * PrepareDisplayStandbyStep1. The companion's finishRecordingStandby is the shared end point that
 * Step1 and Step2 both call. The controller is held weakly, so a collected controller makes invoke
 * a no-op that never reports to the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrepareDisplayStandbyAction(private val controllerRef: WeakReference<RecordingControllerEx>,
                                  private val callback: ((KotlinErrorType?) -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        val controller = controllerRef.get() ?: return

        // ---------------------------
        // Start PrepareRecording.
        // ---------------------------
        do {
            val callback = callback
            // Step1 takes the controller as a strong reference, so the rest of the chain keeps it
            // alive until it finishes.
            controller.synchroStartOffWhenSynchroOn(PrepareDisplayStandbyStep1(controller, callback))
            break
        } while (true)
        return
    }

    companion object {
        // ************************************************************************************
        // *                                Finish                                            *
        // ************************************************************************************
        fun finishRecordingStandby(controller: RecordingControllerEx,
                                   callback: ((KotlinErrorType?) -> Unit)?) {
            // The MIDI selector is set to stop only when the O1 value reports isMidi. The callback
            // then gets null, meaning success, in either case. A cleared selector reference makes
            // !! throw before the callback.
            if (MediaSessionCompat.O1(controller).isMidi) {
                val songControlSelector = controller.midiSongControlSelectorRef.get()!!
                songControlSelector.setControlStatus(true, SongControlStatus.stop)
            }
            callback?.invoke(null)
            return
        }
    }
}
