/*
 * Error-type callback that ignores its result, null included, and posts a CloseConfirmAction for
 * the fragment to the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class TerminateConfirmAction(
        private val fragment: RecordingConfirmMainFragment,
        private val onClose: () -> Unit,
        private val selector: RecordingControlSelector) : (KotlinErrorType?) -> Unit {

    override fun invoke(result: KotlinErrorType?) {
        val wrFragment = WeakReference(fragment)
        // onClose and selector are wrapped in the close handler given to CloseConfirmAction; the
        // fragment is held strongly by this object and weakly only from here on.
        val onPlayerClose = RecordingConfirmMainFragmentTerminateConfirmClose(onClose, selector)
        CommonUtility.runOnUiThread(CloseConfirmAction(wrFragment, onPlayerClose))
    }
}
