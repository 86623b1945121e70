/*
 * Declares per-instrument-type state initialization, which the launch flow runs after writing the
 * spec.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.InstrumentType

interface InitializeStateOnModelChangeUC {

    fun initializeState(instrumentType: InstrumentType): Completable

}
