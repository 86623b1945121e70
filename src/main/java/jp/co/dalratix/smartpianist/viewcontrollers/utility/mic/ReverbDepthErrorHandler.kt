/*
 * Forwards every reverb depth result type, including null, to UtilityMicFragment.showError with
 * the stored fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ReverbDepthErrorHandler(val fragment: UtilityMicFragment) : (KotlinErrorType?) -> Unit {

    override fun invoke(type: KotlinErrorType?) {
        UtilityMicFragment.showError(fragment, type)
    }
}
