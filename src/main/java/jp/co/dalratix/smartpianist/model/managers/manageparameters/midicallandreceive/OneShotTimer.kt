/*
 * Runs a block once after a delay given in seconds, on one shared Timer thread.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import java.util.Timer
import kotlin.concurrent.schedule

object OneShotTimer: OneShotTimerProtocol {

    private val timer = Timer("OneShotTimer")

    override fun scheduleOnce(interval: Double, block: () -> Unit) {
        // An interval of 0.25 becomes 250 ms, and toLong drops any fraction of a millisecond.
        timer.schedule((interval * 1000).toLong()) { block() }
    }
}
