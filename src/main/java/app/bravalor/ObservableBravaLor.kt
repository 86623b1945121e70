package app.bravalor

import io.reactivex.Observable

/**
 * The serial queue for sequences: each one is subscribed only after the ones queued before it end.
 */
interface ObservableBravaLor {
    fun <T : Any> applyBravaLor(sequence: Observable<T>): Observable<T>
}

typealias MessageBuilder = ObservableBravaLor
