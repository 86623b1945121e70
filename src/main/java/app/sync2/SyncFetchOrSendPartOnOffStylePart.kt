package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ConnectionMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class SyncFetchOrSendPartOnOffStylePart(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : StylePartUC {
    override fun createAction(categories : Set<PartKind>) : Completable{
        val action = Completable.defer {
            if (categories.contains(PartKind.Style)) {
                val appState = store.state()
                // Builds one action per style part from a single state read, and the connection
                // mode is checked separately for each part.
                Completable.concat(
                    KeyboardPart.styleParts().map { part ->
                        makeAction(appState, part)
                    }
                )
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncFetchOrSendPartOnOffStylePartSS")
    }

    // Depending on the connection mode, reads the part state from the instrument into the store,
    // skips it, or sends the stored state to the instrument.
    private fun makeAction(appState: AppState, v: KeyboardPart) : Completable {
        return when (appState.spec.connectionMode) {
            ConnectionMode.ConnectionRequired -> instrument.partOnOff(v).flatMapCompletable { isOn ->
                dispatchUpdate(store, PartActionCallback(v, isOn)) }
            ConnectionMode.No -> Completable.complete()
            ConnectionMode.Yes -> {
                // The stored value is sent to the instrument, so local state overrides the
                // instrument's.
                val onOff = appState.part.stateOf(v).value
                instrument.setPartOnOff(onOff, v, false, false) }
        }
    }
}
