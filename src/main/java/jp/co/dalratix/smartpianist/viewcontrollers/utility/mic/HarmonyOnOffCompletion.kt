/*
 * Passes any error reported for the harmony on/off switch to UtilityMicFragment.showError, using
 * the fragment given at construction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class HarmonyOnOffCompletion(private val fragment: UtilityMicFragment) : (KotlinErrorType) -> Unit {
    override fun invoke(type: KotlinErrorType) {
        UtilityMicFragment.showError(fragment, type)
    }
}
