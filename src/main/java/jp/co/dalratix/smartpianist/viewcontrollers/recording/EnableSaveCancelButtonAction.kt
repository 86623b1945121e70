/*
 * Sets the save and cancel buttons of the recording confirm fragment to one shared enabled state,
 * and skips this once the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

internal class EnableSaveCancelButtonAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        fragmentRef.get()?.apply {
            saveButton.isEnabled = enabled
            cancelButton.isEnabled = enabled
        }
    }
}
