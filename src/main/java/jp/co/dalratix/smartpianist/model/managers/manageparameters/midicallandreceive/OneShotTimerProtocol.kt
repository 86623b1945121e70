/*
 * Runs a handler once after a timeout given in seconds.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

interface OneShotTimerProtocol {
    fun scheduleOnce(timeoutInSeconds: Double,
                     handler: () -> Unit)
}
