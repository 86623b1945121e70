package app.usecase2

import io.reactivex.Completable

interface TransposeReset {
    fun reset(): Completable
}
