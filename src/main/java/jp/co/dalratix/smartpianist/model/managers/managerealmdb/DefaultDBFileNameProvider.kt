/*
 * Maps each InstrumentType to a fixed file-name string, returned through
 * DBFileNameProviding.getDBFileName by one exhaustive switch. Most names have the form four
 * characters, underscore, four characters; only the others and standalone types get plain words.
 * The mapping keeps no state and needs no setup before a call.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Stateless, so one instance can be shared or created per lookup, and the same type always yields
 * the same string.
 */
class DefaultDBFileNameProvider : DBFileNameProviding {

    /**
     * The when is the return expression and has no else branch, so the compiler demands a case for
     * every InstrumentType constant. Adding a constant to that enum breaks the build here until a
     * name is added. For example, clp_745 yields 0043_321F.
     */
    override fun getDBFileName(instType: InstrumentType): String {
        return when (instType) {
            // This fallback type gets a plain word instead of a coded name, so its name cannot
            // equal any coded name in this table.
            InstrumentType.others -> "Others"
            // No two types in this table share a name. A repeated string would make two types
            // return the same file name, so check for repeats when adding an entry.
            InstrumentType.cnp -> "17CNP"
            InstrumentType.clp_695GP -> "0043_241F"
            InstrumentType.clp_685 -> "0043_331C"
            InstrumentType.clp_675 -> "0043_2F1C"
            InstrumentType.clp_665GP -> "0043_351C"
            InstrumentType.clp_645 -> "0043_291C"
            InstrumentType.clp_635 -> "0043_231C"
            InstrumentType.sclp_6450 -> "0043_381C"
            InstrumentType.sclp_6350 -> "0043_371C"
            InstrumentType.n3x -> "0043_151B"
            InstrumentType.n1x -> "0043_2B1F"
            InstrumentType.nu1x -> "0043_5A1C"
            InstrumentType.s18Silent_SC2_GP -> "0047_7001"
            InstrumentType.s18Silent_SC2_UP -> "0047_7011"
            InstrumentType.s18Silent_SC2_BGP -> "0047_7021"
            InstrumentType.s18Silent_SC2_BUP -> "0047_7031"
            InstrumentType.s18Silent_SH2_GP -> "0047_7002"
            InstrumentType.s18Silent_SH2_UP -> "0047_7012"
            InstrumentType.s18Silent_SH2_BGP -> "0047_7022"
            InstrumentType.s18Silent_SH2_BUP -> "0047_7032"
            InstrumentType.s18Silent_TA2_GP -> "0047_7003"
            InstrumentType.s18Silent_TA2_UP -> "0047_7013"
            InstrumentType.s18Silent_TA2_BGP -> "0047_7023"
            InstrumentType.s18Silent_TA2_BUP -> "0047_7033"
            InstrumentType.ydp_184 -> "0043_011D"
            InstrumentType.ydp_s34 -> "0043_201F"
            InstrumentType.ydp_164 -> "0043_281F"
            InstrumentType.ydp_s54 -> "0043_271F"
            InstrumentType.p_515 -> "0043_231F"
            InstrumentType.p_125 -> "0043_211F"
            InstrumentType.p_121 -> "0043_221F"
            InstrumentType.p_128 -> "0043_2F1F"
            InstrumentType.ydp_144 -> "0043_291F"
            InstrumentType.cvp_805 -> "0043_2C1F"
            InstrumentType.cvp_809 -> "0043_2D1F"
            InstrumentType.cvp_809GP -> "0043_2E1F"
            InstrumentType.clp_725 -> "0043_341F"
            InstrumentType.clp_735 -> "0043_331F"
            InstrumentType.clp_745 -> "0043_321F"
            InstrumentType.clp_765GP -> "0043_361F"
            InstrumentType.clp_775 -> "0043_311F"
            InstrumentType.clp_785 -> "0043_301F"
            InstrumentType.clp_795GP -> "0043_351F"
            InstrumentType.sclp_7350 -> "0043_381F"
            InstrumentType.sclp_7450 -> "0043_371F"
            InstrumentType.csp_p -> "0043_3A1F"
            InstrumentType.csp_295 -> "0043_3B1F"
            InstrumentType.csp_275 -> "0043_3C1F"
            InstrumentType.csp_255 -> "0043_3D1F"
            // Like others, standalone gets a plain word rather than a coded name.
            InstrumentType.standalone -> "standalone"
            InstrumentType.ydp_165 -> "0043_3E1F"
            InstrumentType.ydp_145 -> "0043_3F1F"
            InstrumentType.ydp_s55 -> "0043_401F"
            InstrumentType.ydp_s35 -> "0043_411F"
            InstrumentType.ydp_105 -> "0043_421F"
            InstrumentType.p_225 -> "0043_431F"
            InstrumentType.p_223 -> "0043_441F"
            InstrumentType.p_145 -> "0043_451F"
            InstrumentType.p_143 -> "0043_461F"
            InstrumentType.p_125a -> "0043_4D1F"
            InstrumentType.s21Silent_SC_GP -> "0047_7101"
            InstrumentType.s21Silent_SC_UP -> "0047_7111"
            InstrumentType.s21Silent_SC_BGP -> "0047_7121"
            InstrumentType.s21Silent_SC_BUP -> "0047_7131"
            InstrumentType.s21Silent_SH_GP -> "0047_7102"
            InstrumentType.s21Silent_SH_UP -> "0047_7112"
            InstrumentType.s21Silent_SH_BGP -> "0047_7122"
            InstrumentType.s21Silent_SH_BUP -> "0047_7132"
            InstrumentType.s21Silent_TA_GP -> "0047_7103"
            InstrumentType.s21Silent_TA_UP -> "0047_7113"
            InstrumentType.s21Silent_TA_BGP -> "0047_7123"
            InstrumentType.s21Silent_TA_BUP -> "0047_7133"
            // Branch order does not matter, since each enum constant appears exactly once.
            InstrumentType.s21Silent_TC_UP -> "0047_7114"
        }
    }

}
