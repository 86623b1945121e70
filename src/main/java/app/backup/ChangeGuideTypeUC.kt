package app.backup

import app.model3.InstrumentType
import io.reactivex.Completable

/** Sets the voice state to the initial values of a model (the voice state's step of the model change). */
interface ChangeGuideTypeUC {
    fun initialize(instType: InstrumentType): Completable
}
