/*
 * Sends parameter-change requests to the instrument through MIDIIO and hands each reply or error
 * back to the completion given with that request. sendWithCallback queues the completion under its
 * pid. It then sets the reply timeout on a background thread and picks the MIDIIO send call by the
 * value's runtime type. The init block hooks reply and error callbacks on the result receiver, and
 * these remove the queued completion for the pid and call it with a PCRResult holding either the
 * value or the error type. The callbacks reach the sender only through a WeakReference, so once it
 * is collected they do nothing.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterLogger
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

class LowLevelPCRSender(
    val midiIO: MIDIIO,
    val commandResultReceiver: ParameterCommandResultReceiver
    ) : PCRSendable, GCAvoider {

    private val timeoutSeconds: Double = 15.0
    private val completionQueue = CompletionDataQueue<(PCRResult) -> Unit>()
    /**
     * With a single thread, each queued task sets its timeout and sends before the next task
     * starts, so two requests cannot mix their timeout and send steps.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        val self = WeakReference(this)
        (commandResultReceiver as ParameterCommandResultReceiverImpl).apply {
            this.changeReplyCallback = { pid, value ->
                self.get()?.let { that ->
                    ParameterLogger.logValue("🔹PCRReply🔹", pid, value)
                    // If no completion is queued for this pid, the reply is logged and then
                    // dropped.
                    that.completionQueue.removeForPid(pid)?.let { data ->
                        data.completion(PCRResult(error = null, value = value))
                    }
                }
            }
            this.setErrorHandler { pid, errorType ->
                self.get()?.let { that ->
                    ParameterLogger.logError(pid, errorType)
                    that.completionQueue.removeForPid(pid)?.let { data ->
                        data.completion(PCRResult(error = errorType, value = null))
                    }
                }
            }
        }.registerNotification()
    }

    override fun sendWithCallback(pid: Pid, value: Any?, isSync: Boolean, completion: (PCRResult) -> Unit) {
        ParameterLogger.logValue("💜PCR💜", pid, value)
        // The completion is queued on the caller's thread before the send is submitted, so it is
        // already waiting when the reply arrives.
        completionQueue.enqueue(CompletionData(pid, completion))
        executor.execute {
            // SONG_POSITION requests get a much longer timeout than the others
            val timeout = if (listOf(Pid.SONG_POSITION).contains(pid)) 2147483.647 else timeoutSeconds
            midiIO.setReplyTimeout(timeout)
            when (value) {
                null -> {
                    midiIO.sendNoneDataParameterChange(pid)
                }
                is Int -> {
                    midiIO.sendIntegerDataParameterChange(pid, value)
                }
                is String -> {
                    // Takes one encoding value from the shared state and sends the string encoded
                    // with that charset; dispose ends the subscription straight away.
                    DependencySetup.shared.stringEncodingState.stringEncoding
                        .take(1)
                        .subscribe { stringEncoding ->
                            midiIO.sendStringDataParameterChange(pid, value.toByteArray(stringEncoding.toCharset()))
                        }
                        .dispose()
                }
                is Boolean -> {
                    midiIO.sendBoolDataParameterChange(pid, value)
                }
                is List<*> -> {
                    // Each element is cast to Int, and a non-Int element throws ClassCastException
                    // inside the executor task.
                    midiIO.sendIntegerArrayDataParameterChange(pid, value.map { it as Int })
                }
                else -> {
                    // Throws IllegalStateException on the executor thread, not back to the caller.
                    error("unsupported value type")
                }
            }
        }
    }


}
