package app.holder

import io.reactivex.Observable

/** Passes on the values that the holders hold, and drops the empty holders. */
fun <T> Observable<ValueHolder<T>>.filterPresent(): Observable<T & Any> =
    filter { it.value != null }.map { it.value!! }
