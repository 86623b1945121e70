package app.style2

import app.model3.InstrumentType
import io.reactivex.Completable

/** Initializes the style state for a model. */
interface StyleStateInitUC {
    fun initializeStyleState(instType: InstrumentType): Completable
}
