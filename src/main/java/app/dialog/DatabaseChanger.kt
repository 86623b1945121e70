package app.dialog

import app.model3.InstrumentType
import app.settings7.AbilitySpec
import io.reactivex.Completable

/** Opens the song and voice database of a model. */
interface DatabaseChanger {
    fun changeDatabase(instType: InstrumentType, spec: AbilitySpec): Completable
}
