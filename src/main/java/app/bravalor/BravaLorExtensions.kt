package app.bravalor

import io.reactivex.Completable

/**
 * Lets a Completable chain join the queue inline.
 */
fun Completable.applyBravaLor(bravaLor: BravaLor): Completable {
    return bravaLor.applyBravaLor(this)
}

/**
 * The same for callers that name the Completable as an argument.
 */
@JvmName("applyBravaLorTo")
fun applyBravaLor(process: Completable, bravaLor: BravaLor): Completable = process.applyBravaLor(bravaLor)
