package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.score.UpdatePlayBeatPositionSS
import app.chord.select.TempoControl
import app.settings7.TremoloFlag
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ABRepeatSetupSync(private val store: AppStore = injector.appStore(),
                        private val instrument: MidiControlSurface = injector.midiControlSurface(),
                        private val updatePlayBeatPosition: UpdatePlayBeatPositionSS = injector.updatePlayBeatPositionSS(),
                        private val updatePlaybackDetailedPositionSS: TempoControl = injector.updatePlaybackDetailedPositionSS()) : ABRepeatSetupSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendABRepeatSetupSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Song in categories) {
                val state = store.currentState()
                if (state.spec.tremoloFlag != TremoloFlag.Yes)
                    Completable.complete()
                else if (!state.song.abRepeatSetting().isOn())
                    instrument.setMidiAbRepeatSetup(null, false, false)
                else
                    Completable.concat(listOf(
                            createPositionAction(),
                            instrument.setMidiAbRepeatSetup(state.song.abRepeatRange(), false, false)))
            } else {
                Completable.complete()
            }

    // Moves the playback position to point A, both on the instrument and locally
    private fun createPositionAction(): Completable =
            Completable.defer {
                val pointA = store.currentState().song.abRepeatRange()?.pointA
                // Without a range or a point A, the position is changed neither on the instrument
                // nor in the store.
                if (pointA == null)
                    Completable.complete()
                else
                    Completable.concat(listOf(
                            instrument.sendPlaybackPosition(pointA, false, false),
                            store.dispatchUpdate { it.song.updatePlaybackPosition(pointA) },
                            updatePlayBeatPosition.moveToPosition(pointA),
                            updatePlaybackDetailedPositionSS.setTempoAt(pointA)))
            }
}
