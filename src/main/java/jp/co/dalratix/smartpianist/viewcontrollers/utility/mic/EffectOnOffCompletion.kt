/*
 * Passes the effect on/off switch's completion result to UtilityMicFragment.showError for the
 * fragment it holds.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class EffectOnOffCompletion(private val fragment: UtilityMicFragment): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        UtilityMicFragment.showError(fragment, error)
    }
}
