package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlType
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SyncSendMasterTune(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : MasterTuneUC {
    override fun createAction(categories: Set<PartKind>): b_2 {
        val action = b_2.m {
            if (categories.contains(PartKind.Other)) {
                val appState = store.state()
                // Only ControlType.Yes enables the send; any other value goes to b_2.j().
                val masterTuning = appState.spec.masterTune == ControlType.Yes
                if (masterTuning) {
                    // The tuning value is converted to Double to match the parameter
                    // sendMasterTune is called with here.
                    instrument.sendMasterTune(appState.utility.tuning().value.toDouble(), false, false)
                } else {
                    b_2.j()
                }
            } else {
                b_2.j()
            }
        }
        return action.enhanceCompletable("SyncSendMasterTuneSS")
    }
}
