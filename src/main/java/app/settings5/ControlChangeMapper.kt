/*
 * Turns a numeric control code into a ControlChange2 value by exact lookup in a fixed table,
 * either as an extension on the companion taking a Long or through an object taking an Int.
 */
package app.settings5

import app.settings7.ControlChange2

/**
 * Any code not in the table, negative ones included, falls back to Sustain rather than failing, so
 * an unknown code can't be told apart from 0x100L.
 */
fun ControlChange2.Companion.fromControlCode(controlCode: Long): ControlChange2 {
    return when (controlCode) {
        // A code of zero is a real entry here, not the fallback.
        0x0L -> ControlChange2.Volume
        0x100L -> ControlChange2.Sustain
        0x101L -> ControlChange2.Sostenuto
        0x102L -> ControlChange2.SustainSwitch
        0x200L -> ControlChange2.Soft
        0x300L -> ControlChange2.Glide
        0x301L -> ControlChange2.PitchBend
        0x302L -> ControlChange2.PitchBendUp
        0x303L -> ControlChange2.PitchBendDown
        0x400L -> ControlChange2.Portamento
        0x500L -> ControlChange2.Modulation
        0x501L -> ControlChange2.ModulationAlt
        0x600L -> ControlChange2.EffectVariationOnOff
        0x601L -> ControlChange2.RotarySpeedSlowFast
        0x700L -> ControlChange2.VibeRotorOnOff
        0x900L -> ControlChange2.VocalHarmonyOnOff
        0xb03L -> ControlChange2.ExternalScorePagePlus
        0xc03L -> ControlChange2.ExternalScorePageMinus
        0xd01L -> ControlChange2.StyleStartStop
        0x1301L -> ControlChange2.FillDown
        0x1303L -> ControlChange2.FillUp
        0x1310L -> ControlChange2.HalfBarFillIn
        0x1f00L -> ControlChange2.Articulation1
        0x1f01L -> ControlChange2.Articulation2
        0x2601L -> ControlChange2.OrganRotarySlowFast
        0x4500L -> ControlChange2.ModulationMinus
        0x4501L -> ControlChange2.ModulationMinusAlt
        else -> ControlChange2.Sustain
    }
}

/**
 * The same mapping for callers that hand the companion and a stored Int in as arguments.
 */
object ControlChangeMapper {
    /**
     * The Int is widened with toLong, which keeps its sign: -1 becomes -1L, matches nothing and
     * yields Sustain.
     */
    fun fromControlCode(companion: ControlChange2.Companion, controlCode: Int): ControlChange2 =
        companion.fromControlCode(controlCode.toLong())
}
