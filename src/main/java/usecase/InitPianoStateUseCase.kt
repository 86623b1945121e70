/*
 * One execute call per InstrumentType, returned as a Completable.
 */
package usecase

import app.model3.InstrumentType
import io.reactivex.Completable

interface InitPianoStateUseCase {
    fun execute(instType: InstrumentType): Completable
}
