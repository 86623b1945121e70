/*
 * Handles a mixer parameter change for one part in one window. It runs only while the weakly held
 * controller is alive, and it calls onRecordingCompleted on every live delegate when the change
 * matters.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecWindow
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Notifies the delegates when a mixer parameter change concerns the recording window.
 */
class RecordingControllerMixerParameterUpdatedAction(private val controllerRef: WeakReference<RecordingController>,
                                                     private val window: RecWindow,
                                                     private val part: Part): Function0<Unit> {
    override fun invoke() {
        controllerRef.get()?.let { controller ->
            var isShowRelayout = controller.connected && window == RecWindow.standby && !controller.songControlSelector.get()!!.isPlaying && part == Part.keyboardMain
            // keyboardLayer and keyboardLeft always notify. keyboardMain notifies only when the
            // controller is connected, the window is standby and no song is playing, so a
            // keyboardMain change during playback is ignored.
            if (isShowRelayout || part == Part.keyboardLayer || part == Part.keyboardLeft) {
                for (weakDelegate in controller.delegates) {
                    weakDelegate.get()?.onRecordingCompleted()
                }
            }
        }
    }
}
