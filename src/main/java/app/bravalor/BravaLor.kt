package app.bravalor

import io.reactivex.Completable

/**
 * The serial queue: a Completable put through it runs only after the ones queued before it end.
 */
interface BravaLor {
    fun applyBravaLor(process: Completable): Completable
}
