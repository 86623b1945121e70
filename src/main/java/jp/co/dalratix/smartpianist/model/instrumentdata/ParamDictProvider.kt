/*
 * Looks up three per-model data tables for a given InstrumentType, each a top-level map imported
 * from a per-model package: attribute infos, default values and a parameter info map, all keyed by
 * Pid. The lookups are independent companion functions that hold no state. Each one is a when
 * expression that returns the imported map for the type, and getParamDict simply forwards to
 * getParamInfoMap. For every listed type, all three lookups draw from the same package, except
 * that standalone takes its defaults from the cvp package. Many types share one package, so
 * editing a shared table changes every type routed to it, and no call order between the lookups is
 * needed.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.model.global.datatype.ParamAttrInfo
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.paramAttrInfos as _17CSPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.paramInfoMap as _17CSPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.defaultValues as _17CSPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_695gp.paramAttrInfos as _CLP_695GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_695gp.paramInfoMap as _CLP_695GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_695gp.defaultValues as _CLP_695GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_685.paramAttrInfos as _CLP_685AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_685.paramInfoMap as _CLP_685InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_685.defaultValues as _CLP_685Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_675.paramAttrInfos as _CLP_675AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_675.paramInfoMap as _CLP_675InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_675.defaultValues as _CLP_675Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_665gp.paramAttrInfos as _CLP_665GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_665gp.paramInfoMap as _CLP_665GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_665gp.defaultValues as _CLP_665GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_645.paramAttrInfos as _CLP_645AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_645.paramInfoMap as _CLP_645InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_645.defaultValues as _CLP_645Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_635.paramAttrInfos as _CLP_635AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_635.paramInfoMap as _CLP_635InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_635.defaultValues as _CLP_635Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_6450.paramAttrInfos as _SCLP_6450AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_6450.paramInfoMap as _SCLP_6450InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_6450.defaultValues as _SCLP_6450Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_6350.paramAttrInfos as _SCLP_6350AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_6350.paramInfoMap as _SCLP_6350InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_6350.defaultValues as _SCLP_6350Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.n3x.paramAttrInfos as _N3XAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.n3x.paramInfoMap as _N3XInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.n3x.defaultValues as _N3XDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.n1x.paramAttrInfos as _N1XAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.n1x.paramInfoMap as _N1XInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.n1x.defaultValues as _N1XDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.nu1x.paramAttrInfos as _NU1XAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.nu1x.paramInfoMap as _NU1XInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.nu1x.defaultValues as _NU1XDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_gp.paramAttrInfos as _18Silent_SC2_GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_gp.paramInfoMap as _18Silent_SC2_GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_gp.defaultValues as _18Silent_SC2_GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_up.paramAttrInfos as _18Silent_SC2_UPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_up.paramInfoMap as _18Silent_SC2_UPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_up.defaultValues as _18Silent_SC2_UPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_bgp.paramAttrInfos as _18Silent_SC2_BGPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_bgp.paramInfoMap as _18Silent_SC2_BGPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_bgp.defaultValues as _18Silent_SC2_BGPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_bup.paramAttrInfos as _18Silent_SC2_BUPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_bup.paramInfoMap as _18Silent_SC2_BUPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sc2_bup.defaultValues as _18Silent_SC2_BUPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_gp.paramAttrInfos as _18Silent_SH2_GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_gp.paramInfoMap as _18Silent_SH2_GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_gp.defaultValues as _18Silent_SH2_GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_up.paramAttrInfos as _18Silent_SH2_UPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_up.paramInfoMap as _18Silent_SH2_UPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_up.defaultValues as _18Silent_SH2_UPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_bgp.paramAttrInfos as _18Silent_SH2_BGPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_bgp.paramInfoMap as _18Silent_SH2_BGPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_bgp.defaultValues as _18Silent_SH2_BGPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_bup.paramAttrInfos as _18Silent_SH2_BUPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_bup.paramInfoMap as _18Silent_SH2_BUPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_sh2_bup.defaultValues as _18Silent_SH2_BUPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_gp.paramAttrInfos as _18Silent_TA2_GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_gp.paramInfoMap as _18Silent_TA2_GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_gp.defaultValues as _18Silent_TA2_GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_up.paramAttrInfos as _18Silent_TA2_UPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_up.paramInfoMap as _18Silent_TA2_UPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_up.defaultValues as _18Silent_TA2_UPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_bgp.paramAttrInfos as _18Silent_TA2_BGPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_bgp.paramInfoMap as _18Silent_TA2_BGPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_bgp.defaultValues as _18Silent_TA2_BGPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_bup.paramAttrInfos as _18Silent_TA2_BUPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_bup.paramInfoMap as _18Silent_TA2_BUPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_bup.defaultValues as _18Silent_TA2_BUPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_184.paramAttrInfos as _YDP_184AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_184.paramInfoMap as _YDP_184InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_184.defaultValues as _YDP_184Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s34.paramAttrInfos as _YDP_S34AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s34.paramInfoMap as _YDP_S34InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s34.defaultValues as _YDP_S34Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_164.paramAttrInfos as _YDP_164AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_164.paramInfoMap as _YDP_164InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_164.defaultValues as _YDP_164Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s54.paramAttrInfos as _YDP_S54AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s54.paramInfoMap as _YDP_S54InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s54.defaultValues as _YDP_S54Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.p_515.paramAttrInfos as _P_515AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.p_515.paramInfoMap as _P_515InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.p_515.defaultValues as _P_515Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.p_125.paramAttrInfos as _P_125AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.p_125.paramInfoMap as _P_125InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.p_125.defaultValues as _P_125Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.p_121.paramAttrInfos as _P_121AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.p_121.paramInfoMap as _P_121InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.p_121.defaultValues as _P_121Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.p_128.paramAttrInfos as _P_128AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.p_128.paramInfoMap as _P_128InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.p_128.defaultValues as _P_128Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_144.paramAttrInfos as _YDP_144AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_144.paramInfoMap as _YDP_144InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_144.defaultValues as _YDP_144Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata._19cvp.paramAttrInfos as _19CVPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._19cvp.paramInfoMap as _19CVPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._19cvp.defaultValues as _19CVPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_725.paramAttrInfos as _CLP_725AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_725.paramInfoMap as _CLP_725InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_725.defaultValues as _CLP_725Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_735.paramAttrInfos as _CLP_735AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_735.paramInfoMap as _CLP_735InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_735.defaultValues as _CLP_735Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_745.paramAttrInfos as _CLP_745AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_745.paramInfoMap as _CLP_745InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_745.defaultValues as _CLP_745Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_765gp.paramAttrInfos as _CLP_765GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_765gp.paramInfoMap as _CLP_765GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_765gp.defaultValues as _CLP_765GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_775.paramAttrInfos as _CLP_775AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_775.paramInfoMap as _CLP_775InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_775.defaultValues as _CLP_775Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_785.paramAttrInfos as _CLP_785AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_785.paramInfoMap as _CLP_785InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_785.defaultValues as _CLP_785Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_795gp.paramAttrInfos as _CLP_795GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_795gp.paramInfoMap as _CLP_795GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_795gp.defaultValues as _CLP_795GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7350.paramAttrInfos as _SCLP_7350AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7350.paramInfoMap as _SCLP_7350InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7350.defaultValues as _SCLP_7350Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7450.paramAttrInfos as _SCLP_7450AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7450.paramInfoMap as _SCLP_7450InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7450.defaultValues as _SCLP_7450Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_p.paramAttrInfos as _20CSP_PAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_p.paramInfoMap as _20CSP_PInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_p.defaultValues as _20CSP_PDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_295.paramAttrInfos as _21CSPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_295.paramInfoMap as _21CSPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_295.defaultValues as _21CSPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.standalone.paramAttrInfos as _StandaloneAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.standalone.paramInfoMap as _StandaloneInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_165.paramAttrInfos as _22YDPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_165.paramInfoMap as _22YDPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_165.defaultValues as _YDP_165Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_105.paramAttrInfos as _YDP_105AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_105.paramInfoMap as _YDP_105InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_105.defaultValues as _YDP_105Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.p_225.paramAttrInfos as _22P_MAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.p_225.paramInfoMap as _22P_MInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.p_225.defaultValues as _P_225Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata.p_145.paramAttrInfos as _P_145AttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.p_145.paramInfoMap as _P_145InfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.p_145.defaultValues as _P_145Defaults
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_sc_bup.paramAttrInfos as _21Silent_SC_SHAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_sc_bup.paramInfoMap as _21Silent_SC_SHInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_sc_bup.defaultValues as _21Silent_SC_SHDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_sc_bgp.paramAttrInfos as _21Silent_SC_SH_BAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_sc_bgp.paramInfoMap as _21Silent_SC_SH_BInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_sc_bgp.defaultValues as _21Silent_SC_SH_BDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_gp.paramAttrInfos as _21Silent_TA_GPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_gp.paramInfoMap as _21Silent_TA_GPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_gp.defaultValues as _21Silent_TA_GPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_up.paramAttrInfos as _21Silent_TC_TA_UPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_up.paramInfoMap as _21Silent_TC_TA_UPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_up.defaultValues as _21Silent_TC_TA_UPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_bgp.paramAttrInfos as _21Silent_TA_BGPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_bgp.paramInfoMap as _21Silent_TA_BGPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_bgp.defaultValues as _21Silent_TA_BGPDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_bup.paramAttrInfos as _21Silent_TC_TA_BUPAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_bup.paramInfoMap as _21Silent_TC_TA_BUPInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_bup.defaultValues as _21Silent_TC_TA_BUPDefaults
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * The class declares no fields or instance members, and all lookups live on its companion object.
 * Callers therefore write ParamDictProvider.getParamAttrInfos(type) and never need an instance;
 * creating one would give an object with nothing on it.
 */
class ParamDictProvider {
    /**
     * The companion object holds no fields of its own. Each function reads only the imported
     * top-level tables, so the result for a type depends on nothing but the type passed in.
     */
    companion object {
        /**
         * Returns the attribute table for the model, typed Map<Pid, ParamAttrInfo>; the other two
         * lookups return Map<Pid, Any>. The imported property is handed back as is: nothing here
         * filters, merges or wraps it, so a Pid the table lacks is also absent for the caller, and
         * a map get on it yields null. Example: clp_745 yields _CLP_745AttrInfos, the
         * paramAttrInfos property of package clp_745.
         */
        fun getParamAttrInfos(instType: InstrumentType): Map<Pid, ParamAttrInfo> {
            // This when is an expression with no else branch, so the compiler requires a branch
            // for every InstrumentType value. Adding a value to InstrumentType breaks the build
            // here, in getDefaultValues and in getParamInfoMap until each of them maps it. That
            // keeps the three lookups covering exactly the same set of types.
            return when (instType) {
                InstrumentType.others -> TODO()
                // The cnp type reads package _17csp through the _17CSP aliases in all three
                // lookups. The alias, not the enum name, is the thing to search for when tracing
                // where its tables are defined.
                InstrumentType.cnp -> _17CSPAttrInfos
                // From here through sclp_6350, each type has a package of its own, so editing one
                // of these tables affects only the type on that branch.
                InstrumentType.clp_695GP -> _CLP_695GPAttrInfos
                InstrumentType.clp_685 -> _CLP_685AttrInfos
                InstrumentType.clp_675 -> _CLP_675AttrInfos
                InstrumentType.clp_665GP -> _CLP_665GPAttrInfos
                InstrumentType.clp_645 -> _CLP_645AttrInfos
                InstrumentType.clp_635 -> _CLP_635AttrInfos
                InstrumentType.sclp_6450 -> _SCLP_6450AttrInfos
                InstrumentType.sclp_6350 -> _SCLP_6350AttrInfos
                // n3x, n1x and nu1x each map to their own package. No other type shares their
                // tables in any of the three lookups.
                InstrumentType.n3x -> _N3XAttrInfos
                InstrumentType.n1x -> _N1XAttrInfos
                InstrumentType.nu1x -> _NU1XAttrInfos
                // The twelve s18Silent types are SC2, SH2 and TA2, each combined with GP, UP, BGP
                // and BUP. Each has its own package here, unlike the s21Silent types further down,
                // several of which share one package. Example: s18Silent_SH2_BGP yields
                // _18Silent_SH2_BGPAttrInfos from package _18silent_sh2_bgp.
                InstrumentType.s18Silent_SC2_GP -> _18Silent_SC2_GPAttrInfos
                InstrumentType.s18Silent_SC2_UP -> _18Silent_SC2_UPAttrInfos
                InstrumentType.s18Silent_SC2_BGP -> _18Silent_SC2_BGPAttrInfos
                InstrumentType.s18Silent_SC2_BUP -> _18Silent_SC2_BUPAttrInfos
                InstrumentType.s18Silent_SH2_GP -> _18Silent_SH2_GPAttrInfos
                InstrumentType.s18Silent_SH2_UP -> _18Silent_SH2_UPAttrInfos
                InstrumentType.s18Silent_SH2_BGP -> _18Silent_SH2_BGPAttrInfos
                InstrumentType.s18Silent_SH2_BUP -> _18Silent_SH2_BUPAttrInfos
                InstrumentType.s18Silent_TA2_GP -> _18Silent_TA2_GPAttrInfos
                InstrumentType.s18Silent_TA2_UP -> _18Silent_TA2_UPAttrInfos
                InstrumentType.s18Silent_TA2_BGP -> _18Silent_TA2_BGPAttrInfos
                InstrumentType.s18Silent_TA2_BUP -> _18Silent_TA2_BUPAttrInfos
                // The ydp, p and ydp_144 branches in this stretch each point at a separate
                // package. Of these types, only p_125 is reused by another enum value, p_125a,
                // further down.
                InstrumentType.ydp_184 -> _YDP_184AttrInfos
                InstrumentType.ydp_s34 -> _YDP_S34AttrInfos
                InstrumentType.ydp_164 -> _YDP_164AttrInfos
                InstrumentType.ydp_s54 -> _YDP_S54AttrInfos
                InstrumentType.p_515 -> _P_515AttrInfos
                InstrumentType.p_125 -> _P_125AttrInfos
                InstrumentType.p_121 -> _P_121AttrInfos
                InstrumentType.p_128 -> _P_128AttrInfos
                InstrumentType.ydp_144 -> _YDP_144AttrInfos
                // cvp_805, cvp_809 and cvp_809GP all resolve to package _19cvp. A change to any
                // _19CVP table therefore reaches all three types at once. Giving one of them its
                // own tables means importing a new package and repointing its branch in all three
                // functions.
                InstrumentType.cvp_805 -> _19CVPAttrInfos
                InstrumentType.cvp_809 -> _19CVPAttrInfos
                InstrumentType.cvp_809GP -> _19CVPAttrInfos
                // The clp_7xx and sclp_7xxx branches each have their own package, with one package
                // per type and the same package in all three lookups.
                InstrumentType.clp_725 -> _CLP_725AttrInfos
                InstrumentType.clp_735 -> _CLP_735AttrInfos
                InstrumentType.clp_745 -> _CLP_745AttrInfos
                InstrumentType.clp_765GP -> _CLP_765GPAttrInfos
                InstrumentType.clp_775 -> _CLP_775AttrInfos
                InstrumentType.clp_785 -> _CLP_785AttrInfos
                InstrumentType.clp_795GP -> _CLP_795GPAttrInfos
                InstrumentType.sclp_7350 -> _SCLP_7350AttrInfos
                InstrumentType.sclp_7450 -> _SCLP_7450AttrInfos
                // csp_p reads package csp_p through the _20CSP_P aliases. The alias prefix and the
                // enum name differ, so search by alias when tracing.
                InstrumentType.csp_p -> _20CSP_PAttrInfos
                // csp_295, csp_275 and csp_255 all read package csp_295, imported as _21CSP. No
                // package named after csp_275 or csp_255 is imported, so their tables are edited
                // in csp_295 and every such edit applies to all three.
                InstrumentType.csp_295 -> _21CSPAttrInfos
                InstrumentType.csp_275 -> _21CSPAttrInfos
                InstrumentType.csp_255 -> _21CSPAttrInfos
                // standalone has its own attribute table from package standalone. Its defaults
                // come from the cvp package instead (see getDefaultValues), so the Pid set of this
                // table and the Pid set of its defaults come from different packages and need not
                // match.
                InstrumentType.standalone -> _StandaloneAttrInfos
                // ydp_165, ydp_145, ydp_s55 and ydp_s35 all read package ydp_165. The attribute
                // and info tables are imported as _22YDP, but the defaults are imported as
                // _YDP_165Defaults, so the alias differs between lookups even though the package
                // is the same.
                InstrumentType.ydp_165 -> _22YDPAttrInfos
                InstrumentType.ydp_145 -> _22YDPAttrInfos
                InstrumentType.ydp_s55 -> _22YDPAttrInfos
                InstrumentType.ydp_s35 -> _22YDPAttrInfos
                // ydp_105 has a package of its own. It shares nothing with the ydp_165 group
                // above.
                InstrumentType.ydp_105 -> _YDP_105AttrInfos
                // p_225 and p_223 both read package p_225. For attributes and info the alias is
                // _22P_M, and for defaults it is _P_225Defaults.
                InstrumentType.p_225 -> _22P_MAttrInfos
                InstrumentType.p_223 -> _22P_MAttrInfos
                InstrumentType.p_145 -> _P_145AttrInfos
                InstrumentType.p_143 -> _P_145AttrInfos // P-145と同一
                InstrumentType.p_125a -> _P_125AttrInfos // P-125と同一
                // The SC and SH types share two packages between eight types. The GP and UP
                // variants of both go to the _21Silent_SC_SH aliases, which are imported from
                // package _21silent_sc_bup. Example: s21Silent_SH_UP yields
                // _21Silent_SC_SHAttrInfos from that package.
                InstrumentType.s21Silent_SC_GP -> _21Silent_SC_SHAttrInfos
                InstrumentType.s21Silent_SC_UP -> _21Silent_SC_SHAttrInfos
                // The BGP and BUP variants of both SC and SH go to the _21Silent_SC_SH_B aliases,
                // imported from package _21silent_sc_bgp. The alias suffix _B, not the package
                // name, shows which of the two groups a branch belongs to.
                InstrumentType.s21Silent_SC_BGP -> _21Silent_SC_SH_BAttrInfos
                InstrumentType.s21Silent_SC_BUP -> _21Silent_SC_SH_BAttrInfos
                InstrumentType.s21Silent_SH_GP -> _21Silent_SC_SHAttrInfos
                InstrumentType.s21Silent_SH_UP -> _21Silent_SC_SHAttrInfos
                InstrumentType.s21Silent_SH_BGP -> _21Silent_SC_SH_BAttrInfos
                InstrumentType.s21Silent_SH_BUP -> _21Silent_SC_SH_BAttrInfos
                // The TA types split differently. TA_GP and TA_BGP each have their own package.
                // TA_UP reads package _21silent_ta_up under the _21Silent_TC_TA_UP alias, and
                // TA_BUP reads package _21silent_ta_bup under the _21Silent_TC_TA_BUP alias.
                InstrumentType.s21Silent_TA_GP -> _21Silent_TA_GPAttrInfos
                InstrumentType.s21Silent_TA_UP -> _21Silent_TC_TA_UPAttrInfos
                InstrumentType.s21Silent_TA_BGP -> _21Silent_TA_BGPAttrInfos
                InstrumentType.s21Silent_TA_BUP -> _21Silent_TC_TA_BUPAttrInfos
                // s21Silent_TC_UP is the only TC type listed, and it reuses the TA_UP tables. Any
                // change made to package _21silent_ta_up for TA_UP also changes TC_UP, in all
                // three lookups.
                InstrumentType.s21Silent_TC_UP -> _21Silent_TC_TA_UPAttrInfos
            }
        }

        /**
         * Returns the model's default values keyed by Pid. The values are typed Any, so a caller
         * has to cast each one to the type its parameter uses, and a wrong cast fails at the
         * caller, not here. The branches point at the same package as getParamAttrInfos for every
         * type except standalone. Example: p_143 yields _P_145Defaults, the defaultValues of
         * package p_145.
         */
        fun getDefaultValues(instType: InstrumentType): Map<Pid, Any> {
            // The branches are listed in the same order in all three lookups, so the same position
            // in each when names the same type. Each branch matches one distinct value, so the
            // order does not affect the result.
            return when (instType) {
                InstrumentType.others -> TODO()
                // Like the attribute lookup, cnp reads package _17csp, here through
                // _17CSPDefaults.
                InstrumentType.cnp -> _17CSPDefaults
                InstrumentType.clp_695GP -> _CLP_695GPDefaults
                InstrumentType.clp_685 -> _CLP_685Defaults
                InstrumentType.clp_675 -> _CLP_675Defaults
                InstrumentType.clp_665GP -> _CLP_665GPDefaults
                InstrumentType.clp_645 -> _CLP_645Defaults
                InstrumentType.clp_635 -> _CLP_635Defaults
                InstrumentType.sclp_6450 -> _SCLP_6450Defaults
                InstrumentType.sclp_6350 -> _SCLP_6350Defaults
                InstrumentType.n3x -> _N3XDefaults
                InstrumentType.n1x -> _N1XDefaults
                InstrumentType.nu1x -> _NU1XDefaults
                InstrumentType.s18Silent_SC2_GP -> _18Silent_SC2_GPDefaults
                InstrumentType.s18Silent_SC2_UP -> _18Silent_SC2_UPDefaults
                InstrumentType.s18Silent_SC2_BGP -> _18Silent_SC2_BGPDefaults
                InstrumentType.s18Silent_SC2_BUP -> _18Silent_SC2_BUPDefaults
                InstrumentType.s18Silent_SH2_GP -> _18Silent_SH2_GPDefaults
                InstrumentType.s18Silent_SH2_UP -> _18Silent_SH2_UPDefaults
                InstrumentType.s18Silent_SH2_BGP -> _18Silent_SH2_BGPDefaults
                InstrumentType.s18Silent_SH2_BUP -> _18Silent_SH2_BUPDefaults
                InstrumentType.s18Silent_TA2_GP -> _18Silent_TA2_GPDefaults
                InstrumentType.s18Silent_TA2_UP -> _18Silent_TA2_UPDefaults
                InstrumentType.s18Silent_TA2_BGP -> _18Silent_TA2_BGPDefaults
                InstrumentType.s18Silent_TA2_BUP -> _18Silent_TA2_BUPDefaults
                InstrumentType.ydp_184 -> _YDP_184Defaults
                InstrumentType.ydp_s34 -> _YDP_S34Defaults
                InstrumentType.ydp_164 -> _YDP_164Defaults
                InstrumentType.ydp_s54 -> _YDP_S54Defaults
                InstrumentType.p_515 -> _P_515Defaults
                InstrumentType.p_125 -> _P_125Defaults
                InstrumentType.p_121 -> _P_121Defaults
                InstrumentType.p_128 -> _P_128Defaults
                InstrumentType.ydp_144 -> _YDP_144Defaults
                // The three cvp types share _19CVPDefaults. standalone also reads this table, so
                // four types change together when it is edited.
                InstrumentType.cvp_805 -> _19CVPDefaults
                InstrumentType.cvp_809 -> _19CVPDefaults
                InstrumentType.cvp_809GP -> _19CVPDefaults
                InstrumentType.clp_725 -> _CLP_725Defaults
                InstrumentType.clp_735 -> _CLP_735Defaults
                InstrumentType.clp_745 -> _CLP_745Defaults
                InstrumentType.clp_765GP -> _CLP_765GPDefaults
                InstrumentType.clp_775 -> _CLP_775Defaults
                InstrumentType.clp_785 -> _CLP_785Defaults
                InstrumentType.clp_795GP -> _CLP_795GPDefaults
                InstrumentType.sclp_7350 -> _SCLP_7350Defaults
                InstrumentType.sclp_7450 -> _SCLP_7450Defaults
                InstrumentType.csp_p -> _20CSP_PDefaults
                // All three csp_2x5 types read the defaults of package csp_295. This matches their
                // attribute and info branches.
                InstrumentType.csp_295 -> _21CSPDefaults
                InstrumentType.csp_275 -> _21CSPDefaults
                InstrumentType.csp_255 -> _21CSPDefaults
                // standalone takes its defaults from the cvp package. It is the one branch where a
                // type's defaults come from a different package than its attribute and info
                // tables. A change to _19CVPDefaults therefore reaches cvp_805, cvp_809, cvp_809GP
                // and standalone together.
                InstrumentType.standalone -> _19CVPDefaults
                // These four types read the defaultValues of package ydp_165, imported here as
                // _YDP_165Defaults rather than under the _22YDP prefix used by the other two
                // lookups.
                InstrumentType.ydp_165 -> _YDP_165Defaults
                InstrumentType.ydp_145 -> _YDP_165Defaults
                InstrumentType.ydp_s55 -> _YDP_165Defaults
                InstrumentType.ydp_s35 -> _YDP_165Defaults
                InstrumentType.ydp_105 -> _YDP_105Defaults
                // p_225 and p_223 read the defaultValues of package p_225 through the
                // _P_225Defaults alias, the same package their _22P_M attribute and info tables
                // come from.
                InstrumentType.p_225 -> _P_225Defaults
                InstrumentType.p_223 -> _P_225Defaults
                InstrumentType.p_145 -> _P_145Defaults
                InstrumentType.p_143 -> _P_145Defaults // P-145と同一
                InstrumentType.p_125a -> _P_125Defaults // P-125と同一
                // The s21Silent defaults follow the same grouping as the attribute lookup. The SC
                // and SH GP and UP variants share one table, the SC and SH BGP and BUP variants
                // share a second, and TC_UP shares TA_UP's table.
                InstrumentType.s21Silent_SC_GP -> _21Silent_SC_SHDefaults
                InstrumentType.s21Silent_SC_UP -> _21Silent_SC_SHDefaults
                InstrumentType.s21Silent_SC_BGP -> _21Silent_SC_SH_BDefaults
                InstrumentType.s21Silent_SC_BUP -> _21Silent_SC_SH_BDefaults
                InstrumentType.s21Silent_SH_GP -> _21Silent_SC_SHDefaults
                InstrumentType.s21Silent_SH_UP -> _21Silent_SC_SHDefaults
                InstrumentType.s21Silent_SH_BGP -> _21Silent_SC_SH_BDefaults
                InstrumentType.s21Silent_SH_BUP -> _21Silent_SC_SH_BDefaults
                InstrumentType.s21Silent_TA_GP -> _21Silent_TA_GPDefaults
                InstrumentType.s21Silent_TA_UP -> _21Silent_TC_TA_UPDefaults
                InstrumentType.s21Silent_TA_BGP -> _21Silent_TA_BGPDefaults
                InstrumentType.s21Silent_TA_BUP -> _21Silent_TC_TA_BUPDefaults
                InstrumentType.s21Silent_TC_UP -> _21Silent_TC_TA_UPDefaults
            }
        }

        /** The model's parameter table under the name the copiers take it. */
        fun getParamDict(instType: InstrumentType): Map<Pid, Any> = getParamInfoMap(instType)

        /**
         * Returns the parameter info map for the model, keyed by Pid with values typed Any.
         * getParamDict forwards here, so both names give the same result for any type. Its
         * branches match getParamAttrInfos type for type and package for package, so a type's info
         * map and attribute table always come from one package. Example: ydp_s35 yields
         * _22YDPInfoMap, the paramInfoMap of package ydp_165.
         */
        fun getParamInfoMap(instType: InstrumentType): Map<Pid, Any> {
            // Like the other two lookups, this when has no else branch, so a new InstrumentType
            // value must be given a branch here as well before the code compiles.
            return when (instType) {
                InstrumentType.others -> TODO()
                InstrumentType.cnp -> _17CSPInfoMap
                InstrumentType.clp_695GP -> _CLP_695GPInfoMap
                InstrumentType.clp_685 -> _CLP_685InfoMap
                InstrumentType.clp_675 -> _CLP_675InfoMap
                InstrumentType.clp_665GP -> _CLP_665GPInfoMap
                InstrumentType.clp_645 -> _CLP_645InfoMap
                InstrumentType.clp_635 -> _CLP_635InfoMap
                InstrumentType.sclp_6450 -> _SCLP_6450InfoMap
                InstrumentType.sclp_6350 -> _SCLP_6350InfoMap
                InstrumentType.n3x -> _N3XInfoMap
                InstrumentType.n1x -> _N1XInfoMap
                InstrumentType.nu1x -> _NU1XInfoMap
                InstrumentType.s18Silent_SC2_GP -> _18Silent_SC2_GPInfoMap
                InstrumentType.s18Silent_SC2_UP -> _18Silent_SC2_UPInfoMap
                InstrumentType.s18Silent_SC2_BGP -> _18Silent_SC2_BGPInfoMap
                InstrumentType.s18Silent_SC2_BUP -> _18Silent_SC2_BUPInfoMap
                InstrumentType.s18Silent_SH2_GP -> _18Silent_SH2_GPInfoMap
                InstrumentType.s18Silent_SH2_UP -> _18Silent_SH2_UPInfoMap
                InstrumentType.s18Silent_SH2_BGP -> _18Silent_SH2_BGPInfoMap
                InstrumentType.s18Silent_SH2_BUP -> _18Silent_SH2_BUPInfoMap
                InstrumentType.s18Silent_TA2_GP -> _18Silent_TA2_GPInfoMap
                InstrumentType.s18Silent_TA2_UP -> _18Silent_TA2_UPInfoMap
                InstrumentType.s18Silent_TA2_BGP -> _18Silent_TA2_BGPInfoMap
                InstrumentType.s18Silent_TA2_BUP -> _18Silent_TA2_BUPInfoMap
                InstrumentType.ydp_184 -> _YDP_184InfoMap
                InstrumentType.ydp_s34 -> _YDP_S34InfoMap
                InstrumentType.ydp_164 -> _YDP_164InfoMap
                InstrumentType.ydp_s54 -> _YDP_S54InfoMap
                InstrumentType.p_515 -> _P_515InfoMap
                InstrumentType.p_125 -> _P_125InfoMap
                InstrumentType.p_121 -> _P_121InfoMap
                InstrumentType.p_128 -> _P_128InfoMap
                InstrumentType.ydp_144 -> _YDP_144InfoMap
                // The cvp types share _19CVPInfoMap, as they share the attribute table.
                InstrumentType.cvp_805 -> _19CVPInfoMap
                InstrumentType.cvp_809 -> _19CVPInfoMap
                InstrumentType.cvp_809GP -> _19CVPInfoMap
                InstrumentType.clp_725 -> _CLP_725InfoMap
                InstrumentType.clp_735 -> _CLP_735InfoMap
                InstrumentType.clp_745 -> _CLP_745InfoMap
                InstrumentType.clp_765GP -> _CLP_765GPInfoMap
                InstrumentType.clp_775 -> _CLP_775InfoMap
                InstrumentType.clp_785 -> _CLP_785InfoMap
                InstrumentType.clp_795GP -> _CLP_795GPInfoMap
                InstrumentType.sclp_7350 -> _SCLP_7350InfoMap
                InstrumentType.sclp_7450 -> _SCLP_7450InfoMap
                InstrumentType.csp_p -> _20CSP_PInfoMap
                InstrumentType.csp_295 -> _21CSPInfoMap
                InstrumentType.csp_275 -> _21CSPInfoMap
                InstrumentType.csp_255 -> _21CSPInfoMap
                // Unlike its defaults, standalone's info map comes from its own package, the same
                // one that supplies its attribute table.
                InstrumentType.standalone -> _StandaloneInfoMap
                // The four ydp types in this group share the info map of package ydp_165, under
                // the same _22YDP prefix as their attribute table.
                InstrumentType.ydp_165 -> _22YDPInfoMap
                InstrumentType.ydp_145 -> _22YDPInfoMap
                InstrumentType.ydp_s55 -> _22YDPInfoMap
                InstrumentType.ydp_s35 -> _22YDPInfoMap
                InstrumentType.ydp_105 -> _YDP_105InfoMap
                // p_225 and p_223 share _22P_MInfoMap from package p_225.
                InstrumentType.p_225 -> _22P_MInfoMap
                InstrumentType.p_223 -> _22P_MInfoMap
                InstrumentType.p_145 -> _P_145InfoMap
                InstrumentType.p_143 -> _P_145InfoMap // P-145と同一
                InstrumentType.p_125a -> _P_125InfoMap // P-125と同一
                // The SC and SH GP and UP variants read _21Silent_SC_SHInfoMap from package
                // _21silent_sc_bup, and the BGP and BUP variants read _21Silent_SC_SH_BInfoMap
                // from package _21silent_sc_bgp.
                InstrumentType.s21Silent_SC_GP -> _21Silent_SC_SHInfoMap
                InstrumentType.s21Silent_SC_UP -> _21Silent_SC_SHInfoMap
                InstrumentType.s21Silent_SC_BGP -> _21Silent_SC_SH_BInfoMap
                InstrumentType.s21Silent_SC_BUP -> _21Silent_SC_SH_BInfoMap
                InstrumentType.s21Silent_SH_GP -> _21Silent_SC_SHInfoMap
                InstrumentType.s21Silent_SH_UP -> _21Silent_SC_SHInfoMap
                InstrumentType.s21Silent_SH_BGP -> _21Silent_SC_SH_BInfoMap
                InstrumentType.s21Silent_SH_BUP -> _21Silent_SC_SH_BInfoMap
                // TA_GP and TA_BGP keep their own info maps, while TA_UP, TA_BUP and TC_UP use the
                // _21Silent_TC_TA aliases, matching the attribute and defaults lookups for the
                // same types.
                InstrumentType.s21Silent_TA_GP -> _21Silent_TA_GPInfoMap
                InstrumentType.s21Silent_TA_UP -> _21Silent_TC_TA_UPInfoMap
                InstrumentType.s21Silent_TA_BGP -> _21Silent_TA_BGPInfoMap
                InstrumentType.s21Silent_TA_BUP -> _21Silent_TC_TA_BUPInfoMap
                InstrumentType.s21Silent_TC_UP -> _21Silent_TC_TA_UPInfoMap
            }
        }
    }
}
