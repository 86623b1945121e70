/*
 * Translates ControlChange2 entries to and from raw Long controller numbers, and also to message
 * string keys, toggle action types and UI string keys. Each mapping covers a different set of
 * entries, and an entry outside a mapping's set reaches its else branch and throws AssertionError.
 * The UI key for Modulation and ModulationAlt also depends on the AppState spec and the
 * TextAlignment part. Two private helpers make that choice with the same four checks.
 * getControllerValue returns value, the number that toControllerType looks up through fromValue.
 */
@file:JvmName("ControllerMappers")

package app.mapping

import app.action2.ActionType
import app.settings7.ControlChange2
import app.settings7.FullOrLimitedFrame
import app.settings7.FullOrLimitedMode
import app.settings7.FullOrLimitedOutput
import app.settings7.SustainVolumeMode
import app.state.AppState
import app.state.TextAlignment

/**
 * The !! forces fromValue's result to be non-null, so an unknown number throws
 * NullPointerException instead of returning null.
 */
internal fun ControlChange2.Companion.toControllerType(value: Long): ControlChange2 =
        ControlChange2.fromValue(value)!!

/**
 * Paired entries share one key. Modulation and ModulationMinus both give LSKey_Msg_Modulation,
 * Articulation1 and Articulation2 both give LSKey_Msg_Articulation, and page plus and minus both
 * give LSKey_Msg_Page.
 */
internal fun ControlChange2.getMessageKey(): String =
		when (this) {
				ControlChange2.Volume -> "LSKey_Msg_Volume"
				ControlChange2.Portamento -> "LSKey_Msg_Portamento"
				ControlChange2.Sustain -> "LSKey_Msg_Sustain"
				ControlChange2.Glide -> "LSKey_Msg_Glide"
				ControlChange2.Sostenuto -> "LSKey_Msg_Sostenuto"
				ControlChange2.Soft -> "LSKey_Msg_Soft"
				ControlChange2.Modulation, ControlChange2.ModulationMinus -> "LSKey_Msg_Modulation"
				ControlChange2.Articulation1, ControlChange2.Articulation2 -> "LSKey_Msg_Articulation"
				ControlChange2.PitchBend -> "LSKey_Msg_PitchBend"
				ControlChange2.EffectVariationOnOff -> "LSKey_Msg_EffectVariation"
				ControlChange2.ModulationAlt, ControlChange2.ModulationMinusAlt -> "LSKey_Msg_ModulationAlt"

				ControlChange2.StyleStartStop -> "LSKey_Msg_StyleStartStop"
				ControlChange2.FillDown -> "LSKey_Msg_FillDown"
				ControlChange2.FillUp -> "LSKey_Msg_FillUp"
				ControlChange2.HalfBarFillIn -> "LSKey_Msg_HalfBarFillIn"

				ControlChange2.ExternalScorePagePlus, ControlChange2.ExternalScorePageMinus -> "LSKey_Msg_Page"

				ControlChange2.VocalHarmonyOnOff -> "LSKey_Msg_Pedal_VocalHarmony"

				ControlChange2.OrganRotarySlowFast -> "LSKey_Msg_OrganRotarySlowFast"
				ControlChange2.VibeRotorOnOff -> "LSKey_Msg_VibeRotor"

				else -> throw AssertionError()
		}

internal fun ControlChange2.getControllerValue(): Long =
        value

/**
 * This covers only the pedal-part controllers and the organ and vibe effects. StyleStartStop, the
 * fills, the page entries and VocalHarmonyOnOff have message keys but throw here, so callers must
 * check the entry first. Unlike getMessageKey, paired entries map to separate actions.
 */
internal fun ControlChange2.getControlIconSet(): ActionType =
		when (this) {
				ControlChange2.Volume -> ActionType.TogglePedalPartVolume
				ControlChange2.Portamento -> ActionType.TogglePedalPartPortamento
				ControlChange2.Sustain -> ActionType.TogglePedalPartSustain
				ControlChange2.Glide -> ActionType.TogglePedalPartGlide
				ControlChange2.Sostenuto -> ActionType.TogglePedalPartSostenuto
				ControlChange2.Soft -> ActionType.TogglePedalPartSoft
				ControlChange2.Modulation -> ActionType.TogglePedalPartModulation
				ControlChange2.ModulationMinus -> ActionType.TogglePedalPartModulationMinus
				ControlChange2.Articulation1 -> ActionType.TogglePedalPartArticulation1
				ControlChange2.Articulation2 -> ActionType.TogglePedalPartArticulation2
				ControlChange2.PitchBend -> ActionType.TogglePedalPartPitchbend
				ControlChange2.EffectVariationOnOff -> ActionType.TogglePedalPartEffectVariation
				ControlChange2.ModulationAlt -> ActionType.TogglePedalPartModulationAlt
				ControlChange2.ModulationMinusAlt -> ActionType.TogglePedalPartModulationMinusAlt

				ControlChange2.OrganRotarySlowFast -> ActionType.TogglePedalPartOrganRotary
				ControlChange2.VibeRotorOnOff -> ActionType.TogglePedalPartVibeRotor

				else -> throw AssertionError()
		}

/**
 * Returns the UI string key used to display this controller.
 */
internal fun ControlChange2.getUiKey(
		state: AppState,
		part: TextAlignment
): String =
		when (this) {
				ControlChange2.Volume -> "LSKey_UI_Volume"
				ControlChange2.Portamento -> "LSKey_UI_Portamento"
				ControlChange2.Sustain -> "LSKey_UI_Sustain"
				ControlChange2.Glide -> "LSKey_UI_Glide"
				ControlChange2.Sostenuto -> "LSKey_UI_Sostenuto"
				ControlChange2.Soft -> "LSKey_UI_Soft"
				ControlChange2.PitchBend -> "LSKey_UI_PitchBend"
				ControlChange2.ModulationMinus -> "LSKey_UI_ModulationMinus"
				ControlChange2.ModulationMinusAlt -> "LSKey_UI_ModulationAltMinus"
				ControlChange2.EffectVariationOnOff -> "LSKey_UI_EffectVariation"

				ControlChange2.VocalHarmonyOnOff -> "LSKey_UI_VocalHarmonyOnOff"

				ControlChange2.ExternalScorePagePlus -> "LSKey_UI_PagePlus"
				ControlChange2.ExternalScorePageMinus -> "LSKey_UI_PageMinus"

				ControlChange2.OrganRotarySlowFast -> "LSKey_UI_OrganRotarySlowFast"
				ControlChange2.VibeRotorOnOff -> "LSKey_UI_VibeRotor"

				ControlChange2.Articulation1 -> "LSKey_UI_Articulation1"
				ControlChange2.Articulation2 -> "LSKey_UI_Articulation2"

				// Only these two entries read state and part. Every other entry returns a fixed
				// key whatever the arguments, including the minus variants above.
				ControlChange2.Modulation -> getModulationUiKey(this, state, part)
				ControlChange2.ModulationAlt -> getModulationAltUiKey(this, state, part)

				ControlChange2.StyleStartStop -> "LSKey_UI_StyleStartStop"
				ControlChange2.FillDown -> "LSKey_UI_FillDown"
				ControlChange2.FillUp -> "LSKey_UI_FillUp"
				ControlChange2.HalfBarFillIn -> "LSKey_UI_HalfBarFillIn"

				else -> throw AssertionError()
			}

/**
 * Returns the Plus key when the spec setting tied to the given part is Full. Left checks
 * fullOrLimitedOutput, Center checks fullOrLimitedMode, Right checks fullOrLimitedFrame and Aux
 * checks sustainVolumeMode. For example, Center with fullOrLimitedMode Full gives
 * LSKey_UI_ModulationPlus. Center with only fullOrLimitedOutput Full gives LSKey_UI_Modulation,
 * because each part reads only its own setting.
 */
private fun getModulationUiKey(
		controllerType: ControlChange2, state: AppState, part: TextAlignment
): String {
	// && binds tighter than ||, so each line is one part-and-setting pair, and any one matching
	// pair selects the Plus key. A TextAlignment value outside these four always gets the plain
	// key.
	return if (part == TextAlignment.Left && state.spec.fullOrLimitedOutput == FullOrLimitedOutput.Full ||
			part == TextAlignment.Center && state.spec.fullOrLimitedMode == FullOrLimitedMode.Full ||
			part == TextAlignment.Right && state.spec.fullOrLimitedFrame == FullOrLimitedFrame.Full ||
			part == TextAlignment.Aux && state.spec.sustainVolumeMode == SustainVolumeMode.Full) {
		"LSKey_UI_ModulationPlus"
	} else {
		"LSKey_UI_Modulation"
	}
}

/**
 * Runs the same four part-and-setting checks as getModulationUiKey but returns the Alt keys.
 */
private fun getModulationAltUiKey(
		controllerType: ControlChange2, state: AppState, part: TextAlignment
): String {
	return if (part == TextAlignment.Left && state.spec.fullOrLimitedOutput == FullOrLimitedOutput.Full ||
			part == TextAlignment.Center && state.spec.fullOrLimitedMode == FullOrLimitedMode.Full ||
			part == TextAlignment.Right && state.spec.fullOrLimitedFrame == FullOrLimitedFrame.Full ||
			part == TextAlignment.Aux && state.spec.sustainVolumeMode == SustainVolumeMode.Full) {
		"LSKey_UI_ModulationAltPlus"
	} else {
		"LSKey_UI_ModulationAlt"
	}
}
