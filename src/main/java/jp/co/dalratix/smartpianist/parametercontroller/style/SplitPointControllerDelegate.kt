/*
 * Receives split point changes; only onSplitPointChanged must be implemented, because
 * onKeyPositionResult defaults to doing nothing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface SplitPointControllerDelegate {
    fun onSplitPointChanged(splitPoint: Int)
    fun onKeyPositionResult(errorType: KotlinErrorType?) {
        // nop
    }
}
