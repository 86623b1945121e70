/*
 * Merges two Completables into one that completes after both complete, or fails as soon as either
 * fails.
 */
package app.holder

import io.reactivex.Completable
import io.reactivex.Observable

fun mergeCompletables(completable1: Completable, completable2: Completable): Completable {
    return Observable.merge<Unit>(completable1.toObservable(), completable2.toObservable()).ignoreElements()
}
