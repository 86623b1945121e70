/*
 * Turns native MIDI parameter notifications into Kotlin callbacks keyed by Pid.
 * registerNotification adds six observers to the shared NotificationCenter, one per notification
 * name. Each observer parses the Bundle with parsePid, parseErrorType or parsePidAndError and
 * invokes the matching nullable callback field. The observers reach the receiver only through a
 * WeakReference, so they do nothing once it is gone. reset drops this receiver's observers before
 * registering again.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.internal.functions.Functions
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncoding

class ParameterCommandResultReceiverImpl : ParameterCommandResultReceiver {

    /**
     * Each observer reads its callback field when a notification arrives, not when it is
     * registered, so assigning a field after reset still takes effect; a null field means that
     * result is dropped.
     */
    var changeErrorCallback: ((Pid, KotlinErrorType) -> Unit)? = null
    var changeReplyCallback: ((Pid, Any?) -> Unit)? = null
    var requestErrorCallback: ((Pid, KotlinErrorType) -> Unit)? = null
    var resetReplyCallback: ((Pid) -> Unit)? = null
    var resetErrorCallback: ((Pid, KotlinErrorType) -> Unit)? = null
    var validityNotifyCallback: ((Pid) -> Unit)? = null
    var validityErrorCallback: ((Pid, KotlinErrorType) -> Unit)? = null

    /**
     * Parameter-change errors go to changeErrorCallback; passing null stops their delivery.
     */
    override fun setErrorHandler(handler: ((Pid, KotlinErrorType) -> Unit)?) {
        this.changeErrorCallback = handler
    }

    /**
     * resetReplyCallback runs only for reset replies whose error type is ERROR_TYPE_NONE.
     */
    override fun setUpdateHandler(handler: ((Pid) -> Unit)?) {
        this.resetReplyCallback = handler
    }

    /**
     * resetErrorCallback receives reset replies carrying any error type other than
     * ERROR_TYPE_NONE.
     */
    override fun setCompletionHandler(handler: ((Pid, KotlinErrorType) -> Unit)?){
        this.resetErrorCallback = handler
    }

    /** Starts receiving the results anew: the native notifications go to this receiver's callbacks. */
    override fun reset() {
        // Removing first keeps repeated reset calls from stacking duplicate observers, which would
        // invoke each callback more than once per notification.
        NotificationCenter.shared.removeObserver(this)
        registerNotification()
    }

    /**
     * Public and callable on its own, but calling it twice without removeObserver registers every
     * observer twice.
     */
    fun registerNotification() {
        // The closures capture only this weak reference, so the notification center does not keep
        // the receiver alive.
        val ref = WeakReference(this)

        NotificationCenter.shared.addObserverFor(
            this,
            selector = {bundle ->
                ref.get()?.let { self ->
                    val pair = self.parsePidAndError(bundle)
                    // Null when either the pid or the error type cannot be parsed, and then no
                    // callback runs.
                    if (pair == null) {
                        MediaSessionCompat.H("Errorの内容が取得で来ませんでした。", null, 0, 6)
                    } else {
                        val (pid, error) = pair
                        self.changeErrorCallback?.invoke(pid, error)
                    }
                }
            },
            name = "MidiIOManager_MidiParameterChangeErrorNotification"
        )

        NotificationCenter.shared.addObserverFor(
            this,
            selector = {bundle ->
                ref.get()?.let { self ->
                    val pid: Pid? = self.parsePid(bundle)
                    if (pid == null) {
                        MediaSessionCompat.D0(null, null, 0, 7)
                    } else {
                        // The payload under "data" is passed through unchanged unless it is a
                        // ByteArray.
                        val value = bundle["data"]
                        val stringValue = if(value is ByteArray) {
                            // Blocks until the current string encoding has been received
                            val sem = Semaphore(0)
                            lateinit var aEncoding: StringEncoding
                            DependencySetup.shared.stringEncodingState.stringEncoding.take (1.toLong ())
                                .subscribe ({ aEncoding = it; sem.release ()}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                            sem.acquire ()
                            // aEncoding is assigned before release, so it is initialized by the
                            // time this line reads it.
                            String(value, MediaSessionCompat.p1(aEncoding)) } else {value}
                        self.changeReplyCallback?.invoke(pid, stringValue)
                    }
                }
            },
            name = "MidiIOManager_MidiParameterChangeReplyNotification"
        )

        NotificationCenter.shared.addObserverFor(
            this,
            selector = {bundle ->
                ref.get()?.let { self ->
                    val pair = self.parsePidAndError(bundle)
                    if (pair == null) {
                        MediaSessionCompat.H("Errorの内容が取得で来ませんでした。", null, 0, 6)
                    } else {
                        val (pid, error) = pair
                        self.requestErrorCallback?.invoke(pid, error)
                    }
                }
            },
            name = "MidiIOManager_MidiParameterRequestErrorNotification"
        )

        NotificationCenter.shared.addObserverFor(
            this,
            selector = {bundle ->
                ref.get()?.let { self ->
                    val pid: Pid? = self.parsePid(bundle)
                    val error: KotlinErrorType? = self.parseErrorType(bundle)
                    // Both the pid and the error type must parse, otherwise nothing is delivered.
                    if (pid == null || error == null){
                        MediaSessionCompat.D0(null, null, 0, 7)
                    } else {
                        // One notification serves both outcomes: ERROR_TYPE_NONE counts as success
                        // and goes to resetReplyCallback, and any other type goes to
                        // resetErrorCallback.
                        if (error == KotlinErrorType.ERROR_TYPE_NONE) {
                            self.resetReplyCallback?.invoke(pid)
                        } else {
                            self.resetErrorCallback?.invoke(pid, error)
                        }
                    }
                }
            },
            name = "MidiIOManager_MidiParameterResetReplyNotification"
        )

        // Validity notifications carry only a pid; the error variant below also reads an error
        // type from "data".
        NotificationCenter.shared.addObserverFor(
            this,
            selector = {bundle ->
                ref.get()?.let { self ->
                    val pid: Pid? = self.parsePid(bundle)
                    if (pid == null) {
                        MediaSessionCompat.D0(null, null, 0, 7)
                    } else {
                        self.validityNotifyCallback?.invoke(pid)
                    }
                }
            },
            name = "MidiIOManager_SetParameterChangeNotifyValidityNotification"
        )

        NotificationCenter.shared.addObserverFor(
            this,
            selector = {bundle ->
                ref.get()?.let { self ->
                    val pid: Pid? = self.parsePid(bundle)
                    val errorType: KotlinErrorType? = self.parseErrorType(bundle)
                    if (pid == null || errorType == null){
                        MediaSessionCompat.D0(null, null, 0, 7)
                    } else {
                        self.validityErrorCallback?.invoke(pid, errorType)
                    }
                }
            },
            name = "MidiIOManager_SetParameterChangeNotifyValidityErrorNotification"
        )
    }

    fun parseErrorType(bundle: Bundle): KotlinErrorType? {
        // Bundle.getInt gives 0 when the key is absent or holds no int, so fromValue decides what
        // that 0 maps to.
        val typeRaw = bundle.getInt("data")
        return KotlinErrorType.fromValue(typeRaw)
    }

    fun parsePid(bundle: Bundle): Pid? {
        val rawPid = bundle.getInt("paramID")
        // The int under "paramID" is an index into Pid's declaration order: 2 gives the third
        // constant, and negative values or values past the last constant give null. A missing key
        // reads as 0 and so maps to the first constant.
        return Pid.values().getOrNull(rawPid)
    }

    fun parsePidAndError(bundle: Bundle): Pair<Pid, KotlinErrorType>? {
        // A pair is returned only when both parts parse; if the pid is null, the error type is
        // never read.
        return parsePid(bundle)?.let {
            parseErrorType(bundle)?.let { errorType ->
                Pair(it, errorType)
            }
        }
    }

}
