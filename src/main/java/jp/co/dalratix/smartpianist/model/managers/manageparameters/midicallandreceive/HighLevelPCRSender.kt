/*
 * Wraps a lower-level PCRSendable so that result-based sends reach it only while the instrument
 * connection reports connected. The check lives in sendWithCallback: when disconnected it calls
 * completion at once, and otherwise it hands the request to lowLevelSender.sendWithResult.
 * sendWithResult loops back through sendWithCallback, so it gets the same check. The remaining
 * overrides call the PCRSendable interface defaults unchanged.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionStateGetting
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.Pair

/**
 * インストゥルメントとの接続状態を確認してから、下位の送信クラスにパラメータを送信するクラスです。
 */
class HighLevelPCRSender constructor (val lowLevelSender: PCRSendable, val instConnection: InstrumentConnectionStateGetting) : PCRSendable {

    /**
     * Calls the interface default as is, and this method makes no connection check.
     */
    override fun sendRequest(pid: Pid, value: Any?, writeToDisk: Boolean): PCRResult {
        return super.sendRequest(pid = pid, value = value, writeToDisk = writeToDisk)
    }

    override fun sendCompletable(pid: Pid, value: Any): Completable {
        return super.sendCompletable(pid = pid, value = value)
    }

    override fun sendAndStore(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable): PCRResult {
        return super.sendAndStore(pid = pid, value = value, writing = writing, storeable = storeable)
    }

    override fun sendAndStoreWithCallback(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable, callback: ((PCRResult) -> Unit)) {
        super.sendAndStoreWithCallback(pid = pid, value = value, writing = writing, storeable = storeable, callback = callback)
    }

    override fun sendWithCallback(pid: Pid, value: Any?, writeToDisk: Boolean, completion: (PCRResult) -> Unit) {
        // The state is read on every call, so a disconnect is seen by the very next send.
        when (this.instConnection.getConnectionState().isConnected()) {
            // Example: when disconnected with value 5, completion gets PCRResult(null, 5)
            // synchronously and lowLevelSender is never called.
            false -> { completion(PCRResult(null, value)) }
            else -> { this.lowLevelSender.sendWithResult(pid, value, completion) }
        }
    }

    override fun sendWithResult(pid: Pid, value: Any?, callback: (PCRResult) -> Unit) {
        // Going through sendWithCallback rather than straight to lowLevelSender keeps the
        // connection check. The false passed for writeToDisk has no effect, because
        // sendWithCallback never reads that flag.
        this.sendWithCallback(pid, value, false, callback)
    }

    override fun sendAndStoreWithError(pid: Pid, value: Any?, writing: StorageWriting, storeable: ParameterValueStoreable, callback: (KotlinErrorType?) -> Unit) {
        super.sendAndStoreWithError(pid = pid, value = value, writing = writing, storeable = storeable, callback = callback)
    }

    override fun sendMultiplePCRAndStore(parameters: List<Pair<Pid, Any>>, writing: StorageWriting, storeable: ParameterValueStoreable): KotlinErrorType? {
        return super.sendMultiplePCRAndStore(parameters = parameters, writing = writing, storeable = storeable)
    }

    fun writeParametersWithCompletion (pidAndValues: List<Pair<Pid, Any?>>, writer: StorageWriting, storage: ParameterValueStoreable, completion: (KotlinErrorType) -> Unit) {
        // A null result from z3 is turned into ERROR_TYPE_NONE, so completion always receives a
        // non-null KotlinErrorType.
        MediaSessionCompat.z3(this, pidAndValues, writer, storage) { completion(it ?: KotlinErrorType.ERROR_TYPE_NONE) }
    }

}
