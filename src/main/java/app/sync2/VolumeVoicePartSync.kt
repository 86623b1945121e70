/*
 * Sends each keyboard part's volume to the instrument when the categories include Voice. The state
 * is read once at subscription, and that one snapshot feeds the main, layer and left helpers,
 * whose sends are merged and run concurrently. Each helper picks its branch from its own spec
 * flag. No skips the part, Yes always sends, and the When-on variants send only if that part's
 * on/off flag is set.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface as Instrument
import app.rx.enhanceCompletable
import app.settings7.LayerToggle
import app.settings7.MainVolumeSupport
import app.settings7.TriStateLeftOn
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class VolumeVoicePartSync(
    private val store: AppStore = injector.store,
    private val instrument: Instrument = injector.instrument,
) : VolumeVoicePartSyncStep {

    override fun createEffect(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (!categories.contains(PartKind.Voice))
                Completable.complete()
            else
                store.state.let {
                    Completable.merge(
                        listOf(
                            mainVolumeEffect(it),
                            layerVolumeEffect(it),
                            leftVolumeEffect(it),
                        )
                    )
                }
        }.enhanceCompletable("SyncSendVolumeVoicePartSS")

    /**
     * Main has no on/off condition. Yes sends the volume read through resolveTarget for the main
     * part, and No sends nothing.
     */
    fun mainVolumeEffect(state: AppState): Completable = when (state.spec.mainVolumeSupport) {
        MainVolumeSupport.No -> Completable.complete()
        MainVolumeSupport.Yes -> {
            val part = KeyboardPart.KeyboardMain
            instrument.sendVolume(
                value = state.part.getVolumeOf(state.resolveTarget(part)).value,
                part = part,
                false,
                false,
            )
        }
    }

    fun layerVolumeEffect(state: AppState): Completable = when (state.spec.layerToggle) {
        LayerToggle.No -> Completable.complete()
        LayerToggle.Yes -> {
            val part = KeyboardPart.KeyboardLayer
            instrument.sendVolume(
                value = state.part.getVolumeOf(state.resolveTarget(part)).value,
                part = part,
                false,
                false,
            )
        }
        // With YesWhenLayerOn and the layer flag false, the layer volume is skipped, while main
        // and left still follow their own spec flags.
        LayerToggle.YesWhenLayerOn -> {
            val part = KeyboardPart.KeyboardLayer
            if (state.part.getOnOffOf(part).value)
                instrument.sendVolume(
                    value = state.part.getVolumeOf(state.resolveTarget(part)).value,
                    part = part,
                    false,
                    false,
                )
            else
                Completable.complete()
        }
    }

    /**
     * The left branches mirror the layer ones but are keyed on the tri-state left flag. As with
     * each when expression here, adding an enum constant needs a new branch before the code
     * compiles.
     */
    fun leftVolumeEffect(state: AppState): Completable = when (state.spec.triStateLeftOn) {
        TriStateLeftOn.No -> Completable.complete()
        TriStateLeftOn.Yes -> {
            val part = KeyboardPart.KeyboardLeft
            instrument.sendVolume(
                value = state.part.getVolumeOf(state.resolveTarget(part)).value,
                part = part,
                false,
                false,
            )
        }
        TriStateLeftOn.YesWhenLeftOn -> {
            val part = KeyboardPart.KeyboardLeft
            if (state.part.getOnOffOf(part).value)
                instrument.sendVolume(
                    value = state.part.getVolumeOf(state.resolveTarget(part)).value,
                    part = part,
                    false,
                    false,
                )
            else
                Completable.complete()
        }
    }
}
