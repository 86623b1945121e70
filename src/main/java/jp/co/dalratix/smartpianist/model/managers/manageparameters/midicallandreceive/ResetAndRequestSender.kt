/*
 * Chains a reset with a read-back. sendReset wraps the caller's callback in SendResetCallback, so
 * that after a successful reset the pid is read once through prpcWaiter before the caller is told.
 * A reset error reaches the caller directly. By default it builds its own reset sender with a new
 * result receiver.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterResetRequestSendable
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector

/** Reset&GetAll送信処理の担当者 */
class ResetAndRequestSender(
    private val prmResetReqSender: ParameterResetRequestSendable = ParameterResetRequestSender(DependencySetup.shared.midiIO, ParameterCommandResultReceiverImpl()),
    val prpcWaiter: PRPCWaiting = defaultInstance
) {
    private val lifeDetector = LifeDetector("ResetAndRequestSender")

    /** Resets the parameter on the instrument, then reads it once (SendResetCallback). */
    fun sendReset(pid: Pid, callback: (KotlinErrorType?) -> Unit) {
        prmResetReqSender.sendResetRequest(pid, SendResetCallback(callback, this, pid))
    }
}
