/*
 * Returns the localized intro on/off title, looked up on each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object IntroOnOffTitle: () -> String {
    override operator fun invoke() = Localize.getMessage(2131821332)
}
