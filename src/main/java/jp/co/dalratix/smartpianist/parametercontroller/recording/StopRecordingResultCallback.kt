/*
 * Handles the result of stopping recording. On success it also stops style, rhythm and metronome
 * playback and reports that outcome through StopRecordingErrorCallback. A recording error goes
 * straight to the caller instead.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class StopRecordingResultCallback(private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(type: KotlinErrorType?) {

        if (type == null) {
            // リズム、メトロノーム停止
            SongUtility.stopStyleRhythmMetronomePlaying(StopRecordingErrorCallback(callback))
            return
        }

        // コールバック処理
        if (callback != null) callback(type)

    }
}
