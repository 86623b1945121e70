/*
 * Continues new-recording setup for a PDF song, after the selection has been cleared. On success
 * it unloads the song and clears the recording selector's songDataInfo. It then sets newRec mode
 * with a file name and date built from one timestamp, and reports null to the callback at once. A
 * non-null error is forwarded unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.util.Date

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingPdfCallback : (KotlinErrorType?) -> Unit {
    private var callback: ((KotlinErrorType?) -> Unit)?
    private var recordingController: RecordingControllerEx

    constructor(callback: ((KotlinErrorType?) -> Unit)?, recordingController: RecordingControllerEx) {
        this.callback = callback
        this.recordingController = recordingController
    }

    override fun invoke(error: KotlinErrorType?) {
        when (error) {
            null -> {
                val songRecController = SongRecController.instance
                // The completion is null, so nothing waits for the unload to finish before the
                // following steps run.
                songRecController.songControlSelector!!.unloadSong(completion = null)
                songRecController.recordingControlSelector!!.songDataInfo = null
                recordingController.recordingMode = RecordingMode.newRec

                val recordingDate = Date()
                recordingController.recordingFileName = CommonUtility.formatDateTimeForFile(recordingDate)
                recordingController.recordingDate = recordingDate

                // Success is reported here without waiting for unloadSong, unlike the non-PDF
                // path, which reports only after playSong completes.
                callback?.invoke(null)
            }

            else -> callback?.invoke(error)
        }
    }
}
