package jp.co.dalratix.smartpianist.model.managers.manageparameters

import io.reactivex.Completable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Implementations send a parameter change for a Pid. The store variants write the value to storage
 * only when the result has no error.
 */
interface PCRSendable {
    fun sendRequest(pid: Pid, value: Any?, writeToDisk: Boolean): PCRResult

    /**
     * Unlike the other send methods, value here is non-null; SendViaCompletableCallback turns the
     * result into complete or error.
     */
    fun sendCompletable(pid: Pid, value: Any): Completable

    fun sendAndStore(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable): PCRResult

    fun sendAndStoreWithCallback(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable, callback: (PCRResult) -> Unit)

    fun sendWithCallback(pid: Pid, value: Any?, writeToDisk: Boolean, callback: (PCRResult) -> Unit)

    fun sendWithResult(pid: Pid, value: Any?, callback: (PCRResult) -> Unit)

    fun sendAndStoreWithError(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable, callback: (KotlinErrorType?) -> Unit)

    /**
     * Returns synchronously; SendMultiplePCRAndStoreCallback passes this error, null included, to
     * its callback.
     */
    fun sendMultiplePCRAndStore(parameters: List<Pair<Pid, Any>>, writing: StorageWriting, storeable: ParameterValueStoreable): KotlinErrorType?
}
