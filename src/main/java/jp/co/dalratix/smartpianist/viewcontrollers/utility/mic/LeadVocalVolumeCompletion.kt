/*
 * Passes any error reported for the lead vocal volume slider to UtilityMicFragment.showError on
 * the given fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class LeadVocalVolumeCompletion(private val fragment: UtilityMicFragment) : (KotlinErrorType) -> Unit {
    override fun invoke(type: KotlinErrorType) {
        UtilityMicFragment.showError(fragment, type)
    }
}
