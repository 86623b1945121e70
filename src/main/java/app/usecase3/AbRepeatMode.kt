package app.usecase3

import io.reactivex.Completable

/**
 * The A-B repeat range steps, which the A-B repeat presenter takes as a SimpleControl.
 */
interface AbRepeatMode : SimpleControl {
    override fun start(): Completable

    override fun stop(): Completable

    override fun reset(): Completable
}
