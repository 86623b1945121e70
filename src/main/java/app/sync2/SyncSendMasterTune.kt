package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlType
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendMasterTune(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : MasterTuneUC {
    override fun createAction(categories: Set<PartKind>): Completable {
        val action = Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val appState = store.state()
                // Only ControlType.Yes enables the send; any other value goes to Completable.complete().
                val masterTuning = appState.spec.masterTune == ControlType.Yes
                if (masterTuning) {
                    // The tuning value is converted to Double to match the parameter
                    // sendMasterTune is called with here.
                    instrument.setMasterTune(appState.utility.tuning().value.toDouble(), false, false)
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendMasterTuneSS")
    }
}
