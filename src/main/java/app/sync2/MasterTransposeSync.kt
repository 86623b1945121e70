/*
 * Sends the utility master transpose value to the instrument when a sync covers the Other
 * category. The store is read only when the returned Completable is subscribed.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.MinMaxSixOrOff
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class MasterTransposeSync(private val store: AppStore = injector.appStore(),
                          private val instrument: MidiControlSurface = injector.midiControlSurface()) : MasterTransposeSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendMasterTransposeSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Other in categories) {
                val state = store.currentState()
                // The send is skipped only when minMaxSixOrOff is No, so any other value allows
                // it. If Other is absent from categories, the store is not read at all.
                if (state.spec.minMaxSixOrOff == MinMaxSixOrOff.No)
                    Completable.complete()
                else
                    instrument.sendMasterTranspose(state.utility.masterTranspose.value, false, false)
            } else {
                Completable.complete()
            }
}
