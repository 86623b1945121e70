package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface as Instrument
import app.rx.enhanceCompletable
import app.settings7.ControllerMaxMode
import app.settings7.ControllerRangeMode
import app.settings7.SustainRangeMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class ReverbDepthVoicePartSync(
    private val store: AppStore = injector.store,
    private val instrument: Instrument = injector.instrument,
) : ReverbDepthVoicePartSyncStep {

    override fun createEffect(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (!categories.contains(PartKind.Voice))
                Completable.complete()
            else
                store.state.let {
                    Completable.merge(
                        listOf(
                            mainReverbEffect(it),
                            layerReverbEffect(it),
                            leftReverbEffect(it),
                        )
                    )
                }
        }.enhanceCompletable("SyncSendReverbDepthVoicePartSS")

    /**
     * All four Max modes send identically. Only No versus the rest matters here, and the Max
     * number itself is unused.
     */
    fun mainReverbEffect(state: AppState): Completable = when (state.spec.controllerMaxMode) {
        ControllerMaxMode.No -> Completable.complete()
        ControllerMaxMode.Max10, ControllerMaxMode.Max20, ControllerMaxMode.Max40, ControllerMaxMode.Max127 -> {
            val part = KeyboardPart.KeyboardMain
            // The value is read from resolveTarget(Main), while the send is addressed to
            // KeyboardMain.
            instrument.setReverbDepth(
                value = state.part.getReverbDepthOf(state.resolveTarget(part)).value,
                part = part,
                false,
                false,
            )
        }
    }

    /**
     * Layer reverb is keyed off controllerRangeMode and left reverb off sustainRangeMode, not off
     * fields named for those parts.
     */
    fun layerReverbEffect(state: AppState): Completable = when (state.spec.controllerRangeMode) {
        ControllerRangeMode.No -> Completable.complete()
        ControllerRangeMode.Max127 -> {
            val part = KeyboardPart.KeyboardLayer
            instrument.setReverbDepth(
                value = state.part.getReverbDepthOf(state.resolveTarget(part)).value,
                part = part,
                false,
                false,
            )
        }
        // All three WhenLayerOn modes share one rule: send only while the layer part is on,
        // otherwise complete without sending.
        ControllerRangeMode.Max10WhenLayerOn, ControllerRangeMode.Max40WhenLayerOn, ControllerRangeMode.Max127WhenLayerOn -> {
            val part = KeyboardPart.KeyboardLayer
            if (state.part.getOnOffOf(part).enabled)
                instrument.setReverbDepth(
                    value = state.part.getReverbDepthOf(state.resolveTarget(part)).value,
                    part = part,
                    false,
                    false,
                )
            else
                Completable.complete()
        }
    }

    fun leftReverbEffect(state: AppState): Completable = when (state.spec.sustainRangeMode) {
        SustainRangeMode.No -> Completable.complete()
        // Plain Max127 sends regardless of whether the left part is on.
        SustainRangeMode.Max127 -> {
            val part = KeyboardPart.KeyboardLeft
            instrument.setReverbDepth(
                value = state.part.getReverbDepthOf(state.resolveTarget(part)).value,
                part = part,
                false,
                false,
            )
        }
        // Both WhenLeftOn modes skip the send when the left part is switched off.
        SustainRangeMode.Max40WhenLeftOn, SustainRangeMode.Max127WhenLeftOn -> {
            val part = KeyboardPart.KeyboardLeft
            if (state.part.getOnOffOf(part).enabled)
                instrument.setReverbDepth(
                    value = state.part.getReverbDepthOf(state.resolveTarget(part)).value,
                    part = part,
                    false,
                    false,
                )
            else
                Completable.complete()
        }
    }
}
