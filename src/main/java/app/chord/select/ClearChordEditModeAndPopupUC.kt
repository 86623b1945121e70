package app.chord.select

import app.di.injector
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Hides the chord bubble, updates the chord edit popup and clears the selected chord range, in that order.
 */
class ClearChordEditModeAndPopupUC(
    private val store: AppStore = injector.appStore(),
    private val selectChordRangeUC: TransportControl = injector.transportControl(),
    private val showChordEditPopupUC: TatumControl = injector.tatumControl(),
) : Clearable {
    override fun clear(): Completable {
        // Tasks are listed as hide bubble, update popup, clear range. ClearRangeAction leaves
        // bubbleBeat untouched, so the bubble needs its own step.
        val tasks = listOf(
            selectChordRangeUC.play(),
            showChordEditPopupUC.start(),
            store.dispatchUpdate(ClearRangeAction)
        )
        return Completable.concat(tasks).enhanceCompletable("ClearChordEditModeAndPopupUC clear")
    }
}
