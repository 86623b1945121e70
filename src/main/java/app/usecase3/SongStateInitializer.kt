package app.usecase3

import app.model3.InstrumentType
import io.reactivex.Completable

interface SongStateInitializer {
    fun apply(instType: InstrumentType): Completable
}
