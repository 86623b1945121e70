/*
 * Builds a deferred Completable that sends the stored style split point to the instrument as a
 * MidiNote when Style is requested and the spec's phaseToggle is Yes. Every other case completes
 * without sending.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.PhaseToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.MidiNote

class SyncSendSplitPointStyle(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : SplitPointStyleUC {
    override fun createAction(categories: Set<PartKind>): Completable {
        val action = Completable.defer {
            // A set without Style, including an empty one, goes to Completable.complete() without reading the
            // store.
            if (categories.contains(PartKind.Style)) {
                val appState = store.state()
                val splitPointStyle = appState.spec.phaseToggle == PhaseToggle.Yes
                if (splitPointStyle) {
                    // The value is cast with as, so a stored value of another type throws
                    // ClassCastException inside the defer supplier, which Completable.defer
                    // delivers to the subscriber as an error.
                    instrument.sendSplitPointStyle(appState.style.splitpointStyle.value as MidiNote, false, false)
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendSplitPointStyleSS")
    }
}
