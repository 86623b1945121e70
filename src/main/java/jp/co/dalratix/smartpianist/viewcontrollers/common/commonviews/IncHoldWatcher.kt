/*
 * Busy-waits while the manager's incPressed flag stays true and, once more than threshold seconds
 * have passed since startNanos, starts the increment long press; if the flag clears first, nothing
 * happens.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer
import kotlin.math.pow

class IncHoldWatcher(
    private val manager: IncDecButtonManager,
    private val startNanos: Long,
    private val threshold: Double
) : () -> Unit {
    override fun invoke() {
        while (manager.incPressed) {
            val nowNanos = System.nanoTime()
            // Nanoseconds divided by 10^9 give seconds, so 1,200,000,000 ns elapsed becomes 1.2.
            val elapsed = (nowNanos - startNanos) / 10.0.pow(9)
            if (elapsed > threshold) {
                manager.handleIncrementState(UIGestureRecognizer.State.began)
                break
            }
        }
    }
}
