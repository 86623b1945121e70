/*
 * First step after a recording starts. On a null error it requests the song recording control
 * value through a parameter request. It passes channelChanged and format on to
 * StartRecordingSequenceResultCallback for analytics.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class StartRecordingSequenceCallback(private  val callback: ((KotlinErrorType?) -> Unit)?,private val  recordingControl: RecordingControlSelectorInternal,private  val controlRef:WeakReference<RecordingControlSelectorInternal>, private val channelChanged: Boolean, private val format:  RecordingFormat) : (KotlinErrorType?) -> Unit {

    override fun invoke(type: KotlinErrorType?) {

        if (type == null) {
            recordingControl.getSongRecControlValueViaParameterRequest(StartRecordingSequenceResultCallback(controlRef,channelChanged,format, callback))
            return
        }

        // コールバック処理
        if (callback != null) callback(type)

    }

}
