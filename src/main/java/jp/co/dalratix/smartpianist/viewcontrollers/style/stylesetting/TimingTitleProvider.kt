/*
 * Returns the section-change timing row title from one fixed string resource through Localize.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object TimingTitleProvider : () -> String {
    override fun invoke(): String {
        return Localize.getMessage(R.string.CELINE_MD0001)
    }
}
