/*
 * Sends the octave of the main, layer and left keyboard parts when a sync covers PartKind.Voice.
 * The deferred task reads the store at subscription, and buildVoiceParts chains the three part
 * builders with concat, so they send in that order and an error stops the rest. Each builder
 * follows its own spec mode: No skips the part, plain modes always send, and the when-on modes
 * send only while that part's on/off flag is true. The octave is read for the part returned by
 * resolveTarget, while the message is addressed to the part itself.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.LayerMinMaxMode
import app.settings7.LeftOnMode
import app.settings7.MinMaxMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class VoicePartOctaveSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : VoicePartOctaveSyncTask {

    override fun createSyncTask(categories: Set<PartKind>): Completable {
        return Completable.defer { buildVoiceParts(categories, this) }
            .enhanceCompletable("SyncSendVoicePartOctaveSS")
    }

    companion object {
        private fun buildVoiceParts(set: Set<PartKind>, sync: VoicePartOctaveSync): CompletableSource {
            if (PartKind.Voice !in set) {
                return Completable.complete()
            }
            val appState = sync.store.state
            return listOf(
                sync.buildMainOctave(appState),
                sync.buildLayerOctave(appState),
                sync.buildLeftOctave(appState)
            ).run { Completable.concat(this) }
        }
    }

    /** Sends the main part's octave when the spec supports it. */
    private fun buildMainOctave(appState: AppState): Completable {
        // The when covers every MinMaxMode value without an else, so a new value must get a branch
        // here before this compiles. MinMax1 and MinMax2 send in exactly the same way.
        return when (appState.spec.minMaxMode) {
            MinMaxMode.No -> Completable.complete()
            MinMaxMode.MinMax1, MinMaxMode.MinMax2 -> instrument.sendOctave(
                value = appState.part.getOctaveOf(appState.resolveTarget(KeyboardPart.KeyboardMain)).value,
                part = KeyboardPart.KeyboardMain, cache = false, lock = false
            )
        }
    }
    /** Sends the layer part's octave; the "WhenLayerOn" modes only send it while the layer is on. */
    private fun buildLayerOctave(appState: AppState): Completable {
        return when (appState.spec.layerMinMaxMode) {
            LayerMinMaxMode.No -> Completable.complete()
            LayerMinMaxMode.MinMax2 -> instrument.sendOctave(
                value = appState.part.getOctaveOf(appState.resolveTarget(KeyboardPart.KeyboardLayer)).value,
                part = KeyboardPart.KeyboardLayer, cache = false, lock = false
            )
            LayerMinMaxMode.MinMax1WhenLayerOn,
            LayerMinMaxMode.MinMax2WhenLayerOn -> {
                // For example, with MinMax1WhenLayerOn and the layer switched off, nothing is sent
                // for the layer. This step completes at once and the left part follows.
                if (appState.part.getOnOffOf(KeyboardPart.KeyboardLayer).value) {
                    instrument.sendOctave(
                        value = appState.part.getOctaveOf(appState.resolveTarget(KeyboardPart.KeyboardLayer)).value,
                        part = KeyboardPart.KeyboardLayer, cache = false, lock = false
                    )
                } else Completable.complete()
            }
        }
    }

    /** Sends the left part's octave; "YesWhenLeftOn" only sends it while the left part is on. */
    private fun buildLeftOctave(appState: AppState): Completable {
        return when (appState.spec.leftOnMode) {
            LeftOnMode.No -> Completable.complete()
            LeftOnMode.Yes -> instrument.sendOctave(
                value = appState.part.getOctaveOf(appState.resolveTarget(KeyboardPart.KeyboardLeft)).value,
                part = KeyboardPart.KeyboardLeft, cache = false, lock = false
            )
            LeftOnMode.YesWhenLeftOn -> {
                // With the left part off, this step completes without sending, and the task ends
                // after the main and layer steps.
                if (appState.part.getOnOffOf(KeyboardPart.KeyboardLeft).value) {
                    instrument.sendOctave(
                        value = appState.part.getOctaveOf(appState.resolveTarget(KeyboardPart.KeyboardLeft)).value,
                        part = KeyboardPart.KeyboardLeft, cache = false, lock = false
                    )
                } else Completable.complete()
            }
        }
    }

}
