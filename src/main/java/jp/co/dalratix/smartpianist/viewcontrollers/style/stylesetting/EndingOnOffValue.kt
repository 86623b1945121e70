/*
 * Reports the ending toggle's current state by reading controller.isEndingOn each time it is
 * invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController

class EndingOnOffValue(val controller: StyleController): () -> Boolean {
    override operator fun invoke() = controller.isEndingOn
}
