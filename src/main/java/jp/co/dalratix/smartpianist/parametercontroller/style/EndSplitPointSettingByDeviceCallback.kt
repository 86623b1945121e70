/*
 * Defines a callback that takes an optional KotlinErrorType and ignores it, so any result passed
 * to it is dropped.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.KotlinErrorType

object EndSplitPointSettingByDeviceCallback: ((KotlinErrorType?) -> Unit) {
    override fun invoke(p1: KotlinErrorType?) {
    }
}
