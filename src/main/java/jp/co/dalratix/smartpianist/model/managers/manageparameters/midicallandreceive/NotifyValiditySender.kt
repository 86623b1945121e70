/*
 * Sends notify-validity requests for a parameter and reports each outcome to the caller's
 * completion. notifyValidity queues the completion under the pid and then sends the request on the
 * caller's thread. The init block hooks success and error callbacks on the result receiver, and
 * each removes that pid's queued completion and calls it with null on success or with the error
 * type on failure. A callback for a pid with nothing queued does nothing.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterLogger
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class NotifyValiditySender(
    val midiIO: MIDIIO = DependencySetup.shared.midiIO,
    val commandResultReceiver: ParameterCommandResultReceiver = ParameterCommandResultReceiverImpl()
    ) : NotifyValiditySendable {

    private val lifeDetector = LifeDetector("NotifyValiditySender")

    private val completionQueue = CompletionDataQueue<(KotlinErrorType?) -> Unit>()

    init {
        (commandResultReceiver as ParameterCommandResultReceiverImpl).apply {
            this.validityNotifyCallback = { pid ->
                completionQueue.removeForPid(pid)?.let { data ->
                    ParameterLogger.logValue("\uD83C\uDF55NotifyValiditySuccess\uD83C\uDF55", data.pid, null)
                    data.completion(null)
                }
            }
            this.validityErrorCallback = { pid, errorType ->
                completionQueue.removeForPid(pid)?.let { data ->
                    ParameterLogger.logValue("\uD83D\uDCA2NotifyValidityError\uD83D\uDCA2", data.pid, null)
                    data.completion(errorType)
                }
            }
        }.registerNotification()
    }

    override fun notifyValidity(pid: Pid, isOn: Boolean, completion: (KotlinErrorType?) -> Unit) {
        // The completion is queued before sending so that a fast reply finds it.
        completionQueue.enqueue(CompletionData(pid, completion))
        ParameterLogger.logValue("\uD83C\uDF32NotifyValidity\uD83C\uDF32", pid, isOn)
        midiIO.sendNotifyValidity(pid, isOn)
    }
}
