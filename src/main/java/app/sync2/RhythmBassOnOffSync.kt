/*
 * Sends the rhythm play-bass on/off value to the instrument when a sync covers the Other category
 * and rhythmBassOnOffSupport is Yes.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.RhythmBassOnOffSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class RhythmBassOnOffSync(private val store: AppStore = injector.appStore(),
                          private val instrument: MidiControlSurface = injector.midiControlSurface()) : RhythmBassOnOffSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendRhythmBassOnOffSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Other in categories) {
                val state = store.currentState()
                if (state.spec.rhythmBassOnOffSupport != RhythmBassOnOffSupport.Yes)
                    Completable.complete()
                else
                    instrument.sendRhythmBassOnOff(state.rhythm.playBass.value, false)
            } else {
                Completable.complete()
            }
}
