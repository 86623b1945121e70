package app.backup

import app.model3.InstrumentType
import io.reactivex.Completable

/** Initializes the app state for a model. */
interface InitializeStateUseCase {
    fun initialize(instrument: InstrumentType, keepSpecialValues: Boolean, keepAppMode: Boolean): Completable

    fun initializeSpec(instrument: InstrumentType): Completable

    /** The new instrument's spec, under the name the instrument change step sets it by. */
    fun initializeState(instrument: InstrumentType): Completable = initializeSpec(instrument)
}
