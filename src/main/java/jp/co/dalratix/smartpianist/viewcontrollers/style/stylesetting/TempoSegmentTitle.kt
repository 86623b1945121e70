/*
 * Returns the localized title of the tempo segment control on each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object TempoSegmentTitle: () -> String {
    override operator fun invoke() = Localize.getMessage(2131821864)
}
