package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.ReverbToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class PedalPartOnOffEffectVariationSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : PedalPartOnOffEffectVariationSender {

    override fun syncMessages(categories: Set<PartKind>): Completable =
            Completable.defer { if (!categories.contains(PartKind.Other)) Completable.complete() else buildMessages() }
                .enhanceCompletable("SyncSendPedalPartOnOffEffectVariationSS")

    /**
     * Sends only for PartKind.Other with the spec flag Yes. When enabled, main, layer and left are
     * all sent, each with its own on/off value from the pedal settings.
     */
    private fun buildMessages(): Completable {
        val state = store.state()
        val effectVariation = state.let { state ->
            state.spec.reverbToggle == ReverbToggle.Yes
        }
        return if (!effectVariation) {
            Completable.complete()
        } else {
            val variationReverb = state.utility.pedal().partOnOffEffectVariation().main().isOn()
            val variationReverbLayer = state.utility.pedal().partOnOffEffectVariation().layer().isOn()
            val variationReverbLeft = state.utility.pedal().partOnOffEffectVariation().left().isOn()
            // All three sends share ControlChange2.EffectVariationOnOff and differ only in part
            // and value. They are combined in the order main, layer, left.
            val updateMainVariationReverb = instrument.setPedalPartOnOff(variationReverb, KeyboardPart.KeyboardMain, ControlChange2.EffectVariationOnOff, false, false)
            val updateLayerVariationReverb = instrument.setPedalPartOnOff(variationReverbLayer, KeyboardPart.KeyboardLayer, ControlChange2.EffectVariationOnOff, false, false)
            val updateLeftVariationReverb = instrument.setPedalPartOnOff(variationReverbLeft, KeyboardPart.KeyboardLeft, ControlChange2.EffectVariationOnOff, false, false)
            Completable.concat(listOf(updateMainVariationReverb, updateLayerVariationReverb, updateLeftVariationReverb))
        }
    }
}
