/*
 * Toggles the pedal effect-variation flag for one keyboard part. sendEvent first checks the part's
 * pedal ability against the spec. toggle then reads that part's stored flag, negates it, builds
 * the instrument send and passes it with matching getter and setter lambdas to withBackup. Main,
 * Layer and Left are handled; any other part yields an error Completable. Both steps run inside
 * defer, so state is read per subscription.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

class ChangePedalPartEffectVariationUC(
    private val instrument: MidiControlSurface = InjectorHolder.Injector().instrument(),
    private val store: AppStore = InjectorHolder.Injector().store(),
    private val control: ActionChain = InjectorHolder.Injector().control()
) : SendEventControl {

    override fun sendEvent(part: KeyboardPart): Completable {
        val c = Completable.defer {
            // The check runs before toggle, so a thrown ability failure becomes the Completable's
            // error and no send is built.
            setEffectControlChange(part, store.getState())
            toggle(part)
        }
        return enhanceCompletable(c, "ChangePedalPartOnOffEffectVariationOnOffUC.toggle part $part")
    }

    /**
     * This only validates: checkPedalAbility gets the spec and the EffectVariationOnOff control
     * change, and nothing is stored or sent here.
     */
    private fun setEffectControlChange(part: KeyboardPart, state: AppState) {
        val controlChange = ControlChange2.EffectVariationOnOff
        part.checkPedalAbility(state.spec, controlChange)
    }

    private fun toggle(part: KeyboardPart): Completable {
        // This takes a fresh snapshot instead of reusing the one passed to the check, so each
        // branch negates the latest flag.
        val state = store.getState()

        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val currentToggleActive = state.utility.pedal().effectVariationOnOff().main().isOn()
                // Example: a main flag that is off gives true, which goes both to the instrument
                // send and to withBackup as the new value.
                val isToggleActive = !currentToggleActive
                val setterCompletable = setPartEffectVariation(KeyboardPart.KeyboardMain, isToggleActive)
                control.withBackup(
                    setterCompletable,
                    isToggleActive,
                    { it.utility.pedal().effectVariationOnOff().main().isOn() },
                    { c, v -> c.utility.pedal().effectVariationOnOff().main().setOn(v) }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val currentToggleActive = state.utility.pedal().effectVariationOnOff().layer().isOn()
                val isToggleActive = !currentToggleActive
                val setterCompletable = setPartEffectVariation(KeyboardPart.KeyboardLayer, isToggleActive)
                control.withBackup(
                    setterCompletable,
                    isToggleActive,
                    { it.utility.pedal().effectVariationOnOff().layer().isOn() },
                    { c, v -> c.utility.pedal().effectVariationOnOff().layer().setOn(v) }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val currentToggleActive = state.utility.pedal().effectVariationOnOff().left().isOn()
                val isToggleActive = !currentToggleActive
                val setterCompletable = setPartEffectVariation(KeyboardPart.KeyboardLeft, isToggleActive)
                control.withBackup(
                    setterCompletable,
                    isToggleActive,
                    { it.utility.pedal().effectVariationOnOff().left().isOn() },
                    { c, v -> c.utility.pedal().effectVariationOnOff().left().setOn(v) }
                )
            }
            else -> {
                // Reached for any part other than Main, Layer and Left, provided checkPedalAbility
                // did not throw first.
                Completable.error(logic("非対応パートです"))
            }
        }
    }

    private fun setPartEffectVariation(part: KeyboardPart, on: Boolean): Completable {
        // Sends EffectVariationOnOff for the given part with localControl and immediate both
        // false. The caller hands the returned Completable to withBackup.
        return instrument.sendPartControlChange(
            on,
            part,
            ControlChange2.EffectVariationOnOff,
            localControl = false,
            immediate = false
        )
    }
}
