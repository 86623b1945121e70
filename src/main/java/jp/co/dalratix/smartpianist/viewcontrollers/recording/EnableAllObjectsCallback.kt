/*
 * Switches the fragment's confirm UI between busy and ready. The indicator animates while disabled
 * and stops when enabled, and the MIDI preview slider is set directly. The text field, volume
 * slider and save/cancel buttons are each updated by a separate action queued through
 * CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * A Function interface to make UI objects state as it should be on the main thread side.
 *
 * @property fragmentRef A WeakReference object which references the fragment.
 */
internal class EnableAllObjectsCallback constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            val enabled = this.enabled
            // A true value means the UI is ready again, so the busy indicator stops; false starts
            // it.
            if (enabled) {
                fragment.indicator.stopAnimating()
            } else {
                fragment.indicator.startAnimating()
            }
            // Each queued action gets a new WeakReference rather than the fragment itself, so the
            // queued work does not keep the fragment alive.
            val textFieldRef = WeakReference<RecordingConfirmMainFragment>(fragment)
            val textFieldCallback = EnableTextFieldAction(textFieldRef, enabled)
            CommonUtility.runOnUiThread(textFieldCallback)
            val boolean = enabled
            RecordingConfirmMainFragment.setEnablePreviewSliderForMidi(fragment, boolean)
            val volumeSliderRef = WeakReference<RecordingConfirmMainFragment>(fragment)
            val volumeSliderCallback = EnableVolumeSliderAction(volumeSliderRef, enabled)
            CommonUtility.runOnUiThread(volumeSliderCallback)
            val saveCancelButtonRef = WeakReference<RecordingConfirmMainFragment>(fragment)
            val saveCancelButtonCallback = EnableSaveCancelButtonAction(saveCancelButtonRef, enabled)
            CommonUtility.runOnUiThread(saveCancelButtonCallback)
        }
    }

}
