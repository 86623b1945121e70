/*
 * When run, stops recording on the control and chains to StopRecordingResultCallback, which then
 * stops rhythm and metronome.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class StopRecordingCallback(private  val controlRef:WeakReference<RecordingControlSelectorInternal>, private val callback: (KotlinErrorType?) -> Unit ) : ()-> Unit {

    override fun invoke() {
        // If the control is gone, nothing stops and the callback is never called.
        val control = controlRef.get() ?: return

        // ソング制御状態を停止に変更
        control.stopRecording(StopRecordingResultCallback(callback))
    }

}
