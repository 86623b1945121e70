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
     * This forwards to the interface's default; only sendIfConnected and sendParameter change
     * behaviour in this class.
     */
    override fun readParameter(pid: Pid, value: Any?, isDetermining: Boolean): PCRResult {
        return super.readParameter(pid = pid, value = value, isDetermining = isDetermining)
    }

    override fun writeParameterAsync(pid: Pid, value: Any): Completable {
        return super.writeParameterAsync(pid = pid, value = value)
    }

    override fun writeParameter(pid: Pid, value: Any?, writer: StorageWriting, storage: ParameterValueStoreable): PCRResult {
        return super.writeParameter(pid = pid, value = value, writer = writer, storage = storage)
    }

    override fun writeParameterWithCompletion(pid: Pid, value: Any?, writer: StorageWriting, storage: ParameterValueStoreable, completion: ((PCRResult) -> Unit)) {
        super.writeParameterWithCompletion(pid = pid, value = value, writer = writer, storage = storage, completion = completion)
    }

    override fun sendIfConnected(pid: Pid, value: Any?, waitForever: Boolean, completion: (PCRResult) -> Unit) {
        // When this is false, the low-level sender is never called, and completion runs at once
        // with null as the first value and the value passed in.
        when (this.instConnection.h().e()) {
            false -> { completion(PCRResult(null, value)) }
            else -> { this.lowLevelSender.sendParameter(pid, value, completion) }
        }
    }

    /**
     * Every plain send goes through the connection check, with waitForever false.
     */
    override fun sendParameter(pid: Pid, value: Any?, completion: (PCRResult) -> Unit) {
        this.sendIfConnected(pid, value, false, completion)
    }

    override fun writeParameterWithError(pid: Pid, value: Any?, writer: StorageWriting, storage: ParameterValueStoreable, completion: (KotlinErrorType) -> Unit) {
        super.writeParameterWithError(pid = pid, value = value, writer = writer, storage = storage, completion = completion)
    }

    override fun writeParameters(pidAndValues: List<Pair<Pid, Any?>>, writer: StorageWriting, storage: ParameterValueStoreable): KotlinErrorType? {
        return super.writeParameters(pidAndValues = pidAndValues, writer = writer, storage = storage)
    }

    /**
     * This is not an interface override, and this sender itself is passed along with the
     * arguments.
     */
    fun writeParametersWithCompletion (pidAndValues: List<Pair<Pid, Any?>>, writer: StorageWriting, storage: ParameterValueStoreable, completion: (KotlinErrorType) -> Unit) {
        MediaSessionCompat.z3(this, pidAndValues, writer, storage, completion)
    }

}
