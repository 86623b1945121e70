/*
 * Lists the instrument models the core knows and turns a protocol model value into one of them.
 * fromModelTypeValue maps each InstModelTypeValue to an entry and sends any value without a branch
 * to others. getByIndex and ordinalIndex move between entries and their position in declaration
 * order. Both index members depend on that order, so inserting, removing or reordering entries
 * changes the number tied to every later entry.
 */
package jp.co.dalratix.smartpianistcore

import jp.co.dalratix.smartpianistcore.android.CaseIterable
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

enum class InstrumentType {
    /**
     * First entry, so its index is 0; fromModelTypeValue also returns it for any model value that
     * has no branch of its own.
     */
    others,
    cnp,
    clp_695GP,
    clp_685,
    clp_675,
    clp_665GP,
    clp_645,
    clp_635,
    sclp_6450,
    sclp_6350,
    n3x,
    n1x,
    nu1x,
    s18Silent_SC2_GP,
    s18Silent_SC2_UP,
    s18Silent_SC2_BGP,
    s18Silent_SC2_BUP,
    s18Silent_SH2_GP,
    s18Silent_SH2_UP,
    s18Silent_SH2_BGP,
    s18Silent_SH2_BUP,
    s18Silent_TA2_GP,
    s18Silent_TA2_UP,
    s18Silent_TA2_BGP,
    s18Silent_TA2_BUP,
    ydp_184,
    ydp_s34,
    ydp_164,
    ydp_s54,
    p_515,
    p_125,
    p_121,
    p_128,
    ydp_144,
    cvp_805,
    cvp_809,
    cvp_809GP,
    clp_725,
    clp_735,
    clp_745,
    clp_765GP,
    clp_775,
    clp_785,
    clp_795GP,
    sclp_7350,
    sclp_7450,
    csp_p,
    csp_295,
    csp_275,
    csp_255,
    /**
     * No branch of fromModelTypeValue returns this entry, so it is reached only by naming it or
     * through getByIndex(50).
     */
    standalone,
    ydp_165,
    ydp_145,
    ydp_s55,
    ydp_s35,
    ydp_105,
    p_225,
    p_223,
    p_145,
    p_143,
    p_125a,
    s21Silent_SC_GP,
    s21Silent_SC_UP,
    s21Silent_SC_BGP,
    s21Silent_SC_BUP,
    s21Silent_SH_GP,
    s21Silent_SH_UP,
    s21Silent_SH_BGP,
    s21Silent_SH_BUP,
    s21Silent_TA_GP,
    s21Silent_TA_UP,
    s21Silent_TA_BGP,
    s21Silent_TA_BUP,
    s21Silent_TC_UP,
    /**
     * The semicolon ends the entry list so the members below can follow; there are 74 entries,
     * with indices 0 to 73.
     */
    ;

    /**
     * Same as ordinal, so it is fixed by position: others gives 0, standalone gives 50 and
     * s21Silent_TC_UP gives 73.
     */
    val ordinalIndex = ordinal

    companion object: CaseIterable {

        /**
         * The models on which a song's MIDI data may not be edited (the song settings leave out
         * MIDI edit there). The tree names no such model, so none is restricted.
         */
        val audioRecordingRestrictedTypes: Set<InstrumentType> = emptySet()

        /** The voice group on which a preset MIDI song has no settings; the tree names no such model. */
        val Normal1: InstrumentType? = null

        /**
         * The mapping is many-to-one, so an InstrumentType cannot always be turned back into a
         * single model value.
         */
        fun fromModelTypeValue(value: InstModelTypeValue): InstrumentType {
            return when (value) {
                // CSP_H and CSP_M both yield cnp; the csp_* entries are reached only from the
                // separate lowercase csp_ values further down.
                InstModelTypeValue.CSP_H -> cnp
                InstModelTypeValue.CSP_M -> cnp
                InstModelTypeValue.CLP_685 -> clp_685
                InstModelTypeValue.CLP_675 -> clp_675
                InstModelTypeValue.CLP_645 -> clp_645
                InstModelTypeValue.CLP_635 -> clp_635
                InstModelTypeValue.CLP_665GP -> clp_665GP
                InstModelTypeValue.SCLP_6450 -> sclp_6450
                InstModelTypeValue.SCLP_6350 -> sclp_6350
                InstModelTypeValue.CLP_695GP -> clp_695GP
                InstModelTypeValue.N3X -> n3x
                InstModelTypeValue.N1X -> n1x
                InstModelTypeValue.NU1X -> nu1x
                InstModelTypeValue.YDP_184 -> ydp_184
                InstModelTypeValue.YDP_S34 -> ydp_s34
                InstModelTypeValue.YDP_164 -> ydp_164
                InstModelTypeValue.YDP_S54 -> ydp_s54
                InstModelTypeValue.P_125 -> p_125
                InstModelTypeValue.P_121 -> p_121
                InstModelTypeValue.P_515 -> p_515
                InstModelTypeValue._18Silent_SC2_GP -> s18Silent_SC2_GP
                InstModelTypeValue._18Silent_SC2_UP -> s18Silent_SC2_UP
                InstModelTypeValue._18Silent_SC2_BGP -> s18Silent_SC2_BGP
                InstModelTypeValue._18Silent_SC2_BUP -> s18Silent_SC2_BUP
                InstModelTypeValue._18Silent_SH2_GP -> s18Silent_SH2_GP
                InstModelTypeValue._18Silent_SH2_UP -> s18Silent_SH2_UP
                InstModelTypeValue._18Silent_SH2_BGP -> s18Silent_SH2_BGP
                InstModelTypeValue._18Silent_SH2_BUP -> s18Silent_SH2_BUP
                InstModelTypeValue._18Silent_TA2_GP -> s18Silent_TA2_GP
                InstModelTypeValue._18Silent_TA2_UP -> s18Silent_TA2_UP
                InstModelTypeValue._18Silent_TA2_BGP -> s18Silent_TA2_BGP
                InstModelTypeValue._18Silent_TA2_BUP -> s18Silent_TA2_BUP
                // The protocol value P_128B lands on the entry p_128, whose name has no trailing
                // B.
                InstModelTypeValue.P_128B -> p_128
                InstModelTypeValue.YDP_144 -> ydp_144
                InstModelTypeValue.CVP_805 -> cvp_805
                InstModelTypeValue.CVP_809 -> cvp_809
                InstModelTypeValue.CVP_809GP -> cvp_809GP
                InstModelTypeValue.clp_725 -> clp_725
                InstModelTypeValue.clp_735 -> clp_735
                InstModelTypeValue.clp_745 -> clp_745
                InstModelTypeValue.clp_765GP -> clp_765GP
                InstModelTypeValue.clp_775 -> clp_775
                InstModelTypeValue.clp_785 -> clp_785
                InstModelTypeValue.clp_795GP -> clp_795GP
                InstModelTypeValue.sclp_7350 -> sclp_7350
                InstModelTypeValue.sclp_7450 -> sclp_7450
                InstModelTypeValue.csp_p -> csp_p
                InstModelTypeValue.csp_255 -> csp_255
                InstModelTypeValue.csp_275 -> csp_275
                InstModelTypeValue.csp_295 -> csp_295
                InstModelTypeValue.ydp_165 -> ydp_165
                InstModelTypeValue.ydp_145 -> ydp_145
                InstModelTypeValue.ydp_s55 -> ydp_s55
                InstModelTypeValue.ydp_s35 -> ydp_s35
                InstModelTypeValue.ydp_105 -> ydp_105
                InstModelTypeValue.p_225 -> p_225
                InstModelTypeValue.p_223 -> p_223
                InstModelTypeValue.p_145 -> p_145
                InstModelTypeValue.p_143 -> p_143
                // The else branch gives the same result, so a caller cannot tell a device that
                // reports Others from a value that has no branch here.
                InstModelTypeValue.Others -> others
                InstModelTypeValue.p_125a -> p_125a
                InstModelTypeValue.s21Silent_SC_GP -> s21Silent_SC_GP
                InstModelTypeValue.s21Silent_SC_UP -> s21Silent_SC_UP
                InstModelTypeValue.s21Silent_SC_BGP -> s21Silent_SC_BGP
                InstModelTypeValue.s21Silent_SC_BUP -> s21Silent_SC_BUP
                InstModelTypeValue.s21Silent_SH_GP -> s21Silent_SH_GP
                InstModelTypeValue.s21Silent_SH_UP -> s21Silent_SH_UP
                InstModelTypeValue.s21Silent_SH_BGP -> s21Silent_SH_BGP
                InstModelTypeValue.s21Silent_SH_BUP -> s21Silent_SH_BUP
                InstModelTypeValue.s21Silent_TA_GP -> s21Silent_TA_GP
                InstModelTypeValue.s21Silent_TA_UP -> s21Silent_TA_UP
                InstModelTypeValue.s21Silent_TA_BGP -> s21Silent_TA_BGP
                InstModelTypeValue.s21Silent_TA_BUP -> s21Silent_TA_BUP
                InstModelTypeValue.s21Silent_TC_UP -> s21Silent_TC_UP

                else -> {
                    // Falls back instead of throwing, so every call yields an entry.
                    others
                }
            }
        }

        fun getByIndex(index: Int): InstrumentType? {
            // getOrNull returns null instead of throwing when the index is out of range:
            // getByIndex(0) is others, while getByIndex(74) and getByIndex(-1) are null. values()
            // builds a new array on every call.
            return InstrumentType.values().getOrNull(index)
        }
        
    }

}
