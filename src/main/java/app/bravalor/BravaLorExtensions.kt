package app.bravalor

import io.reactivex.rxjava3.core.Completable

/**
 * Lets a Completable chain join the queue inline.
 */
fun Completable.applyBravaLor(bravaLor: BravaLor): Completable {
    return bravaLor.applyBravaLor(this)
}
