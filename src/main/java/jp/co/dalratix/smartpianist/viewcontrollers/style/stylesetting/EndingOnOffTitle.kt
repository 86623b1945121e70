/*
 * Returns the localized ending on/off title, looked up on each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object EndingOnOffTitle: () -> String {
    override operator fun invoke() = Localize.getMessage(2131821288)
}
