/*
 * Decides what follows the readiness check. If MediaSessionCompat.H2 returns true for the result,
 * the recording confirm window opens and ends with ForRecordingCompleteAction. Otherwise recording
 * either continues as it is or is started here, with ForRecordingStopAction as its completion
 * callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ForRecordingErrorHandler (private val controller: RecordingDisplayWindowController,
                                private val callback: ((errorType: KotlinErrorType?) -> Unit)?
) :((KotlinErrorType?) -> Unit) {
    override fun invoke(type: KotlinErrorType?) {
        if (MediaSessionCompat.H2(type)) {
            controller.callRecordingConfirmWindow(
                ForRecordingCompleteAction(
                    callback
                )
            )
        } else {
            // If the song control status is already recording, no second start is made and the
            // caller just receives this result.
            if (controller.recordingSelectorRef.get()!!.getSongControlStatus() == SongControlStatus.recording) {
                callback?.invoke(type)
            } else {
                // The active flag is set before startRecording; ForRecordingStopAction clears it
                // again.
                controller.recordingSelectorRef.get()!!.setRecordingActive(true)
                controller.recordingSelectorRef.get()!!.startRecording(
                    ForRecordingStopAction(
                        controller,
                        callback,
                        type
                    )
                )
            }

        }
    }
}
