/*
 * Builds the pedal screen's SPAction values by choosing an ActionType from a control or a pedal
 * side and wrapping a Long with the private pedalAction helper. Part-switch events pick a toggle
 * type per control and carry the part's ordinal. Up/down events pick a type per pedal side and
 * carry a 0 or 1 flag. The functions keep no state.
 */
package app.autofire

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.model3.AppMode
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.state.TextAlignment

/**
 * The pedal screen's actions, as app.utility.PedalActionBinder takes them: a part switch carries
 * the KeyboardPart ordinal under the toggle of its control, an Up/Down toggle carries 1 for Up
 * and 0 for Down under the action of its pedal, and a value tile opens its pedal's screen.
 */
private fun pedalAction(type: ActionType, value: Long): SPAction =
    SPAction(type, ActionValue(ActionValue.Value.IntValueHolder(value)))

/**
 * Some controls share one toggle: Sustain with SustainSwitch, all three PitchBend controls, and
 * both rotary speed controls. Any control not listed throws IllegalArgumentException, so callers
 * must pass only these. Example: a part with ordinal 2 and Volume gives TogglePedalPartVolume
 * holding 2.
 */
fun SPAction.Companion.keyboardPartEvent(part: KeyboardPart, control: ControlChange2): SPAction =
    pedalAction(
        when (control) {
            ControlChange2.Articulation1 -> ActionType.TogglePedalPartArticulation1
            ControlChange2.Articulation2 -> ActionType.TogglePedalPartArticulation2
            ControlChange2.Volume -> ActionType.TogglePedalPartVolume
            ControlChange2.Sustain, ControlChange2.SustainSwitch -> ActionType.TogglePedalPartSustain
            ControlChange2.Sostenuto -> ActionType.TogglePedalPartSostenuto
            ControlChange2.Soft -> ActionType.TogglePedalPartSoft
            ControlChange2.Glide -> ActionType.TogglePedalPartGlide
            ControlChange2.Portamento -> ActionType.TogglePedalPartPortamento
            ControlChange2.PitchBend, ControlChange2.PitchBendUp, ControlChange2.PitchBendDown -> ActionType.TogglePedalPartPitchbend
            ControlChange2.Modulation -> ActionType.TogglePedalPartModulation
            ControlChange2.ModulationMinus -> ActionType.TogglePedalPartModulationMinus
            ControlChange2.ModulationAlt -> ActionType.TogglePedalPartModulationAlt
            ControlChange2.ModulationMinusAlt -> ActionType.TogglePedalPartModulationMinusAlt
            ControlChange2.EffectVariationOnOff -> ActionType.TogglePedalPartEffectVariation
            ControlChange2.OrganRotarySlowFast, ControlChange2.RotarySpeedSlowFast -> ActionType.TogglePedalPartOrganRotary
            ControlChange2.VibeRotorOnOff -> ActionType.TogglePedalPartVibeRotor
            else -> throw IllegalArgumentException("no part switch for $control")
        },
        part.ordinal.toLong(),
    )

/**
 * The when has no else branch, so the compiler demands a branch for every TextAlignment value, and
 * a new value fails to compile here. Example: up=true on Left gives SetPedalUpDownGlideOfLeftPedal
 * holding 1.
 */
fun SPAction.Companion.glideUpDownEvent(up: Boolean, side: TextAlignment): SPAction =
    pedalAction(
        when (side) {
            TextAlignment.Right -> ActionType.SetPedalUpDownGlideOfRightPedal
            TextAlignment.Center -> ActionType.SetPedalUpDownGlideOfCenterPedal
            TextAlignment.Left -> ActionType.SetPedalUpDownGlideOfLeftPedal
            TextAlignment.Aux -> ActionType.SetPedalUpDownGlideOfAuxPedal
        },
        if (up) 1L else 0L,
    )

/**
 * Same side mapping as glideUpDownEvent, but to the pitch-bend types; up=false gives 0.
 */
fun SPAction.Companion.pitchBendUpDownEvent(up: Boolean, side: TextAlignment): SPAction =
    pedalAction(
        when (side) {
            TextAlignment.Right -> ActionType.SetPedalUpDownPitchBendOfRightPedal
            TextAlignment.Center -> ActionType.SetPedalUpDownPitchBendOfCenterPedal
            TextAlignment.Left -> ActionType.SetPedalUpDownPitchBendOfLeftPedal
            TextAlignment.Aux -> ActionType.SetPedalUpDownPitchBendOfAuxPedal
        },
        if (up) 1L else 0L,
    )

/**
 * Delegates to changeAppMode rather than pedalAction, so it carries whatever value that function
 * sets.
 */
fun SPAction.Companion.pedalEvent(pedal: AppMode): SPAction = changeAppMode(pedal)
