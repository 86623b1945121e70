/*
 * Turns an instrument type into the ability-spec object that describes it, passing the
 * identity-reply and SPC-mode versions through untouched. createSpec is a single when expression:
 * each branch builds a new spec, and many instrument types share one spec class. The others branch
 * is the only one that yields no spec, and it ends by throwing. Because the when has no else, the
 * compiler checks that every InstrumentType constant is named here.
 */
package jp.co.dalratix.smartpianistcore.spec

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.SPCModeVersion

/**
 * Has no fields, so one instance can serve any number of calls.
 */
class SpecMakerImpl : SpecMaker {

    /**
     * Builds a new spec on every call, even for the same arguments. For example, clp_645 and
     * clp_635 each get their own _17CLP_AbilitySpec instance, with both version values passed to
     * the constructor unchanged.
     */
    override fun createSpec(
        instType: InstrumentType,
        identityReplyVersion: IdentityReplyVersion,
        spcModeVersion: SPCModeVersion
    ): AbilitySpec {
        // This when is an expression with no else, so adding an InstrumentType constant stops the
        // build until that constant is mapped here.
        return when (instType) {
            InstrumentType.others -> {
                // No ability spec exists for unknown instruments; this call never returns.
                MediaSessionCompat.D0(null, null, 0, 7)
                // A throw has type Nothing, which lets this branch sit in a when that must yield
                // an AbilitySpec. Even if the call above returned, this branch would still end
                // without a result.
                throw NullPointerException()
            }
            InstrumentType.cnp -> _17CSP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.clp_695GP -> _18CLP_HGP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.clp_685 -> _17CLP_H_AbilitySpec(identityReplyVersion, spcModeVersion)
            // Spec constructors never receive the instrument type, so models grouped into one
            // branch, like these four, cannot be told apart by the spec they get.
            InstrumentType.clp_675,
            InstrumentType.clp_665GP,
            InstrumentType.clp_645,
            InstrumentType.clp_635 -> _17CLP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.sclp_6450,
            InstrumentType.sclp_6350 -> _17SCLP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.n3x -> _N3X_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.n1x -> _N1X_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.nu1x -> _17NHP_LL_AbilitySpec(identityReplyVersion, spcModeVersion)
            // The SC2 and SH2 types are split by the B in their suffix: those without it go here,
            // and those with it go to the next branch.
            InstrumentType.s18Silent_SC2_GP,
            InstrumentType.s18Silent_SC2_UP,
            InstrumentType.s18Silent_SH2_GP,
            InstrumentType.s18Silent_SH2_UP -> _18Silent_M_H_Y_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.s18Silent_SC2_BGP,
            InstrumentType.s18Silent_SC2_BUP,
            InstrumentType.s18Silent_SH2_BGP,
            InstrumentType.s18Silent_SH2_BUP -> _18Silent_M_H_B_AbilitySpec(identityReplyVersion, spcModeVersion)
            // Each of the four TA2 types gets its own spec class, unlike the grouped SC2 and SH2
            // types above.
            InstrumentType.s18Silent_TA2_GP -> _18Silent_HH_GP_Y_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.s18Silent_TA2_UP -> _18Silent_HH_UP_Y_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.s18Silent_TA2_BGP -> _18Silent_HH_GP_B_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.s18Silent_TA2_BUP -> _18Silent_HH_UP_B_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.ydp_184 -> _17YDP_H_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.ydp_s34,
            InstrumentType.ydp_164,
            InstrumentType.ydp_s54,
            InstrumentType.ydp_144 -> _18YDP_SL_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_515 -> _18P_H_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_125 -> _18P_M_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_121 -> _18P_M73_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_128 -> _P_128_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.cvp_805,
            InstrumentType.cvp_809,
            InstrumentType.cvp_809GP -> _19CVP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.clp_725 -> _20CLP_L_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.clp_735,
            InstrumentType.clp_745,
            InstrumentType.clp_765GP,
            InstrumentType.clp_775 -> _20CLP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.clp_785,
            InstrumentType.clp_795GP -> _20CLP_H_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.sclp_7350,
            InstrumentType.sclp_7450 -> _20SCLP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.csp_p -> _20CSP_P_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.csp_295,
            InstrumentType.csp_275,
            InstrumentType.csp_255 -> _21CSP_AbilitySpec(identityReplyVersion, spcModeVersion)
            // standalone is treated like any instrument and gets a spec, unlike others.
            InstrumentType.standalone -> _Standalone_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.ydp_165,
            InstrumentType.ydp_145,
            InstrumentType.ydp_s55,
            InstrumentType.ydp_s35 -> _22YDP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.ydp_105 -> _YDP_105_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_225,
            InstrumentType.p_223 -> _22P_M_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_145,
            InstrumentType.p_143 -> _22P_L_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.p_125a -> _P_125A_AbilitySpec(identityReplyVersion, spcModeVersion)
            // All eight SC and SH types share one spec, with no split on the B suffix as in the
            // SC2 and SH2 groups.
            InstrumentType.s21Silent_SC_GP,
            InstrumentType.s21Silent_SC_UP,
            InstrumentType.s21Silent_SC_BGP,
            InstrumentType.s21Silent_SC_BUP,
            InstrumentType.s21Silent_SH_GP,
            InstrumentType.s21Silent_SH_UP,
            InstrumentType.s21Silent_SH_BGP,
            InstrumentType.s21Silent_SH_BUP -> _21Silent_SC_SH_AbilitySpec(identityReplyVersion, spcModeVersion)
            // TA types are split by GP versus UP instead, and TC_UP joins the UP group below.
            InstrumentType.s21Silent_TA_GP,
            InstrumentType.s21Silent_TA_BGP -> _21Silent_TA_GP_AbilitySpec(identityReplyVersion, spcModeVersion)
            InstrumentType.s21Silent_TA_UP,
            InstrumentType.s21Silent_TA_BUP,
            InstrumentType.s21Silent_TC_UP -> _21Silent_TC_TA_UP_AbilitySpec(
                identityReplyVersion,
                spcModeVersion
            )
        }
    }
}
