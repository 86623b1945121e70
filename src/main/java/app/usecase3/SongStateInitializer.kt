package app.usecase3

import app.model3.InstrumentType
import io.reactivex.Completable

/**
 * Initialises the song state for a model; its callers take it as an Applier3.
 */
interface SongStateInitializer : Applier3 {
    override fun apply(instType: InstrumentType): Completable
}
