/*
 * Turns sync start off on the shared style controller only when it is on, and reports the outcome
 * to an optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SynchroStartOffWhenSynchroOnAction(
    private val callback: ((error: KotlinErrorType?) -> Unit)?):()->Unit {
    override fun invoke() {
        if (defaultController.isSyncStart) {
            // Errors from this call are first shown as an alert by SynchroStartOffErrorHandler.
            defaultController.setSyncStart(false, completion = SynchroStartOffErrorHandler(this.callback))
        } else {
            // Sync start is already off, so the callback receives null at once and no alert
            // appears.
            this.callback?.invoke(null)
        }
    }
}
