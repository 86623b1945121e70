/*
 * Closes the recording confirm window: it dismisses and forgets the fragment, disables confirm,
 * clears the closing flag, sets the window to none, then runs the callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

class DiscardRecordingConfirmAction(private val controllerRef: WeakReference<RecordingDisplayWindowController>, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        val weakSelf = controllerRef.get() ?: return
        val callback = callback
        weakSelf.confirmFragment?.dismissFragment(true)
        // Clearing the reference lets the next DisplayRecordingConfirmAction build a fresh
        // fragment.
        weakSelf.confirmFragment = null
        val selector = weakSelf.recordingSelectorRef.get()!!
        selector.setConfirmEnabled(false)
        weakSelf.confirmWindowClosing = false
        weakSelf.setWindow(RecWindow.none)
        callback?.invoke()
    }
}
