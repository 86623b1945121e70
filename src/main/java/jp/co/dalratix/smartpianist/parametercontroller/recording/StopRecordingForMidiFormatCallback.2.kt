/*
 * Completion handler for the first step of stopping a MIDI-format recording. An error ends the
 * flow by passing it to callback, while success goes on to stopRecording on the controller's song
 * control selector, with callback wrapped in StopRecordingCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * RecordingControllerEx.stopRecordingForMidiFormatのコールバック
 * @param weakController 録音コントローラーへの弱参照
 * @param callback 完了時に呼び出すコールバック
 */
internal class StopRecordingForMidiFormatCallback(
    private val weakController: WeakReference<RecordingControllerEx>,
    private val callback: (type: KotlinErrorType?) -> Unit
) : (type: KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        // Once the controller has been released, neither path runs and callback is never called.
        val controller : RecordingControllerEx = weakController.get() ?: return
        if (type != null) {
            //ここで来た場合はerror(修了の為の関数)
            this.callback(type)
        } else {
            //songControlSelector がnilなはずないのでワーニングが出る強制アンラップ
            controller.songControlSelectorRef.get()!!.stopRecording(StopRecordingCallback(callback))
        }
    }
}
