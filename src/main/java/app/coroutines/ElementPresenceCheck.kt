/*
 * Fold step that ignores each element, so a fold keeps its starting value.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

val ElementPresenceCheck: (Boolean, CoroutineContext.Element) -> Boolean =
    { prev, _ ->
        prev
    }
