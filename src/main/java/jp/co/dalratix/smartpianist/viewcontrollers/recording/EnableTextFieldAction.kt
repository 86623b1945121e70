/*
 * Enables or disables the recording file name field of the confirm fragment, and does nothing once
 * the weak reference is cleared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

internal class EnableTextFieldAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        fragmentRef.get()?.apply {
            recFileNameTextField.isEnabled = enabled
        }
    }
}
