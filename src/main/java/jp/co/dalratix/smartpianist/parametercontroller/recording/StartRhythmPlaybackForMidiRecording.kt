/*
 * Filters the error before handing it to the callback. Null, and any error other than
 * ERROR_TYPE_EXECUTION_ERROR, pass through unchanged. An execution error becomes success when
 * MediaSessionCompat.N1(recordingController) equals SongControlStatus.recording. Otherwise the
 * execution error is passed on.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartRhythmPlaybackForMidiRecording : (KotlinErrorType?) -> Unit {
    private var recordingController: RecordingControllerEx
    private var callback: (KotlinErrorType?) -> Unit

    constructor(recordingController: RecordingControllerEx,
                callback: (KotlinErrorType?) -> Unit) {
        this.recordingController = recordingController
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        when (error) {
            null -> callback.invoke(error)
            // For example, ERROR_TYPE_EXECUTION_ERROR while N1 returns recording results in
            // callback(null). The same error with any other status results in
            // callback(ERROR_TYPE_EXECUTION_ERROR).
            KotlinErrorType.ERROR_TYPE_EXECUTION_ERROR -> {
                if (MediaSessionCompat.N1(recordingController) == SongControlStatus.recording) {
                    callback.invoke(null)
                } else {
                    callback.invoke(error)
                }
            }
            else -> callback.invoke(error)
        }
    }
}
