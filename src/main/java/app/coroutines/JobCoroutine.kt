/*
 * Base for coroutines that are both a job and their own continuation. Resuming records the result
 * as the final state, and completion is routed to the onSuccess or onCancelled hooks that
 * subclasses override. The context joins the parent context with this job, so code running in it
 * sees this coroutine as its job.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class JobCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean,
) : JobSupport(active), Continuation<T>, CoroutineScope {
    // The parent job has to be attached before this coroutine joins its own context
    init {
        if (initParentJob) {
            initParentJob(parentContext[JobElement])
        }
    }

    @Suppress("LeakingThis")
    final override val context: CoroutineContext = parentContext + this

    override val coroutineContext: CoroutineContext get() = context
    override val isActive: Boolean get() = super.isActive

    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.toState())
        // While children are still running, this returns without calling afterResume.
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }

    open fun afterResume(state: Any?) = afterCompletion(state)

    override fun nameString(): String {
        val coroutineName = context.coroutineName
            ?: return super.nameString()
        return "\"$coroutineName\":${super.nameString()}"
    }

    final override fun onCompletionInternal(state: Any?) {
        // A CompletedValue state carries a cause and is treated as cancellation; any other state
        // is cast to the success value.
        if (state is CompletedValue)
            onCancelled(state.cause, state.handled)
        else
            onSuccess(state as T)
    }

    open fun onSuccess(value: T) {}
    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    final override fun handleOnCompletionException(exception: Throwable) {
        context.handleCoroutineException(exception)
    }

    fun startOn(start: CoroutineStart, receiver: Any?, block: suspend Any?.() -> T) {
        start(block, receiver, this)
    }

    override fun cancellationExceptionMessage(): String = "${ClassNames.simpleName(this)} was cancelled"
}
