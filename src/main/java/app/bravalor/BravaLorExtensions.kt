package app.bravalor

import io.reactivex.Completable

/**
 * Lets a Completable chain join the queue inline.
 */
fun Completable.applyBravaLor(bravaLor: BravaLor): Completable {
    return bravaLor.applyBravaLor(this)
}
