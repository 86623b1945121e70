package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.BreakFlag
import app.settings7.ConnectionRequiredMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Runs makeAction for every style part against one state snapshot, so all parts see the same spec.
 * Nothing happens unless PartKind.Style is requested.
 */
private fun deferStyleReverbDepths(
    categories: Set<PartKind>, action: ReverbDepthStyleSyncAction
): CompletableSource {
    if (categories.contains(PartKind.Style).not()) return Completable.complete()

    val appState = action.store.state()
    return Completable.concat(KeyboardPart.styleParts().map { action.makeAction(appState, part = it) })
}


class ReverbDepthStyleSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : ReverbDepthStyleSync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferStyleReverbDepths(categories, this) }.enhanceCompletable("SyncFetchOrSendReverbDepthStylePartSS")
    }

    /**
     * The spec value sets the direction. No does nothing. ConnectionRequired requests the depth
     * from the instrument and hands the returned level to setReverbDepthLevel. Yes sends the
     * stored depth to the instrument.
     */
    fun makeAction(appState: AppState, part: KeyboardPart): Completable {
        return when (appState.spec.reverbDepthStyle) {
            ConnectionRequiredMode.No -> Completable.complete()

            ConnectionRequiredMode.ConnectionRequired -> {
                instrument.getReverbDepth(part).flatMapCompletable { level ->
                    store.dispatchUpdate { it.part.setReverbDepthLevel(part, level) }
                }
            }

            ConnectionRequiredMode.Yes -> {
                // Any value other than BreakFlag.Yes sends the depth, whether or not it equals the
                // default.
                if (appState.spec.breakFlag != BreakFlag.Yes) {
                    instrument.setReverbDepth(appState.part.getReverbDepthOf(part).value, part, false, false)
                } else {
                    // Nothing is sent while the depth is still at its default value
                    val c = appState.part.getReverbDepthOf(part)
                    if (c.value != c.defaultValue) {
                        instrument.setReverbDepth(appState.part.getReverbDepthOf(part).value, part, false, false)
                    } else {
                        Completable.complete()
                    }
                }
            }
        }
    }
}
