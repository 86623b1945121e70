package app.usecase3

import io.reactivex.Completable

interface ChangeMIDIEditFileNameUC {
    fun change(name: String): Completable

    fun reset(): Completable
}
