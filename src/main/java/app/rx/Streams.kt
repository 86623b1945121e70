package app.rx

import io.reactivex.Completable
import io.reactivex.Observable

/** The use-case helpers in the form the decompiled callers name them. */
object Actions {
    fun enhanceCompletable(completable: Completable, name: String): Completable = completable.enhanceCompletable(name)
}

/** Runs the action once this Completable has completed. */
fun Completable.andThenAction(action: () -> Unit): Completable = andThen(Completable.fromAction(action))

/** A Completable that runs the action when subscribed to. */
fun completableFromAction(action: () -> Unit): Completable = Completable.fromAction(action)

/** Drops the items and delivers the end of the run on the main thread. */
fun <T> Observable<T>.runOnMain(): Completable =
    ignoreElements().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
