/*
 * Base dispatcher that serves as the context's continuation interceptor: each intercepted
 * continuation is wrapped in a DispatchedContinuation, and subclasses decide where its work runs
 * through dispatch and isDispatchNeeded.
 */
package app.coroutines

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class TaskDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, TaskDispatcher>(ContinuationInterceptor, { it as? TaskDispatcher })

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).p()
    }

    override fun toString(): String = "${ClassNames.simpleName(this)}@${ClassNames.hexAddress(this)}"

    open fun limitedParallelism(parallelism: Int): TaskDispatcher {
        // Invalid parallelism values are rejected by this check before a limited view of this
        // dispatcher is built.
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism)
    }
}
