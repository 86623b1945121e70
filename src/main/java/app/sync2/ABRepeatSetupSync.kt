package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhance
import app.score.UpdatePlayBeatPositionSS
import app.chord.select.TempoControl
import app.settings7.TremoloFlag
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import ze.b_2

class ABRepeatSetupSync(private val store: AppStore = injector.appStore(),
                        private val instrument: MidiControlSurface = injector.midiControlSurface(),
                        private val updatePlayBeatPosition: UpdatePlayBeatPositionSS = injector.updatePlayBeatPositionSS(),
                        private val updatePlaybackDetailedPositionSS: TempoControl = injector.updatePlaybackDetailedPositionSS()) : ABRepeatSetupSyncSource {
    override fun createActions(categories: Set<PartKind>): b_2 =
            b_2.m { buildAction(categories) }.enhance("SyncSendABRepeatSetupSS")

    private fun buildAction(categories: Set<PartKind>): b_2 =
            if (PartKind.Song in categories) {
                val state = store.currentState()
                if (state.spec.tremoloFlag != TremoloFlag.Yes)
                    b_2.j()
                else if (!state.song.abRepeatSetting().isOn())
                    instrument.sendABRepeatSetup(null, false, false)
                else
                    b_2.k(listOf(
                            createPositionAction(),
                            instrument.sendABRepeatSetup(state.song.abRepeatRange(), false, false)))
            } else {
                b_2.j()
            }

    // Moves the playback position to point A, both on the instrument and locally
    private fun createPositionAction(): b_2 =
            b_2.m {
                val pointA = store.currentState().song.abRepeatRange()?.pointA
                // Without a range or a point A, the position is changed neither on the instrument
                // nor in the store.
                if (pointA == null)
                    b_2.j()
                else
                    b_2.k(listOf(
                            instrument.sendPlaybackPosition(pointA, false, false),
                            store.dispatchUpdate { it.song.updatePlaybackPosition(pointA) },
                            updatePlayBeatPosition.execute(pointA),
                            updatePlaybackDetailedPositionSS.setTempoAt(pointA)))
            }
}
