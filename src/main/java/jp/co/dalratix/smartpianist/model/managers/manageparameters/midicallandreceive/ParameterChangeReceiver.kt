/*
 * Turns MIDI parameter-change notifications from the shared NotificationCenter into per-parameter
 * callbacks and Rx streams. Each notification carries a paramID index and a data value, and byte
 * data is decoded to a String with the current string encoding before delivery. Registered
 * handlers run on the UI thread, while subjects made by observe emit on the notifying thread. The
 * observer is added at construction and removed by unregisterNotification or finalize.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterLogger
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class ParameterChangeReceiver : ParameterChangeReceivable {
    /**
     * Token returned by addObserver, the only handle for removing the observer.
     */
    private var notificationObserver: Any? = null
    /**
     * Holds one handler per Pid, so registering again replaces the previous one.
     */
    private var handlers: MutableMap<Pid, (Pid, Any?) -> Unit> = mutableMapOf()
    private var subjects: MutableMap<Pid, PublishSubject<Any>> = mutableMapOf()

    /**
     * The paramID of a notification is used as an index into this array, so it follows the
     * declaration order of Pid.
     */
    private val pids = Pid.values()

    init {
        // Weak so the observer does not keep the receiver alive, and once the receiver is
        // collected, notifications are ignored.
        val weakReceiver = WeakReference(this)

        notificationObserver = NotificationCenter.shared.addObserver(
            "MidiIOManager_MidiParameterChangeNotification",
            null,
            {
                weakReceiver.get()?.let { self ->
                    val id = it.getInt("paramID", -1)
                    // A notification without paramID yields -1 and is dropped.
                    val pid = if (id == -1) null else self.pids[id]
                    if (pid != null) {
                        val value = it.get("data")
                        if (
                            self === ParameterChangeReceiverProvider.instance.receiver
                        ) {
                            ParameterLogger.logValue("\uD83D\uDD37PC\uD83D\uDD37", pid, value)
                        }
                        val bytes: ByteArray? = (value as? ByteArray)
                        // Each subscription is disposed right after subscribe returns, so the
                        // decoded string reaches its target only if the encoding is emitted during
                        // subscription.
                        if (bytes != null) {
                            // エンコード設定が済んだら呼び出し元に返す
                            DependencySetup.shared.stringEncodingState.stringEncoding()
                                .take(1)
                                .subscribe { state ->
                                    val str = String(bytes, state.toCharset())
                                    CommonUtility.runOnUiThread {
                                        self.handlers[pid]?.invoke(pid, str)
                                    }
                                }
                                .dispose()
                        } else {
                            CommonUtility.runOnUiThread {
                                self.handlers[pid]?.invoke(pid, value)
                            }
                        }
                        // Subjects exist only for Pids someone observed, and null values reach
                        // handlers but are never emitted to subjects.
                        val subject = self.subjects[pid]
                        if (subject != null) {
                            if (bytes != null) {
                                DependencySetup.shared.stringEncodingState.stringEncoding()
                                    .take(1)
                                    .subscribe { state ->
                                        val str =
                                            String(bytes, state.toCharset())
                                        subject.onNext(str)
                                    }
                                    .dispose()
                            } else if (value != null) {
                                subject.onNext(value)
                            }
                        }
                    }
                }
            }
        )
    }
    override fun unregisterNotification() {
        notificationObserver?.let {
            NotificationCenter.shared.removeObserver(it)
        }
    }

    /**
     * Creates the subject lazily and returns the same one to every caller, and as a PublishSubject
     * it emits only values arriving after subscription.
     */
    override fun observe(pid: Pid): Observable<Any> {
        if (subjects[pid] == null) {
            subjects[pid] = PublishSubject.create()
        }
        return subjects[pid]!!
    }

    override fun registerHandler(pid: Pid, handler: (Pid, Any?) -> Unit) {
        handlers[pid] = handler
    }

    /**
     * Removes the observer when the receiver is collected without unregisterNotification having
     * been called.
     */
    protected fun finalize() {
        notificationObserver?.let {
            NotificationCenter.shared.removeObserver(it)
        }
    }
}
