/*
 * Continues new-recording setup for a song that is not a PDF, after the selection has been
 * cleared. On success it does four things in order: it resets play status through
 * AudioManagerWrapper, sets newRec mode, names the file from the current time, and starts song
 * playback. The playback completion reports null to the callback. An error skips all of this and
 * goes straight to the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.util.Date

import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingNonPdfCallback : (KotlinErrorType?) -> Unit {
    private var callback: ((KotlinErrorType?) -> Unit)?
    private var recordingController: RecordingControllerEx

    constructor(callback: ((KotlinErrorType?) -> Unit)?, recordingController: RecordingControllerEx) {
        this.callback = callback
        this.recordingController = recordingController
    }

    override fun invoke(error: KotlinErrorType?) {
        when (error) {
            null -> {
                AudioManagerWrapper.initPlayStatus()
                recordingController.recordingMode = RecordingMode.newRec

                // A single Date feeds both the file name and recordingDate, so the two always
                // describe the same moment.
                val recordingDate = Date()
                recordingController.recordingFileName = CommonUtility.formatDateTimeForFile(recordingDate)
                recordingController.recordingDate = recordingDate

                // If the selector reference is gone, playSong is skipped and the callback is never
                // invoked.
                recordingController.songControlSelectorRef.get()?.let {
                    it.playSong(null, true,
                        SetupNewRecordingStartCallback(callback))
                }
            }

            else -> callback?.invoke(error)
        }
    }
}
