/*
 * Returns localized dynamics-control explanation text from Localize each time it is invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object DynamicsControlExplanationText: () -> String {
    override operator fun invoke() = Localize.getString(2131820639)
}
