/*
 * Receives three nullable Int values and asks the fragment whether the MIDI preview slider should
 * be set up with them. It then queues on the UI thread either EnablePreviewSliderForMidiCallback
 * with the returned start, end and step, or DisablePreviewSliderForMidiCallback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * Enables or disables the preview slider for MIDI depending on the received values.
 */
internal class InitializePreviewSliderForMidiCallback constructor(private val reference: WeakReference<RecordingConfirmMainFragment>) : Function3<Int?, Int?, Int?, Unit> {
    override fun invoke(arg1: Int?, arg2: Int?, arg3: Int?) {
        val fragment = reference.get()
        if (fragment != null) {
            // The three arguments pass through unchanged, nulls included; timeData is read only
            // when enabled is true.
            val sp = RecordingConfirmMainFragment.shouldSetupPreviewSliderForMidi(fragment, arg1, arg2, arg3)
            if (sp.enabled) {
                val data = sp.timeData
                val start = data.start
                val end = data.end
                val step = data.step
                val fragmentRef = WeakReference<RecordingConfirmMainFragment>(fragment)
                val callback = EnablePreviewSliderForMidiCallback(fragmentRef, start, end, step)
                CommonUtility.runOnUiThread(callback)
            } else {
                val fragmentRef = WeakReference<RecordingConfirmMainFragment>(fragment)
                val callback = DisablePreviewSliderForMidiCallback(fragmentRef)
                CommonUtility.runOnUiThread(callback)
            }
        }
    }

}
