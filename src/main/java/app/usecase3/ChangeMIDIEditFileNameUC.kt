package app.usecase3

import io.reactivex.Completable

/**
 * The MIDI edit's file name input; the confirm screen's effects hand the typed name in as search.
 */
interface ChangeMIDIEditFileNameUC : SearchControl {
    fun change(name: String): Completable

    override fun reset(): Completable

    override fun search(query: String): Completable = change(query)
}
