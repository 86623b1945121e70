package jp.co.dalratix.smartpianistcore.spec

/**
 * Lists the same 27 assignable pedal functions and hexadecimal codes as the center and right pedal
 * enums, in the same order.
 */
enum class PedalAssignLeftValue(rawValue: Int) {
    Articulation1(0x1F00),
    Articulation2(0x1F01),
    Sustain(0x0100),
    SustainSwitch(0x0102),
    /**
     * Sostenuto's code is 0x0101, yet it is declared after SustainSwitch at 0x0102, so ordinal
     * order differs from code order.
     */
    Sostenuto(0x0101),
    Soft(0x0200),
    Glide(0x0300),
    Portamento(0x0400),
    PitchBend(0x0301),
    Modulation(0x0500),
    ModulationAlt(0x0501),
    EffectVariationOnOff(0x0600),
    VibeRotorOnOff(0x0700),
    VocalHarmonyOnOff(0x0900),
    ExternalScorePagePlus(0xB03),
    ExternalScorePageMinus(0xC03),
    StyleStartStop(0xD01),
    FillDown(0x1301),
    FillUp(0x1303),
    Volume(0x0000),
    PitchBendUp(0x0302),
    PitchBendDown(0x0303),
    RotarySpeedSlowFast(0x601),
    HalfBarFillIn(0x1310),
    ModulationMinus(0x4500),
    ModulationMinusAlt(0x4501),
    OrganRotarySlowFast(0x2601)
}
