/*
 * Applies a stored vocal harmony preset to the instrument. delay looks up the preset by id in the
 * store, and applyAll chains six sends, each passed to the action chain's withBackup with a lambda
 * that reads the current state value and one that writes a value back. Each step is gated by its
 * own spec flag, and the steps run one after another, so the order of the andThen calls is the
 * order the messages go out.
 */
package app.usecase2

import app.dialog.MidiControlSurface
import app.store.AppStore
import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.model2.LongValue
import app.rx.enhanceCompletable
import app.settings7.MicReverbDepthAbility
import app.settings7.RepeatToggle
import app.settings7.ShowToggle
import app.settings7.SpacingFlag
import app.settings7.StickerFlag
import app.settings7.SymbolFlag
import app.state.KeyboardPart
import app.state.VocalHarmony
import io.reactivex.Completable

class ChangeMicTypeUCImpl(
        private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val control: ActionChain = InjectorHolder.injector.actionChain()
) : DelayControl {

    /**
     * This runs at subscribe time. If no selectable vocal harmony has the given id, first throws
     * NoSuchElementException, defer delivers it as an error, and nothing is sent.
     */
    override fun delay(id: Long): Completable {
        return Completable.defer {
            store.state.utility.selectableVocalHarmonys.first { it.id == id }.applyAll()
        }.enhanceCompletable("ChangeMicTypeUCImpl id $id")
    }

    /**
     * Gated by repeatToggle, this sends the vocal harmony type using the preset's own id. Its
     * write-back lambda puts a whole VocalHarmony object into utility state rather than a single
     * field.
     */
    private fun VocalHarmony.applyMicInput(): Completable {
        // Each step returns Completable.complete() instead of sending when its spec flag is not Yes, so an
        // unsupported feature does not stop the remaining steps from being built.
        if (store.state.spec.repeatToggle != RepeatToggle.Yes) return Completable.complete()
        return control.withBackup(
                instrument.sendVocalHarmonyType(id, false, false),
                this,
                { it.utility.vocalHarmony },
                { state, old -> state.utility.vocalHarmony = old }

        )
    }

    /**
     * Gated by micReverbDepth, this sends the preset's mic reverb depth. The write-back lambda
     * rebuilds the mic LongValue, keeping the current range and using the given value as both
     * value and default.
     */
    private fun VocalHarmony.applyMicId(): Completable {
        if (store.state.spec.micReverbDepth != MicReverbDepthAbility.Yes) return Completable.complete()
        return control.withBackup(
                instrument.setReverbDepth(revDepthMic, KeyboardPart.Mic, false, false),
                revDepthMic,
                { it.part.getReverbDepthOf(KeyboardPart.Mic).value },
                { state, old ->
                    state.part.putReverbDepth(KeyboardPart.Mic, LongValue(range = state.part.getReverbDepthOf(KeyboardPart.Mic).range, value = old, defaultValue = old))
                }
        )
    }

    /**
     * Gated by symbolFlag, this sends the vocal effect on/off and pairs it with
     * utility.micVocalEffectOnOff.enabled.
     */
    private fun VocalHarmony.applyVocalHarmonyToggle(): Completable {
        if (store.state.spec.symbolFlag != SymbolFlag.Yes) return Completable.complete()
        return control.withBackup(
                instrument.sendVocalEffectOnOff(vocalEffectOnOff, false, false),
                vocalEffectOnOff,
                { it.utility.micVocalEffectOnOff.enabled },
                { state, it -> state.utility.micVocalEffectOnOff.enabled = it }
        )
    }

    /**
     * Gated by stickerFlag, this sends the harmony level, which is held in utility.harmonyVolume.
     */
    private fun VocalHarmony.applyHarmonyToggle(): Completable {
        if (store.state.spec.stickerFlag != StickerFlag.Yes) return Completable.complete()
        return control.withBackup(
                instrument.sendVocalHarmonyHarmLevel(vocalHarmonyHarmLevel, false, false),
                vocalHarmonyHarmLevel,
                { it.utility.harmonyVolume.value },
                { state, it -> state.utility.harmonyVolume.setValue(it) }
        )
    }

    /**
     * Gated by showToggle, this sends the lead level, which is held in utility.leadVocalVolume.
     */
    private fun VocalHarmony.applyHarmonyValue(): Completable {
        if (store.state.spec.showToggle != ShowToggle.Yes) return Completable.complete()
        return control.withBackup(
                instrument.sendVocalHarmonyLeadLevel(vocalHarmonyLeadLevel, false, false),
                vocalHarmonyLeadLevel,
                { it.utility.leadVocalVolume.value },
                { state, it -> state.utility.leadVocalVolume.setValue(it) }
        )
    }

    /**
     * Gated by spacingFlag, this sends the harmony on/off, which is held in
     * utility.micVocalHarmonyOnOff.enabled.
     */
    private fun VocalHarmony.applyEffectToggle(): Completable {
        if (store.state.spec.spacingFlag != SpacingFlag.Yes) return Completable.complete()
        return control.withBackup(
                instrument.sendVocalHarmonyOnOff(vocalHarmonyOnOff, false, false),
                vocalHarmonyOnOff,
                { it.utility.micVocalHarmonyOnOff.enabled },
                { state, it -> state.utility.micVocalHarmonyOnOff.enabled = it }
        )
    }

    /**
     * All six step builders are called when applyAll runs. With andThen, though, each one is
     * subscribed only after the previous one completes, and an error from any step stops the ones
     * after it.
     */
    private fun VocalHarmony.applyAll() =
            applyEffectToggle()
                    .andThen(applyVocalHarmonyToggle())
                    .andThen(applyHarmonyValue())
                    .andThen(applyHarmonyToggle())
                    .andThen(applyMicId())
                    .andThen(applyMicInput())
}
