/*
 * Reports the intro toggle's current state by reading controller.isIntroOn each time it is
 * invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController

class IntroOnOffValue(val controller: StyleController): () -> Boolean {
    override operator fun invoke() = controller.isIntroOn
}
