/*
 * Turns a completion callback into a blocking hand-off: the callback records the error in a shared
 * Ref, then releases a Semaphore that a waiting thread acquires.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import java.util.concurrent.Semaphore

import jp.co.dalratix.smartpianistcore.KotlinErrorType

import kotlin.jvm.internal.Ref

// Stores the reported error and releases the waiting thread.
private class SetValueSyncCallback(val errorRef: Ref.ObjectRef<KotlinErrorType?>, val semaphore: Semaphore): (KotlinErrorType?)->Unit {
    override fun invoke(error: KotlinErrorType?) {
        // The error is written before the release, so a thread that acquires the permit reads it,
        // null included.
        errorRef.element = error
        semaphore.release()
    }

}
