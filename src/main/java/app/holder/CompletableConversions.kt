package app.holder

import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.toCompletable() = ignoreElements()

fun <T> Single<T>.toCompletable() = ignoreElement()
