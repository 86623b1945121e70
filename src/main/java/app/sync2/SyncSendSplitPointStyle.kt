package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.Hardness
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SyncSendSplitPointStyle(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : SplitPointStyleUC {
    override fun createAction(categories: Set<PartKind>): b_2 {
        val action = b_2.m {
            // A set without Style, including an empty one, goes to b_2.j() without reading the
            // store.
            if (categories.contains(PartKind.Style)) {
                val appState = store.state()
                val splitPointStyle = appState.spec.splitPointStyle == Hardness.Yes
                if (splitPointStyle) {
                    // The split point comes from the state read just above, not from a second
                    // store read.
                    instrument.sendSplitPointStyle(appState.style.splitPoint.value, false, false)
                } else {
                    b_2.j()
                }
            } else {
                b_2.j()
            }
        }
        return action.enhanceCompletable("SyncSendSplitPointStyleSS")
    }
}
