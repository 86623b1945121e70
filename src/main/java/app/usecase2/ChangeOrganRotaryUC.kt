package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

/**
 * Toggles whether the pedal switches organ rotary slow/fast for the given keyboard part
 * (main, layer or left).
 */
public class ChangeOrganRotaryUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.control()
) : ProcessControl {


    /**
     * The part is checked against the spec for OrganRotarySlowFast before the toggle is built.
     */
    override fun process(part: KeyboardPart): Completable = Completable.defer {
        part.checkSpecAbility(store.currentState().spec, ControlChange2.OrganRotarySlowFast)
        buildToggle(part)
    }.enhanceCompletable("ChangePedalPartOnOffOrganRotarySlowFastUC.toggle part $part")

    private fun buildPart(parts: KeyboardPart, value: Boolean): Completable =
            instrument.setPedalPartOnOff(value,
                    parts,
                    ControlChange2.OrganRotarySlowFast,
                    false,
                    false)

    /**
     * Each branch reads the store once and negates its part's isOn. For example, main off sends
     * true and commits true. The message and the commit use that same value, so the instrument and
     * the store stay in step. Only main, layer and left are handled.
     */
    private fun buildToggle(part: KeyboardPart): Completable {
        val state = store.currentState()
        return when (part) {
            // The read and write lambdas must touch organRotary.main, the same setting that was
            // negated. Pointing them at another part would back up or restore the wrong flag.
            KeyboardPart.KeyboardMain -> {
                val newValue =
                        !state.utility
                                        .pedalSettings
                                        .organRotary
                                        .main
                                        .isOn
                BackedUpValueControls.withBackup(
                        control,
                        buildPart(
                                KeyboardPart.KeyboardMain,
                                value = newValue
                        ),
                        newValue,
                        { it.utility.pedalSettings.organRotary.main.isOn },
                        { it2: AppState, v ->
                            it2.utility
                                .pedalSettings
                                .organRotary
                                .main
                                .isOn = v
                        }
                )
            }
            // Same pattern as main, but every read and write must target organRotary.layer.
            KeyboardPart.KeyboardLayer -> {
                val newValue =
                        !state.utility
                                        .pedalSettings
                                        .organRotary
                                        .layer
                                        .isOn
                BackedUpValueControls.withBackup(
                        control,
                        buildPart(
                                KeyboardPart.KeyboardLayer,
                                value = newValue
                        ),
                        newValue,
                        { it.utility.pedalSettings.organRotary.layer.isOn },
                        { it2: AppState, v ->
                            it2.utility
                                .pedalSettings
                                .organRotary
                                .layer
                                .isOn = v
                        }
                )
            }
            // Same pattern as main, but every read and write must target organRotary.left.
            KeyboardPart.KeyboardLeft -> {
                val newValue =
                        !state.utility
                                        .pedalSettings
                                        .organRotary
                                        .left
                                        .isOn
                BackedUpValueControls.withBackup(
                        control,
                        buildPart(
                                KeyboardPart.KeyboardLeft,
                                newValue
                        ),
                        newValue,
                        { it.utility.pedalSettings.organRotary.left.isOn },
                        { it2: AppState, v ->
                            it2.utility
                                .pedalSettings
                                .organRotary
                                .left
                                .isOn = v
                        }
                )
            }
            else -> Completable.error(logic("非対応パートです"))
        }
    }

}
