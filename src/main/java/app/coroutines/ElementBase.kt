package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * All subclasses share one Key, so a context holds at most one ElementBase, and adding another
 * replaces it.
 */
abstract class ElementBase protected constructor() : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [ElementBase] instances in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<ElementBase>
}
