/*
 * Tells each delegate that recording has stopped. The selector and the delegates are held weakly,
 * so released ones are skipped without error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

/**
 * Text field should end editing. Notifies all delegates.
 */
internal class TextFieldShouldEndAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        if (s != null) {
            s.delegates.forEach { delegateRef ->
                val delegate = delegateRef.get() ?: return@forEach
                // Delegates are notified in the order of the delegates collection.
                delegate.onRecordingStopped()
            }
        }
    }
}
