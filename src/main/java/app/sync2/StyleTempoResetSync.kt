/*
 * Sends the stored style tempo reset value to the instrument, but only when the categories include
 * Style and the spec reports tempo reset support as Yes. Otherwise it completes without sending.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface as Instrument
import app.rx.enhanceCompletable
import app.settings7.StyleTempoResetSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.LockMode

class StyleTempoResetSync(
    private val store: AppStore = injector.store,
    private val instrument: Instrument = injector.instrument,
) : StyleTempoResetSyncStep {

    override fun createEffect(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (!categories.contains(PartKind.Style))
                Completable.complete()
            else
                store.state.let {
                    // In the send branch the value is cast to LockMode. A value of another type
                    // makes the cast throw inside defer, so the effect ends with that error.
                    if (it.spec.styleTempoResetSupport != StyleTempoResetSupport.Yes)
                        Completable.complete()
                    else
                        instrument.sendTempoReset(it.style.styleTempoReset.value as LockMode, false, false)
                }
        }.enhanceCompletable("SyncSendStyleTempoResetSS")
}
