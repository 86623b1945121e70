/*
 * Resends the pan position of the main, layer and left keyboard parts when a sync includes voice
 * parts. The deferred function takes one snapshot of the store state and hands it to the three
 * per-part builders. Each builder decides from the spec whether its part is sent at all. The
 * resulting Completables run one after another in the order main, layer, left.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.MinLayerMode
import app.settings7.MinLeftOnMode
import app.settings7.MinLevelSetting
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

private fun deferPanVoiceParts(
    categories: Set<PartKind>, action: PanVoicePartSyncAction
): CompletableSource {
    if (categories.contains(PartKind.Voice).not()) return Completable.complete()

    val appState = action.store.state()
    // Completable.concat subscribes to the next pan send only after the previous one completes,
    // and an error in any of them stops the rest.
    return Completable.concat(
        listOf<Completable>(
            action.panMainAction(appState), action.panLayerAction(appState), action.panLeftAction(appState)
        )
    )
}


class PanVoicePartSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : PanVoicePartSync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferPanVoiceParts(categories, this) }.enhanceCompletable("SyncSendPanVoicePartSS")
    }

    fun panMainAction(appState: AppState): Completable {
        val part = KeyboardPart.KeyboardMain

        // Every mode other than No sends, and Min0 and Min1 are treated alike for the main part.
        return when (appState.spec.minLevelSetting) {
            MinLevelSetting.No -> Completable.complete()
            MinLevelSetting.Min0, MinLevelSetting.Min1 -> {
                // The pan value is read for the part that resolveTarget maps the keyboard part to,
                // but the message is addressed to the keyboard part itself.
                instrument.pan(
                    appState.part.getPanOf(appState.resolveTarget(part)).value, part, false, false
                )
            }
        }
    }

    fun panLayerAction(appState: AppState): Completable {
        val part = KeyboardPart.KeyboardLayer

        return when (appState.spec.minLayerMode) {
            MinLayerMode.No -> Completable.complete()

            MinLayerMode.Min1 -> {
                instrument.pan(
                    appState.part.getPanOf(appState.resolveTarget(part)).value, part, false, false
                )
            }

            // Min0WhenLayerOn sends only while the layer part is switched on in the snapshot,
            // whereas Min1 sends regardless of the on/off state.
            MinLayerMode.Min0WhenLayerOn -> {
                if (appState.part.getOnOffOf(part).value) {
                    instrument.pan(
                        appState.part.getPanOf(appState.resolveTarget(part)).value, part, false, false
                    )
                } else {
                    Completable.complete()
                }
            }
        }
    }

    fun panLeftAction(appState: AppState): Completable {
        val part = KeyboardPart.KeyboardLeft

        return when (appState.spec.minLeftOnMode) {
            MinLeftOnMode.No -> Completable.complete()

            MinLeftOnMode.Min1 -> {
                instrument.pan(
                    appState.part.getPanOf(appState.resolveTarget(part)).value, part, false, false
                )
            }

            // This follows the layer rule: with Min0WhenLeftOn, a left part that is off yields an
            // empty Completable, so concat moves straight on.
            MinLeftOnMode.Min0WhenLeftOn -> {
                if (appState.part.getOnOffOf(part).value) {
                    instrument.pan(
                        appState.part.getPanOf(appState.resolveTarget(part)).value, part, false, false
                    )
                } else {
                    Completable.complete()
                }
            }
        }
    }
}
