/*
 * Runs a suspend lambda at once on the calling thread, without dispatching, using internal
 * kotlinx.coroutines APIs (hence the suppressions). startUndispatched sets the coroutine's thread
 * context around the call and resumes a continuation with the value or the thrown error, unless
 * the block suspended. undispatchedResult instead feeds the outcome into a ScopeCoroutine's single
 * completion and reports suspension both when the block suspends and when the scope is still
 * waiting for children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object UndispatchedRunner {

    /**
     * ディスパッチせずに現在のスレッドで[block]を開始し、結果を[completion]へ返す。
     */
    fun <R, T> startUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
    ): Unit {
        // The block receives this probed continuation, and every resume below also goes through it
        // rather than through completion.
        val reallyCompletion: Continuation<T> = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // Thread-context elements are installed only for the synchronous part of the block;
            // the finally reverts them even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, reallyCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // Errors thrown before the first suspension go to the continuation as a failure, and
            // the return skips the success path.
            reallyCompletion.resumeWith(Result.failure(e))
            return
        }
        // When suspended, the block resumes reallyCompletion itself later, so nothing is delivered
        // here.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            reallyCompletion.resumeWith(Result.success(result as T))
        }
    }

    /**
     * [scope]上で[block]をその場で実行し、完了状態を返す。
     * 中断した場合や子の完了待ちの場合は[COROUTINE_SUSPENDED]を返す。
     */
    fun <R, T> undispatchedResult(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T,
    ): Any? {
        // 中ではreceiverとして呼び出す
        val result = try {
            // The scope itself acts as the continuation, so a later resumption completes the
            // scope.
            @Suppress("UNCHECKED_CAST")
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
        } catch (e: Throwable) {
            // Wrapping the throwable lets makeCompletingOnce record it as an exceptional final
            // state.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val ret = scope.makeCompletingOnce(result)
        // Children are still running, so the final value is delivered later and the caller must
        // treat this as suspended.
        if (ret === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // A failed final state is rethrown to the caller, not returned.
        if (ret is CompletedExceptionally) throw ret.cause
        return ret.unboxState()
    }
}
