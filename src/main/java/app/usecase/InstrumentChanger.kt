package app.usecase

import app.model3.InstrumentType
import io.reactivex.Completable

interface InstrumentChanger {
    fun changeInstrument(previousInstrument: InstrumentType): Completable
}
