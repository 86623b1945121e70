/*
 * Tells each delegate that recording has started. The selector and the delegates are held weakly,
 * so released ones are skipped without error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

/**
 * Text field did begin editing. Notifies all delegates.
 */
internal class TextFieldDidBeginAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        if (s != null) {
            s.delegates.forEach { delegateRef ->
                val delegate = delegateRef.get() ?: return@forEach
                // Delegates are notified in the order of the delegates collection.
                delegate.onRecordingStarted()
            }
        }
    }
}
