/*
 * A two-argument callback whose invoke ignores both arguments and does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility

object HumbergerButtonTapped : Function2<Boolean, Any?, Unit> {
    override fun invoke(status: Boolean, b: Any?) {
    }
}
