package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.PitchBendPartSupport
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalPartOnOffPitchBend(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : PedalPartOnOffPitchBendUC {
    override fun createAction(categories : Set<PartKind>) : Completable {
        val action = Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val appState = store.state()
                // Only PitchBendPartSupport.Yes enables the sends, and only when the Other
                // category was requested.
                val pedalPart = appState.spec.pedalPartPitchBend == PitchBendPartSupport.Yes
                if (pedalPart) {
                    // Builds three sends tagged PitchBend, one each for the main, layer and left
                    // parts, with every value read from the same state.
                    Completable.concat(
                        listOf(
                            instrument.setPedalPartOnOff(appState.utility.glide.pitchBend.partOnOff.main.value, KeyboardPart.KeyboardMain, ControlChange2.PitchBend, false, false),
                            instrument.setPedalPartOnOff(appState.utility.glide.pitchBend.partOnOff.layer.value, KeyboardPart.KeyboardLayer, ControlChange2.PitchBend, false, false),
                            instrument.setPedalPartOnOff(appState.utility.glide.pitchBend.partOnOff.left.value, KeyboardPart.KeyboardLeft, ControlChange2.PitchBend, false, false),
                        )
                    )
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendPedalPartOnOffPitchBendSS")
    }
}
