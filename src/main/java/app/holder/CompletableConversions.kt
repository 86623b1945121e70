package app.holder

import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.toCompletable() = t0()

fun <T> Single<T>.toCompletable() = w()
