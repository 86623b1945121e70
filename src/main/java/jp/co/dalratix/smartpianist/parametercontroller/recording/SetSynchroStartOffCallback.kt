/*
 * When run, turns synchro start off on the recording control and forwards the result through
 * SetSynchroStartOffResultCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetSynchroStartOffCallback(private val controlRef: WeakReference<RecordingControlSelectorInternal>,private val callback: (KotlinErrorType?)->Unit): ()->Unit {
    override fun invoke()  {
        // If the control is gone, the callback is never called.
        val control = controlRef.get() ?: return

        control.synchroStartOffWhenSynchroOn(SetSynchroStartOffResultCallback(callback))

    }

}
