/*
 * Sends one validity flag for all notifications and may throw InterruptedException.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

interface AllNotifyValiditySendable {
    @Throws(InterruptedException::class)
    fun sendAllNotifyValidity(valid: Boolean)
}
