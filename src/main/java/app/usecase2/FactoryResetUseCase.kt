package app.usecase2

import io.reactivex.Completable

/**
 * The factory reset (FactoryResetUC), as the system settings run it. The tree had it under
 * app.usecase3.ResetControl, which also names the chord key signature setting's four steps
 * (ChordDetailSettingPresenter); the factory reset has only its reset.
 */
interface FactoryResetUseCase {
    fun reset(): Completable
}
