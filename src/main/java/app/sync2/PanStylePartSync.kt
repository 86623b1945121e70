/*
 * Keeps each style part's pan in step with the instrument when a sync covers the Style category.
 * One state snapshot is taken, and one action per part from KeyboardPart.styleParts() runs in
 * sequence. The spec's connectionRequiredSetting picks the direction: No does nothing, Yes sends
 * the stored pan, and ConnectionRequired fetches the pan from the instrument and writes it into
 * the store.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.BreakFlag
import app.settings7.ConnectionRequiredSetting
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class PanStylePartSync(private val store: AppStore = injector.appStore(),
                       private val instrument: MidiControlSurface = injector.midiControlSurface()) :
        PanStylePartSyncSource {

    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncFetchOrSendPanStylePartSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Style in categories) {
                val state = store.currentState()
                // concat subscribes the per-part actions one after another, so an error for one
                // part stops the parts after it.
                Completable.concat(KeyboardPart.styleParts().map { v ->
                    makeAction(state, v)
                })
            } else {
                Completable.complete()
            }

    private fun makeAction(state: AppState, v: KeyboardPart): Completable =
            when (state.spec.connectionRequiredSetting) {
                ConnectionRequiredSetting.No -> Completable.complete()
                ConnectionRequiredSetting.Yes -> {
                    // With breakFlag Yes, a part whose pan value equals its defaultValue is not
                    // sent. With any other breakFlag, every part is sent.
                    if (state.spec.breakFlag != BreakFlag.Yes ||
                            state.part.getPanOf(v).let { it.value != it.defaultValue }) {
                        instrument.sendPanStylePart(state.part.getPanOf(v).value, v, false, false)
                    } else
                        Completable.complete()
                }
                ConnectionRequiredSetting.ConnectionRequired -> instrument.fetchPanStylePart(v)
                        .flatMapCompletable { value -> store.dispatchUpdate { it.part.setPanLevel(v, value) } }
            }
}
