/*
 * Converts pedal assign values to ControlChange2 and back, one branch per case, pairing each value
 * with the constant of the same name. fromControlValue and toControlValue are inverses over the 27
 * named cases, and ModeValueMapper exposes the ControlChange2 to PBPedalAssignValue direction as a
 * plain function. The Unknown subtype of PBPedalAssignValue has no counterpart and is rejected
 * with an AssertionError.
 */
package app.registration

import app.model3.PBPedalAssignValue
import app.settings7.ControlChange2

/**
 * A companion extension, so it is called as ControlChange2.fromControlValue(value). Named cases
 * are matched by equality and Unknown by type check. For example, PBPedalAssignValue.FillUp
 * returns ControlChange2.FillUp, while any Unknown instance throws AssertionError, so callers must
 * filter Unknown out first.
 */
fun ControlChange2.Companion.fromControlValue(value: PBPedalAssignValue): ControlChange2 =
        when (value) {

            // With no else branch the when must stay exhaustive, so a new PBPedalAssignValue case
            // fails to compile until it gets a branch here. It also needs the matching branch in
            // toControlValue to keep the round trip.
            PBPedalAssignValue.Articulation1 -> ControlChange2.Articulation1
            PBPedalAssignValue.Articulation2 -> ControlChange2.Articulation2
            PBPedalAssignValue.Sustain -> ControlChange2.Sustain
            PBPedalAssignValue.SustainSwitch -> ControlChange2.SustainSwitch
            PBPedalAssignValue.Sostenuto -> ControlChange2.Sostenuto
            PBPedalAssignValue.Soft     -> ControlChange2.Soft
            PBPedalAssignValue.Glide    -> ControlChange2.Glide
            PBPedalAssignValue.Portamento       -> ControlChange2.Portamento
            PBPedalAssignValue.PitchBend        -> ControlChange2.PitchBend
            PBPedalAssignValue.Modulation       -> ControlChange2.Modulation
            PBPedalAssignValue.ModulationAlt    -> ControlChange2.ModulationAlt
            PBPedalAssignValue.EffectVariationOnOff -> ControlChange2.EffectVariationOnOff
            PBPedalAssignValue.VibeRotorOnOff       -> ControlChange2.VibeRotorOnOff
            PBPedalAssignValue.VocalHarmonyOnOff    -> ControlChange2.VocalHarmonyOnOff
            PBPedalAssignValue.ExternalScorePagePlus -> ControlChange2.ExternalScorePagePlus
            PBPedalAssignValue.ExternalScorePageMinus -> ControlChange2.ExternalScorePageMinus
            PBPedalAssignValue.StyleStartStop -> ControlChange2.StyleStartStop
            PBPedalAssignValue.FillDown -> ControlChange2.FillDown
            PBPedalAssignValue.FillUp -> ControlChange2.FillUp
            PBPedalAssignValue.Volume -> ControlChange2.Volume
            PBPedalAssignValue.PitchBendUp -> ControlChange2.PitchBendUp
            PBPedalAssignValue.PitchBendDown -> ControlChange2.PitchBendDown
            PBPedalAssignValue.RotarySpeedSlowFast -> ControlChange2.RotarySpeedSlowFast
            PBPedalAssignValue.HalfBarFillIn -> ControlChange2.HalfBarFillIn
            PBPedalAssignValue.ModulationMinus -> ControlChange2.ModulationMinus
            PBPedalAssignValue.ModulationMinusAlt -> ControlChange2.ModulationMinusAlt
            // Last named case. With Unknown excluded, fromControlValue(x).toControlValue() returns
            // x for every case above; for example, OrganRotarySlowFast goes to
            // ControlChange2.OrganRotarySlowFast and back.
            PBPedalAssignValue.OrganRotarySlowFast -> ControlChange2.OrganRotarySlowFast
            is PBPedalAssignValue.Unknown ->
                throw AssertionError()
        }

/**
 * Total over ControlChange2: there is no Unknown on this side and no else, so it never throws and
 * never returns PBPedalAssignValue.Unknown. A case added to ControlChange2 makes this when
 * non-exhaustive and stops compilation.
 */
fun ControlChange2.toControlValue(): PBPedalAssignValue =
            when (this) {
                // The branch order matches fromControlValue, so a missing or mismatched pair is
                // easy to spot when the two lists are compared.
                ControlChange2.Articulation1      -> PBPedalAssignValue.Articulation1
                ControlChange2.Articulation2        -> PBPedalAssignValue.Articulation2
                ControlChange2.Sustain              -> PBPedalAssignValue.Sustain
                ControlChange2.SustainSwitch        -> PBPedalAssignValue.SustainSwitch
                ControlChange2.Sostenuto            -> PBPedalAssignValue.Sostenuto
                ControlChange2.Soft                 -> PBPedalAssignValue.Soft
                ControlChange2.Glide                -> PBPedalAssignValue.Glide
                ControlChange2.Portamento           -> PBPedalAssignValue.Portamento
                ControlChange2.PitchBend            -> PBPedalAssignValue.PitchBend
                ControlChange2.Modulation           -> PBPedalAssignValue.Modulation
                ControlChange2.ModulationAlt        -> PBPedalAssignValue.ModulationAlt
                ControlChange2.EffectVariationOnOff -> PBPedalAssignValue.EffectVariationOnOff
                ControlChange2.VibeRotorOnOff       -> PBPedalAssignValue.VibeRotorOnOff
                ControlChange2.VocalHarmonyOnOff    -> PBPedalAssignValue.VocalHarmonyOnOff
                ControlChange2.ExternalScorePagePlus  -> PBPedalAssignValue.ExternalScorePagePlus
                ControlChange2.ExternalScorePageMinus -> PBPedalAssignValue.ExternalScorePageMinus
                ControlChange2.StyleStartStop       -> PBPedalAssignValue.StyleStartStop
                ControlChange2.FillDown             -> PBPedalAssignValue.FillDown
                ControlChange2.FillUp               -> PBPedalAssignValue.FillUp
                ControlChange2.Volume               -> PBPedalAssignValue.Volume
                ControlChange2.PitchBendUp          -> PBPedalAssignValue.PitchBendUp
                ControlChange2.PitchBendDown        -> PBPedalAssignValue.PitchBendDown
                ControlChange2.RotarySpeedSlowFast  -> PBPedalAssignValue.RotarySpeedSlowFast
                ControlChange2.HalfBarFillIn        -> PBPedalAssignValue.HalfBarFillIn
                ControlChange2.ModulationMinus      -> PBPedalAssignValue.ModulationMinus
                ControlChange2.ModulationMinusAlt   -> PBPedalAssignValue.ModulationMinusAlt
                ControlChange2.OrganRotarySlowFast  -> PBPedalAssignValue.OrganRotarySlowFast
    }

/**
 * The same mapping for callers that hand the value in as an argument.
 */
object ModeValueMapper {
    /**
     * Delegates to the extension, so both entry points give the same result; for example,
     * ControlChange2.Volume maps to PBPedalAssignValue.Volume.
     */
    fun toControlValue(controlChange: ControlChange2): PBPedalAssignValue = controlChange.toControlValue()
}
