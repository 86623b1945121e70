/*
 * Completes the start-recording sequence. If the control still exists and no error came back, it
 * logs RecStart labelled with the audio or MIDI format. It also logs RecChChanged for a MIDI
 * recording whose channel changed, then passes the error type to the caller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class StartRecordingSequenceResultCallback(private  val controlRef:WeakReference<RecordingControlSelectorInternal>,private val channelChanged: Boolean,private val format: RecordingFormat,private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(type: KotlinErrorType?) {
        // A collected control drops the result, and the caller is not called.
        controlRef.get() ?: return

        if (type == null) {


            //Analytics
            FIRAnalyticsWrapper.shared.logEvent("RecStart", if (format === RecordingFormat.audio) "Audio Format" else "MIDI Format")

            // Event Range (MIDI Recording only)
            if (channelChanged && format === RecordingFormat.midi) {
                // Analytics
                FIRAnalyticsWrapper.shared.logEvent("RecChChanged")
            }
        }

        // コールバック処理
        if (callback != null) callback(type)

    }

}
