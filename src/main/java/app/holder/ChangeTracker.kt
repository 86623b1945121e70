package app.holder

import io.reactivex.Observable

fun Observable<Any>.emitChanges(
    initialValue: Any
): Observable<Pair<Any, Any>> {
    // The seed repeats initialValue, so the first change starts from it.
    val initialChange = initialValue to initialValue

    return scan(initialChange, PairAdvancer).skip(1)
}

/**
 * The same stream for callers that hand the observable in as an argument.
 */
object ChangeTracker {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> emitChanges(source: Observable<T>, initialValue: T): Observable<Pair<T, T>> =
        (source as Observable<Any>).emitChanges(initialValue) as Observable<Pair<T, T>>
}
