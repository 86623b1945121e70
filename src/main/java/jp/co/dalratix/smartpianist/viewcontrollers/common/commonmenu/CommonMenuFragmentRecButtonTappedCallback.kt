/*
 * Singleton completion handler for the recording-control call: whatever error type arrives, null
 * included, it only asks the shared ProgressManager to dismiss with a delay argument of 0.5.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object CommonMenuFragmentRecButtonTappedCallback : (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        ProgressManager.shared.dismissDelay(0.5)
    }
}
