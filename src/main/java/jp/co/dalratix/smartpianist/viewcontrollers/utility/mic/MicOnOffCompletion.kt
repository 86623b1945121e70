/*
 * Error callback that passes each reported error type to the fragment's static showError, with the
 * held fragment as the target.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MicOnOffCompletion(
    private val fragment: UtilityMicFragment
) : (KotlinErrorType) -> Unit
{
    override fun invoke(type: KotlinErrorType) {
        UtilityMicFragment.showError(fragment, type)
    }
}
