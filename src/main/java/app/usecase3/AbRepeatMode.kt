package app.usecase3

import io.reactivex.Completable

interface AbRepeatMode {
    fun start(): Completable

    fun stop(): Completable

    fun reset(): Completable
}
