/*
 * Wraps a native chrono object reached through JNI and lets Kotlin code queue state-change actions
 * on it. Each closure is stored under a random ID, the native side schedules it when the returned
 * Completable is subscribed, and completion arrives through the Connector. onScheduledAction runs
 * a stored closure by ID and turns the outcome into an integer code.
 */
package com.dalratix.sp_front.audio

import app.audioengine.Referenced
import app.audioengine.StateHolder
import com.dalratix.sp_front.core.error.CoreError
import java.io.Closeable
import java.util.UUID

class AudioChrono : Referenced, Closeable, StateHolder {

    private val connector = Connector()

    private val jniRef: Long
    private val cppRef: Long

    private val stateChangeActions = mutableMapOf<String, () -> Unit>()

    init {
        // createJNI receives the Connector's native instance. Element 0 of the result is the
        // handle passed to every JNI call here, and element 1 is the one returned by getRef.
        connector.cppInstanceRef.let {
            val ref = createJNI(it)
            jniRef = ref[0]
            cppRef = ref[1]
        }
    }

    /**
     *  レンダーループが開始されたことを通知する。
     */
    fun onRenderLoopStarted() = onRenderLoopStartedJNI(jniRef)

    /**
     *  レンダーループが停止したことを通知する。
     */
    fun onRenderLoopStopped() = onRenderLoopStoppedJNI(jniRef)

    /**
     *  状態更新アクションを登録する。
     */
    override fun scheduleStateChangeAction(stateChangeAction: Function0<*>): io.reactivex.Completable {
        // This random ID is the key that onScheduledAction later receives to find the closure.
        val callbackID = UUID.randomUUID().toString()
        stateChangeActions[callbackID] = { stateChangeAction() }
        // defer delays the native scheduling until subscription, so each subscription schedules
        // the same callbackID again. The Completable ignores emitted values and ends when the
        // Connector observable completes or errors.
        return io.reactivex.Completable.defer {
            val observableID = scheduleStateChangeActionJNI(jniRef, callbackID)
            io.reactivex.Completable.fromObservable(connector.makeObservable(observableID))
        }
    }

    /**
     * 登録済みの状態更新アクションを実行する。
     */
    fun executeStateChange(): Boolean = executeStateChangeJNI(jniRef)

    override fun close() {
        destroyJNI(jniRef)
        connector.close()
        stateChangeActions.clear()
    }

    override fun getRef(): Long = cppRef

    /**
     * Returns 0 when the action ran or nothing was stored under the ID, and 1 + ordinal for a
     * CoreError. A RuntimeException with a message such as "CoreError#3" is mapped through
     * CoreError.from(3); other failures give -1. The closure is removed only after it returns
     * normally.
     */
    @Suppress("unused")
    private fun onScheduledAction(callbackID: String): Int = try { stateChangeActions[callbackID]?.invoke(); stateChangeActions.remove(callbackID); 0 }
        catch (e: CoreError) { 1 + e.ordinal }
        catch (e: RuntimeException) { ((e.message?.let { parseError(it) }) as? CoreError)?.ordinal?.let { it + 1 } ?: -1 }
        catch (e: Throwable) { -1 }

    /**
     * Only a message with the prefix is parsed. When the prefix is absent or CoreError.from yields
     * null, a RuntimeException carrying the message is returned.
     */
    private fun parseError(errorMessage: String): Throwable =
        errorMessage
            .takeIf { it.startsWith("CoreError#") }
            ?.substring("CoreError#".length)
            ?.toInt()
            ?.let { CoreError.from(it) }
            ?: RuntimeException(errorMessage)


    private external fun createJNI(connectorRef: Long): LongArray

    private external fun destroyJNI(cppInstanceRef: Long)

    private external fun onRenderLoopStartedJNI(cppInstanceRef: Long)

    private external fun onRenderLoopStoppedJNI(cppInstanceRef: Long)

    private external fun scheduleStateChangeActionJNI(cppInstanceRef: Long, callbackID: String): String

    private external fun executeStateChangeJNI(cppInstanceRef: Long): Boolean
}
