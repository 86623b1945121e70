/*
 * Sends the utility wall EQ on/off value to the instrument when a sync covers the Other category
 * and compressorFlag is Yes. Otherwise it completes without sending.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.CompressorFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class WallEQOnOffSync(private val store: AppStore = injector.appStore(),
                      private val instrument: MidiControlSurface = injector.midiControlSurface()) : WallEQOnOffSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendWallEQOnOffSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Other in categories) {
                val state = store.currentState()
                // Any compressorFlag other than Yes skips the send. The state is read at
                // subscription time because buildAction runs inside defer.
                if (state.spec.compressorFlag != CompressorFlag.Yes)
                    Completable.complete()
                else
                    instrument.sendWallEqOnOff(state.utility.wallEQ.value, false, false)
            } else {
                Completable.complete()
            }
}
