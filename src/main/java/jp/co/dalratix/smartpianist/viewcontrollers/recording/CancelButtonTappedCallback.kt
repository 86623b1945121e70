/*
 * When the fragment is still alive, this locks interaction, disables the fragment's controls and
 * marks the selector's recording as active. It then asks the fragment to close the confirm screen
 * and hands over an inner callback that undoes these steps.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * A Function interface as a parameter of the onCancelButtonTapped function.
 */
internal class CancelButtonTappedCallback constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>, private val selector: RecordingControlSelector) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            // The lock taken here is undone by CancelButtonTappedInnerCallback.invoke, which
            // terminateConfirmVC receives as its last argument.
            InteractionLockManager.shared.lock()
            fragment.setEnableAllObjects(false)
            this.selector.setRecordingActive(true)
            val inner = CancelButtonTappedInnerCallback(this.selector, fragment)
            fragment.terminateConfirmVC(null, true, true, inner)
        }
    }

}
