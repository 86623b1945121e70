/*
 * Receives a yes/no from RecordingStandbyTask. False ends the chain with an unknown-error result.
 * True checks the instrument connection, then tests whether the selected format, or else the other
 * of midi and audio, passes M3. The answer goes on to a RecordingStandbySongCheck. Depending on
 * the song kind, the switch to the alternative format goes through SetupNewRecordingAction on the
 * UI thread or through A4 directly.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingStandbyModeCheck : (Boolean) ->Unit
{
    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    private var controller: RecordingController?= null
    private var mode: RecordingMode = RecordingMode.newRec
    private var appType: MainAppType
    override fun invoke(result: Boolean)
    {
        if(result)
        {
            // This first value is replaced after the connection check before any use; only the
            // second read drives the format decisions.
            var selectedFormat = MediaSessionCompat.O1(controller!!)
            val selectedMode = mode
            // Giving this step true lets the song check continue. False makes it show the
            // invalid-connection alert and report ERROR_TYPE_NO_DEVICE_ERROR.
            val action = RecordingStandbySongCheck(callback, controller!!, appType)
            val instrumentConnection = InstrumentConnection()
            // Without a connection the format checks are skipped and the chain gets false.
            if (instrumentConnection.getConnectionState().isConnected()) {
                val songController = controller!!.songControlSelector.get()
                val songKind = songController!!.songKind
                selectedFormat = MediaSessionCompat.O1(controller!!)
                // If the selected format passes M3, the mode is recorded for the current song kind
                // and the chain continues with true.
                if (MediaSessionCompat.M3(controller!!, selectedFormat))
                {
                    controller!!.updateRecordingMode(songKind, selectedMode)
                    action.invoke(true)
                }
                else
                {
                    // The alternative is whichever of audio and midi is not selected: a selected
                    // midi gives audio, and a selected audio gives midi.
                    var alternative = RecordingFormat.audio
                    if (selectedFormat == RecordingFormat.audio) {
                        alternative = RecordingFormat.midi
                    }
                    // song kinds are matched by their declaration order; other kinds do nothing
                    when (songKind.ordinal) {
                        3, 4 ->
                        {
                            // For these kinds the switch is made by SetupNewRecordingAction on the
                            // UI thread, with RecordingControllerConnectionStateCallback, which
                            // holds the next step and the alternative format, as its completion.
                            if (MediaSessionCompat.M3(controller!!, alternative))
                            {
                                val re = RecordingControllerConnectionStateCallback(
                                    action,
                                    controller!!,
                                    alternative)
                                CommonUtility.runOnUiThread(SetupNewRecordingAction(
                                    WeakReference(controller!!), re))
                            }
                            else
                            {
                                // Neither format passes M3, so the chain gets false.
                                action.invoke(false)
                            }
                        }
                        0, 1, 2, 5 ->
                        {
                            // For these kinds the alternative is applied at once with A4, then the
                            // mode is recorded and the chain continues with true.
                            if (MediaSessionCompat.M3(controller!!, alternative))
                            {
                                MediaSessionCompat.A4(controller!!, alternative)
                                controller!!.updateRecordingMode(songKind, selectedMode)
                                action.invoke(true)
                            }
                            else
                            {
                                action.invoke(false)
                            }
                        }
                    }
                }
            }
            else
            {
                action.invoke(false)
            }
        }
        else
        {
            // A false result stops the chain here with ERROR_TYPE_UNKNOWN_ERROR, and this step
            // shows no alert.
            callback?.invoke(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }
    }

    constructor(callback: ((error: KotlinErrorType?) -> Unit)?, controller: RecordingController, mode: RecordingMode, mainAppType: MainAppType)
    {
        this.controller = controller
        this.mode = mode
        this.callback = callback
        this.appType = mainAppType
    }
}
