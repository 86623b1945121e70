/*
 * For the Style category, syncs the volume of every part in KeyboardPart.styleParts() with the
 * instrument, merging one action per part. The spec's connectionRequiredModeH sets the direction:
 * No does nothing, ConnectionRequired reads volumes from the instrument into the store through
 * dispatchUpdate, and Yes sends the stored volumes to the instrument, subject to the justify,
 * dynamics and break rules in makePartAction.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.BreakFlag
import app.settings7.ConnectionRequiredModeH
import app.settings7.JustifyFlag
import app.settings7.WidthMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class VolumeStylePartSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : PartOnOff {
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Style)) return@defer complete()
        val state = store.state
        // Every part's action is built from the same state snapshot, and the merged action fails
        // if any part's action fails.
        Completable.merge(KeyboardPart.styleParts().map { makePartAction(state, it) })
    }.enhanceCompletable("SyncFetchOrSendVolumeStylePartSS")

    fun makePartAction(state: AppState, part: KeyboardPart): Completable {
        return when (state.spec.connectionRequiredModeH) {
            ConnectionRequiredModeH.No -> complete()
            // Read the volume from the instrument and store it
            ConnectionRequiredModeH.ConnectionRequired -> instrument.volumeChanges(part)
                .flatMapCompletable {
                    // Each value from volumeChanges becomes a store update for this part, and
                    // flatMapCompletable subscribes to each resulting update.
                    dispatchUpdate(store) { appState -> appState.part.setVolumeLevel(part, it) }
                }

            ConnectionRequiredModeH.Yes -> {
                // With justifyFlag Yes and dynamicsControl set to anything but WidthMode.Off, no
                // volume is sent.
                if (state.spec.justifyFlag == JustifyFlag.Yes && state.style.dynamicsControl.value != WidthMode.Off) {
                    return complete()
                }
                // Example: with breakFlag Yes, a value of 100 against a default of 100 sends
                // nothing, while a value of 90 sends 90.
                if (state.spec.breakFlag == BreakFlag.Yes) {
                    // Nothing to send while the part keeps its default volume
                    val volume = state.part.getVolumeOf(part)
                    if (volume.value == volume.defaultValue) {
                        return complete()
                    }
                } else {
                    // With breakFlag not Yes, the stored volume is sent whether or not it equals
                    // the default.
                    return instrument.sendVolume(state.part.getVolumeOf(part).value, part, false, false)
                }
                // Reached only when breakFlag is Yes and the volume differs from its default.
                instrument.sendVolume(state.part.getVolumeOf(part).value, part, false, false)
            }
        }
    }
}
