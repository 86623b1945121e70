package app.tempo

import io.reactivex.disposables.CompositeDisposable

/**
 * Follows the instrument's system tempo into the store for as long as [disposables] is not
 * disposed (TempoSubscriber).
 */
interface SystemTempoSource {
    val disposables: CompositeDisposable
}
