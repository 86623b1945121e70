/*
 * Defines how parameter change requests are sent. Implementers supply only sendWithCallback, and
 * every other method builds on it. Some block on a semaphore for a synchronous result, one wraps
 * the send in an RxJava Completable, and the store variants write the returned value to storage
 * only when no error comes back.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import io.reactivex.Completable
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.jvm.internal.Ref

interface PCRSendable {
    fun sendRequest(pid: Pid, value: Any?, writeToDisk: Boolean): PCRResult {
        // Waits for the reply on the calling thread.
        val result = Ref.ObjectRef<PCRResult>()
        // Zero permits makes acquire wait until the callback stores the result and releases; if
        // the callback already ran on this thread, acquire returns at once.
        val semaphore = Semaphore(0)
        sendWithCallback(pid, value, writeToDisk, SendParameterChangeRequestSyncCallback(result, semaphore))
        semaphore.acquire()
        return result.element
    }

    /**
     * Nothing is sent until subscription, and each subscriber triggers its own send.
     */
    fun sendCompletable(pid: Pid, value: Any): Completable =
        Completable.create { emitter -> sendWithResult(pid, value, SendViaCompletableCallback(emitter)) }

    fun sendAndStore(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable): PCRResult {
        // Sends with writeToDisk false, so a failed request leaves stored values untouched.
        val result = sendRequest(pid, value, false)
        if (result.error == null) {
            writing.writeValue(storeable, pid, result.value)
        }
        return result
    }

    fun sendAndStoreWithCallback(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable, callback: (PCRResult) -> Unit) {
        sendWithResult(pid, value, SendPCRAndStore2Callback(writing, storeable, pid, callback))
    }

    fun sendWithCallback(pid: Pid, value: Any?, writeToDisk: Boolean, callback: (PCRResult) -> Unit)

    fun sendWithResult(pid: Pid, value: Any?, callback: (PCRResult) -> Unit) {
        sendWithCallback(pid, value, false, callback)
    }

    fun sendAndStoreWithError(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable, callback: (KotlinErrorType?) -> Unit) {
        sendWithResult(pid, value, SendPCRAndStoreCallback(writing, storeable, pid, callback))
    }

    fun sendMultiplePCRAndStore(parameters: List<Pair<Pid, Any>>, writing: StorageWriting, storeable: ParameterValueStoreable): KotlinErrorType? {
        // In order; the first error stops the batch.
        for ((pid, value) in parameters) {
            // Pairs written before a failure stay stored: with three pairs where the second fails,
            // the first is stored and the third is never sent.
            sendAndStore(pid, value, writing, storeable).error?.let { return it }
        }
        return null
    }
}
