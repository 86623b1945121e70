/*
 * Fold step that adds each element to the accumulated context, rebuilding a context from an empty
 * one.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

object PlusElement : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(
        context: CoroutineContext,
        element: CoroutineContext.Element
    ) = context + element
}
