package app.backup

import app.model3.InstrumentType
import io.reactivex.Completable

/** Puts the state in the form it has for another model (a developer's tool). */
interface DevChangeInstrumentUseCase {
    fun stateFor(instrumentType: InstrumentType): Completable
}
