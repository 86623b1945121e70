/*
 * Returns the localized display name of the controller's current dynamics control type, read
 * through its displayStringId on every invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class OpenListValue(val controller: StyleController): () -> String {
    override operator fun invoke() = Localize.getMessage(controller.dynamicsControlType.displayStringId)
}
