/*
 * Entry task of recording standby. With a live controller, it picks midi or audio from the current
 * song kind, applies it with A4, and decides whether the user must confirm before
 * RecordingStandbyModeCheck continues. If M3 accepts the controller's O1 value, or the resolved
 * mode is not overWrite, or the song kind is pdf, the mode check runs at once with true. Otherwise
 * an alert offers two choices, and each one wraps the same mode check.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingStandbyTask : () ->Unit
{
    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    private var controllerRef:WeakReference<RecordingController>? = null
    private var mode: RecordingMode = RecordingMode.newRec
    private var appType: MainAppType
    override fun invoke()
    {
        val controller = controllerRef?.get()
        // A collected controller makes the task do nothing, so the outer callback is never
        // invoked.
        if (controller != null) {
            val songController = controller.songControlSelector.get()!!
            // A midi song kind selects the midi format; every other kind selects audio.
            val selectedFormat = (if (songController.songKind.isMidi) RecordingFormat.midi else RecordingFormat.audio)
            MediaSessionCompat.A4(controller, selectedFormat)
            val action = RecordingStandbyModeCheck(callback, controller, mode, appType)
            val alternative = RecordingMode.overWrite

            // The mode needs resolving only when M3 rejects the controller's current O1 value.
            if (!MediaSessionCompat.M3(controller, MediaSessionCompat.O1(controller))) {
                val flag = RecordingMode.newRec
                val songController = controller!!.songControlSelector.get()!!
                val kind = songController.songKind
                val specified: RecordingMode
                // modes are matched by their declaration order
                when (mode.ordinal)
                {
                    0 ->
                    {
                        if(kind != SelectSongKind.none){
                            specified = alternative
                        }
                        else{
                            specified = flag
                        }
                    }
                    1 ->
                    {
                        specified = flag
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Only an overWrite result can need the user's confirmation.
                if (specified == RecordingMode.overWrite) {
                    val songController = controller.songControlSelector.get()
                    // A pdf song continues with true without showing the alert.
                    if (songController?.songKind == SelectSongKind.pdf) {
                        action.invoke(true)
                        return
                    }

                    val loc = Localize
                    // Both handlers wrap the same RecordingStandbyModeCheck. Because this task
                    // does nothing more after showing the alert, the chain continues only through
                    // these handlers.
                    AlertWindowPresenter.showAlert(
                        loc.getMessage(R.string.S_MUSIC_C02_MESSAGE_SAVED),
                        loc.getString(R.string.SS_2084),
                        true,
                        loc.getMessage(R.string.SS_1017),
                        loc.getMessage(R.string.SS_2096),
                        RecordingControllerConfirmMidiNewRecTrue(action),
                        RecordingControllerConfirmMidiNewRecFalse(action)
                    )
                }
                else {
                    // A resolved newRec needs no confirmation.
                    action.invoke(true)
                }
            }
            else
            {
                action.invoke(true)
            }
        }
    }

    constructor(controller: WeakReference<RecordingController>, mode: RecordingMode, callback: ((error: KotlinErrorType?) -> Unit)?, mainAppType: MainAppType)
    {
        this.controllerRef = controller
        this.mode = mode
        this.callback = callback
        this.appType = mainAppType
    }
}
