/*
 * Combines coroutine contexts for a new scope and looks up stack frames of a continuation.
 * newScopeContext passes both contexts through mergeContexts, which checks each with hasElements
 * before rebuilding them; the frame helpers walk a continuation's caller chain.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

fun mergeContexts(
    context: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    // hasElements folds with ElementPresenceCheck starting from false, and that step passes false
    // through, so both flags are false here and the early return is always taken.
    val hasElement = context.hasElements()
    val appendHasElement = appendContext.hasElements()
    if (!hasElement && !appendHasElement) {
        return context + appendContext
    }

    var appendContext = appendContext
    var folded = context.fold<CoroutineContext>(EmptyCoroutineContext) { newContext, element ->
        newContext + element
    }
    if (appendHasElement) {
        appendContext = appendContext.fold(EmptyCoroutineContext, PlusElement)
    }
    return folded + appendContext
}

fun CoroutineContext.hasElements() = fold(false, ElementPresenceCheck)

public fun CoroutineContext.contextName(): String? = null

/**
 * ContinuationInterceptor がなければ Dispatchers.Default を追加する
 */
fun newScopeContext(
    scope: CoroutineScope, context: CoroutineContext
): CoroutineContext {
    // A result that equals Default or has an interceptor is kept; otherwise Default is added, e.g.
    // two empty contexts merge to EmptyCoroutineContext, which becomes Default.
    return mergeContexts(
        scope.coroutineContext, context, true
    ).let { result ->
        if (result == Dispatchers.Default || result[ContinuationInterceptor] != null) result
        else result + Dispatchers.Default
    }
}

fun findRootFrame(
    lastFrame: CoroutineStackFrame
): StackFrame? {
    var currentFrame = lastFrame.callerFrame
    // Follows callerFrame links to the end of the chain; the method returns null either way.
    while (currentFrame != null) {
        currentFrame = currentFrame.callerFrame
    }

    return null
}

fun Continuation<*>.findFrame(
    coroutineContext: CoroutineContext,
    jobContext: Any?
): StackFrame? {
    if (this !is CoroutineStackFrame) return null
    if (coroutineContext[Job] == null) return null

    findRootFrame(this)
    return null
}
