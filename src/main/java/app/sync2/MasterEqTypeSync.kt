/*
 * Sends the stored master EQ type to the instrument, but only when the requested categories
 * include Other and the spec's attack toggle is Yes. In every other case it completes without
 * sending anything.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface as Instrument
import app.rx.enhanceCompletable
import app.settings7.AttackToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.TonePreset

class MasterEqTypeSync(
    private val store: AppStore = injector.store,
    private val instrument: Instrument = injector.instrument,
) : MasterEqTypeSyncStep {

    override fun createEffect(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (!categories.contains(PartKind.Other))
                Completable.complete()
            else {
                val spec = store.state.spec
                val utility = store.state.utility
                // In the send branch the stored value is cast to TonePreset. If it holds another
                // type, the cast throws inside defer and the effect ends with that error instead
                // of sending.
                if (spec.attackToggle != AttackToggle.Yes)
                    Completable.complete()
                else
                    instrument.setMasterEqType(utility.masterEQType.value as TonePreset, false, false)
            }
        }.enhanceCompletable("SyncSendMasterEQTypeSS")
}
