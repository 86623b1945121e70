/*
 * Supplies no second text for the privacy cell: invoke always returns null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

class UtilitySystemFragmentMakePrivacyPolicyCellConfigOpenListCell2 : Function0<String?> {
    override fun invoke(): String? =
        null
}
