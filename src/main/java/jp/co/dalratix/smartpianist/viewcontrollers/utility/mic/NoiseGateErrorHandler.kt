/*
 * Passes any noise gate result type, null included, to UtilityMicFragment.showError for the
 * fragment held here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class NoiseGateErrorHandler(val fragment: UtilityMicFragment) : (KotlinErrorType?) -> Unit {

    override fun invoke(type: KotlinErrorType?) {
        UtilityMicFragment.showError(fragment, type)
    }
}
