/*
 * Builds coroutine scopes: createScope wraps a context and adds a fresh job when it has none, and
 * runScoped runs a block inside a ScopeCoroutine that is tied to the caller's own continuation and
 * context.
 */
package app.coroutines

import app.coroutines2.undispatchedResult
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun createScope(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[JobElement] == null) context + JobFactory.create() else context)

suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopeCoroutine(uCont.context, uCont)
        coroutine.undispatchedResult(coroutine, block)
    }
}
