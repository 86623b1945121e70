/*
 * Returns, for each InstrumentType, a fixed list of pairs, each pairing an index with a list of
 * integers, chosen by one exhaustive switch. Types are grouped into branches that share a result:
 * one pair, two pairs or an empty list. The class keeps no state, and each call builds a new list.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.InstrumentType

class HiddenVoiceList {
    /**
     * In every non-empty result the indexes run 0 then 1 in order, and each inner list holds
     * exactly one value.
     */
    fun getHiddenVoices(instType: InstrumentType): List<Pair<Int,List<Int>>> {
        return when (instType) {
            // All these types return the single pair (0, [7103488]).
            InstrumentType.cnp,
            InstrumentType.csp_p,
            InstrumentType.cvp_805,
            InstrumentType.cvp_809,
            InstrumentType.cvp_809GP,
            InstrumentType.clp_695GP,
            InstrumentType.clp_685,
            InstrumentType.clp_675,
            InstrumentType.clp_665GP,
            InstrumentType.clp_645,
            InstrumentType.clp_635,
            InstrumentType.sclp_6450,
            InstrumentType.sclp_6350,
            InstrumentType.n3x,
            InstrumentType.n1x,
            InstrumentType.nu1x,
            InstrumentType.s18Silent_SC2_GP,
            InstrumentType.s18Silent_SC2_UP,
            InstrumentType.s18Silent_SC2_BGP,
            InstrumentType.s18Silent_SC2_BUP,
            InstrumentType.s18Silent_SH2_GP,
            InstrumentType.s18Silent_SH2_UP,
            InstrumentType.s18Silent_SH2_BGP,
            InstrumentType.s18Silent_SH2_BUP,
            InstrumentType.s18Silent_TA2_GP,
            InstrumentType.s18Silent_TA2_UP,
            InstrumentType.s18Silent_TA2_BGP,
            InstrumentType.s18Silent_TA2_BUP,
            InstrumentType.p_515,
            InstrumentType.clp_725,
            InstrumentType.s21Silent_SC_GP,
            InstrumentType.s21Silent_SC_UP,
            InstrumentType.s21Silent_SC_BGP,
            InstrumentType.s21Silent_SC_BUP,
            InstrumentType.s21Silent_SH_GP,
            InstrumentType.s21Silent_SH_UP,
            InstrumentType.s21Silent_SH_BGP,
            InstrumentType.s21Silent_SH_BUP,
            InstrumentType.s21Silent_TA_GP,
            InstrumentType.s21Silent_TA_UP,
            InstrumentType.s21Silent_TA_BGP,
            InstrumentType.s21Silent_TA_BUP,
            InstrumentType.s21Silent_TC_UP -> listOf( Pair(0, listOf(7103488)))

            // These types get the same first pair plus a second pair (1, [7103744]), so their
            // results have size 2.
            InstrumentType.clp_735,
            InstrumentType.clp_745,
            InstrumentType.clp_765GP,
            InstrumentType.clp_775,
            InstrumentType.clp_785,
            InstrumentType.clp_795GP,
            InstrumentType.sclp_7350,
            InstrumentType.sclp_7450 -> listOf( Pair(0, listOf(7103488)), Pair(1, listOf(7103744)))

            // Returns exactly the same value as the branch above; merging the two branches would
            // change no result.
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255 -> listOf( Pair(0, listOf(7103488)), Pair(1, listOf(7103744)))

            // These types, standalone included, get an empty list, so callers that loop over the
            // result do nothing for them.
            InstrumentType.p_128,
            InstrumentType.ydp_184,
            InstrumentType.ydp_s34,
            InstrumentType.ydp_164,
            InstrumentType.ydp_s54,
            InstrumentType.p_125,
            InstrumentType.p_121,
            InstrumentType.ydp_144,
            InstrumentType.ydp_165,
            InstrumentType.ydp_145,
            InstrumentType.ydp_s55,
            InstrumentType.ydp_s35,
            InstrumentType.ydp_105,
            InstrumentType.p_225,
            InstrumentType.p_223,
            InstrumentType.p_145,
            InstrumentType.p_143,
            InstrumentType.p_125a,
            InstrumentType.standalone -> listOf()

            // others is empty too. Because the when has no else, a new InstrumentType constant
            // must be placed in one of these branches before the code compiles.
            InstrumentType.others -> listOf()
        }
    }
}
