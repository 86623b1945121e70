/*
 * Sends the voice's left split point to the instrument when a sync covers the Voice category and
 * the spec's keyRange is anything but No.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.KeyRange
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.MidiNote

class SplitPointLeftSync(private val store: AppStore = injector.appStore(),
                         private val instrument: MidiControlSurface = injector.midiControlSurface()) : SplitPointLeftSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendSplitPointLeftSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Voice in categories) {
                val state = store.currentState()
                if (state.spec.keyRange == KeyRange.No)
                    Completable.complete()
                else
                    instrument.sendSplitPointLeft(state.voice.splitpointLeft.value as MidiNote, false, false)
            } else {
                Completable.complete()
            }
}
