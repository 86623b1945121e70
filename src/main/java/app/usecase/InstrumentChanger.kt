package app.usecase

import app.model3.InstrumentType
import io.reactivex.Completable

interface InstrumentChanger : CableStateFactory {
    fun changeInstrument(previousInstrument: InstrumentType): Completable

    /** The connection's step changes the database and state under this name. */
    override fun changeState(input: InstrumentType): Completable = changeInstrument(input)
}
