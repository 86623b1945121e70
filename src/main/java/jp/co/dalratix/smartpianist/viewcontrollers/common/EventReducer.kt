/*
 * Throttles a block so that it runs only when more than thresholdSeconds have passed since the
 * last run, or since construction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.util.Date

class EventReducer(
        thresholdTimeInSeconds: Double
) {
    var thresholdSeconds: Double = thresholdTimeInSeconds
    var lastTimeSeconds: Double = (Date().time).toDouble() / 1000

    /**
     * For example, with a threshold of 1.0, a call 0.8 s after construction is dropped, while one
     * at 1.2 s runs and restarts the clock.
     */
    fun throttle(process: () -> Unit) {
        if (((Date().time).toDouble() / 1000) - lastTimeSeconds > thresholdSeconds) {
            process()
            lastTimeSeconds = (Date().time).toDouble() / 1000
        }
    }
}
