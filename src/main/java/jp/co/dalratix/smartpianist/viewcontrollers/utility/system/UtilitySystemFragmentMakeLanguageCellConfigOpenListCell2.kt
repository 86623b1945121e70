/*
 * Supplies the localized name of whatever language the injected AppLanguageController reports as
 * current, read again on every invoke.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController

class UtilitySystemFragmentMakeLanguageCellConfigOpenListCell2(
    private val controller: AppLanguageController
) : Function0<String?> {
    override fun invoke(): String? =
        controller.currentLanguage().localizedName()
}
