/*
 * Handles the standby confirmation. A false confirmation reports ERROR_TYPE_UNKNOWN_ERROR.
 * Otherwise the instrument connection is checked, and the recording format is either kept or
 * switched to the other one, before Step2 learns whether standby may continue. Formats are checked
 * with M3 and switched with A4. A non-PDF switch to MIDI is handed to SetupNewRecording on the UI
 * thread, and ConnectionStateValidCallback later supplies the result passed to Step2.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlOnStandbyStep1(
        private val callback: ((KotlinErrorType?) -> Unit)?,
        private val controller: RecordingControllerEx,
        private val mode: RecordingMode,
        private val mainAppType: MainAppType) : BooleanCallback {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val controller = controller
            val originalRecordingFormat = MediaSessionCompat.O1(controller)
            val mode = mode
            // ------------------------
            // Check InstrumentConnected
            // ------------------------
            do {
                val callback = callback
                val closure = RecordingControlOnStandbyStep2(callback, controller, mainAppType)
                // A new InstrumentConnection is created on each call to read the current state.
                val connectionState = InstrumentConnection().getConnectionState()
                val format = MediaSessionCompat.O1(controller)
                // Passing false leads Step2 to show the invalid-connection alert and report
                // ERROR_TYPE_NO_DEVICE_ERROR.
                if (connectionState.isConnected()) {
                    // Starts as the current format and is flipped only if M3 rejects it.
                    var secondRecordingFormat = format
                    if (MediaSessionCompat.M3(controller, format)) {
                        // The recording mode is resolved and stored only on this path and on the
                        // PDF-to-MIDI path; the audio fallback leaves recordingMode as it was.
                        controller.recordingMode = controller.resolveRecordingMode(mode)
                        closure(true)
                    } else {
                        // Fall back to the other format when the current one is not available.
                        secondRecordingFormat = if (secondRecordingFormat == RecordingFormat.audio) RecordingFormat.midi else RecordingFormat.audio
                        // For example, a rejected midi format is retried here as audio, and a
                        // rejected audio format as midi.
                        if (MediaSessionCompat.M3(controller, secondRecordingFormat)) {
                            if (secondRecordingFormat == RecordingFormat.midi) {
                                val songKind = controller.songControlSelectorRef.get()?.songKind

                                if (songKind == SelectSongKind.pdf) {
                                    // PDF scores switch to MIDI without further checks.
                                    MediaSessionCompat.A4(controller, secondRecordingFormat)
                                    controller.recordingMode = controller.resolveRecordingMode(mode)
                                    closure(true)
                                } else {
                                    // The controller is passed weakly to the UI-thread task and
                                    // its validation callback.
                                    val validationClosure = ConnectionStateValidCallback(WeakReference(controller), closure, secondRecordingFormat)
                                    // On this path the closure is not called here; the result
                                    // arrives later through validationClosure.
                                    CommonUtility.runOnUiThread(SetupNewRecording(WeakReference(controller), validationClosure))
                                }
                            } else {
                                // Falling back to audio needs no song-kind check and no mode
                                // resolution.
                                MediaSessionCompat.A4(controller, secondRecordingFormat)
                                closure(true)
                            }
                        } else {
                            // Neither format is available.
                            closure(false)
                        }
                    }
                } else {
                    // Not connected.
                    closure(false)
                }
                break
            } while (false)

        } else {
            val callback = callback
            // A refused confirmation ends the chain without checking the connection or changing
            // any format.
            callback?.invoke(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }
    }

    }
