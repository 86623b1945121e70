/*
 * Gives back the localized text of string resource high_s312, typed as Any, each time it is
 * invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object StyleSettingStyleFragmentMakeTempoResetTypeExplanationCell1 : Function0<Any> {
    override fun invoke(): Any {
        return Localize.getString(R.string.high_s312)
    }

}
