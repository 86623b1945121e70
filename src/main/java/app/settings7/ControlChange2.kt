/*
 * Pairs each control assignment with a Long code and finds an entry by scanning values() for a
 * matching code. Every code in the list is distinct, so at most one entry can match.
 */
package app.settings7

enum class ControlChange2(val value: Long) {
    Articulation1(7936L),
    Articulation2(7937L),
    Sustain(256L),
    SustainSwitch(258L),
    Sostenuto(257L),
    Soft(512L),
    Glide(768L),
    Portamento(1024L),
    PitchBend(769L),
    Modulation(1280L),
    ModulationAlt(1281L),
    EffectVariationOnOff(1536L),
    VibeRotorOnOff(1792L),
    VocalHarmonyOnOff(2304L),
    ExternalScorePagePlus(2819L),
    ExternalScorePageMinus(3075L),
    StyleStartStop(3329L),
    FillDown(4865L),
    FillUp(4867L),
    /**
     * Because Volume holds 0L, fromValue(0) returns Volume rather than null.
     */
    Volume(0L),
    PitchBendUp(770L),
    PitchBendDown(771L),
    RotarySpeedSlowFast(1537L),
    HalfBarFillIn(4880L),
    ModulationMinus(17664L),
    ModulationMinusAlt(17665L),
    OrganRotarySlowFast(9729L);

    companion object {
        /**
         * The scan does not depend on declaration order, which is not numeric (Sustain 256 is
         * listed after Articulation2 7937).
         */
        fun fromValue(value: Long): ControlChange2? {
            for (item in values()) {
                if (item.value == value) return item
            }
            // A code with no entry, such as 5, returns null, so callers must handle the null case.
            return null
        }
    }
}
