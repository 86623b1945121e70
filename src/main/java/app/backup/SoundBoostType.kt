package app.backup

import app.model3.InstrumentType
import io.reactivex.Completable

/** Sets the part state to the initial values of a model (the part state's step of the model change). */
interface SoundBoostType {
    fun initialize(instrumentType: InstrumentType): Completable
}
