/*
 * Enters recording standby. RecordingFormat.audio is first passed to A4, then the action decides
 * whether the user must confirm before RecordingControlOnStandbyStep1 runs. Step1 is called with
 * true at once when M3 accepts the current format, when the resolved mode is not overWrite, or
 * when the song is a PDF. Otherwise an alert is shown whose two button callbacks wrap the same
 * Step1 closure. The controller is held weakly, and a collected controller makes this a no-op.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlOnStandbyAction(
        private val controllerRef: WeakReference<RecordingControllerEx>,
        private val mode: RecordingMode,
        private val callback: ((KotlinErrorType?) -> Unit)?,
        private val mainAppType: MainAppType
) : () -> Unit {

    override fun invoke() {
        val controller = controllerRef.get() ?: return

        // ------------------------------------
        // Start Standby.
        // ------------------------------------
        do {
            val controller = controller
            val mode = mode
            val callback = callback

            // A4 is called before O1 is read below, so the format check sees the state after this
            // call.
            MediaSessionCompat.A4(controller, RecordingFormat.audio)
            do {
                val mainAppType = mainAppType
                val closure = RecordingControlOnStandbyStep1(callback, controller, mode, mainAppType)
                // The value is read once here and reused for the M3 check.
                val format = MediaSessionCompat.O1(controller)

                if (MediaSessionCompat.M3(controller, format)) {
                    closure(true)
                } else {
                    // The requested mode is resolved only for this decision; Step1 resolves it
                    // again before storing it.
                    val mode2 = controller.resolveRecordingMode(mode)

                    if (mode2 == RecordingMode.overWrite) {
                        // A cleared selector reference gives null here, which is not pdf, so the
                        // alert is still shown.
                        val songKind = controller.songControlSelectorRef.get()?.songKind

                        // Both alert callbacks drive the same closure, so Step1 decides from the
                        // boolean it receives whether standby continues.
                        if (songKind == SelectSongKind.pdf) {
                            // PDF scores need no confirmation.
                            closure(true)
                        } else {
                            // Ask before switching to a new MIDI recording.
                            AlertWindowPresenter.showAlert(
                                    Localize.getMessage(2131821228),
                                    Localize.getMessage(2131820817),
                                    true,
                                    Localize.getMessage(2131821579),
                                    Localize.getMessage(2131821076),
                                    ConfirmMidiNewRecTrueCallback(closure),
                                    ConfirmMidiNewRecFalseCallback(closure))
                        }
                    } else {
                        closure(true)
                    }
                }
                break
            } while (true)
            break
        } while (true)
    }

}
