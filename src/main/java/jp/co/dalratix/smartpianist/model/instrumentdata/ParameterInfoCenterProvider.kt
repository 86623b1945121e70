/*
 * Maps each InstrumentType to the parameter info centre for that model, returned as
 * ParameterInfoProviding. Both companion functions go through one when expression. The only state
 * read is dbManagerProvider.instrumentType, and only when no type is passed. Many models share one
 * centre class, and every branch passes the requested type on to it.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp._17CSPParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata._18silent_ta2_gp._18SilentParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.clp_685._17CLPParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.csp_295._21CSPParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.n3x._N3XParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.nu1x._NU1XParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.p_121._P_121ParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.p_125._P_125ParameterInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_105._YDP_105ParamInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_184._YDP_184ParamInfoCenter
import jp.co.dalratix.smartpianist.model.instrumentdata.ydp_s34._YDP_S34ParameterInfoCenter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Get [ParameterInfoProviding] according to the instrument type.
 */
class ParameterInfoCenterProvider {
    /**
     * Companion functions let callers reach the mapping without creating a
     * ParameterInfoCenterProvider instance.
     */
    companion object {
        /** The centre under the name some callers ask for it. */
        fun getParameterInfo(instType: InstrumentType): ParameterInfoProviding = getParameterInfoCenter(instType)

        /**
         * Kotlin evaluates default arguments at call time, so each call that omits the type reads
         * dbManagerProvider again and follows whatever instrument it currently reports.
         */
        fun getParameterInfoCenter(instType: InstrumentType = dbManagerProvider.instrumentType): ParameterInfoProviding {
            // This when expression has no else branch, so it must cover every InstrumentType
            // value. A value added to InstrumentType will not compile until it gets a branch here.
            return when(instType) {
                // The same centre class also serves the cvp models and standalone in separate
                // branches below.
                InstrumentType.cnp,
                InstrumentType.csp_p -> _17CSPParameterInfoCenter(instType)
                // The CLP 6xx and SCLP 6xx models share the CLP centre, and each still passes its
                // own type.
                InstrumentType.clp_685,
                InstrumentType.clp_695GP,
                InstrumentType.clp_675,
                InstrumentType.clp_665GP,
                InstrumentType.clp_645,
                InstrumentType.clp_635,
                InstrumentType.sclp_6450,
                InstrumentType.sclp_6350 -> _17CLPParameterInfoCenter(instType)
                // p_515 reuses the CLP centre even though it is a P model.
                InstrumentType.p_515 -> _17CLPParameterInfoCenter(instType)
                InstrumentType.p_125,
                InstrumentType.p_128,
                InstrumentType.p_125a -> _P_125ParameterInfoCenter(instType)
                InstrumentType.p_121 -> _P_121ParameterInfoCenter(instType)
                InstrumentType.ydp_184 -> _YDP_184ParamInfoCenter(instType)
                // clp_725 maps to the YDP-S34 centre rather than the CLP one, so
                // getParameterInfoCenter(InstrumentType.clp_725) returns a
                // _YDP_S34ParameterInfoCenter.
                InstrumentType.ydp_s34,
                InstrumentType.ydp_164,
                InstrumentType.ydp_144,
                InstrumentType.ydp_s54,
                InstrumentType.clp_725 -> _YDP_S34ParameterInfoCenter(instType)
                InstrumentType.nu1x -> _NU1XParameterInfoCenter(instType)
                // n1x shares the n3x centre, while nu1x has its own.
                InstrumentType.n3x,
                InstrumentType.n1x -> _N3XParameterInfoCenter(instType)
                // All s18 and s21 silent variants, including the lone s21 TC model, go to one
                // shared centre.
                InstrumentType.s18Silent_SC2_GP,
                InstrumentType.s18Silent_SC2_UP,
                InstrumentType.s18Silent_SC2_BGP,
                InstrumentType.s18Silent_SC2_BUP,
                InstrumentType.s18Silent_SH2_GP,
                InstrumentType.s18Silent_SH2_UP,
                InstrumentType.s18Silent_SH2_BGP,
                InstrumentType.s18Silent_SH2_BUP,
                InstrumentType.s18Silent_TA2_GP,
                InstrumentType.s18Silent_TA2_BGP,
                InstrumentType.s18Silent_TA2_UP,
                InstrumentType.s18Silent_TA2_BUP,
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
                InstrumentType.s21Silent_TC_UP -> _18SilentParameterInfoCenter(instType)
                InstrumentType.cvp_805,
                InstrumentType.cvp_809,
                InstrumentType.cvp_809GP -> _17CSPParameterInfoCenter(instType)
                InstrumentType.clp_735,
                InstrumentType.clp_745,
                InstrumentType.clp_765GP,
                InstrumentType.clp_775,
                InstrumentType.clp_785,
                InstrumentType.clp_795GP,
                InstrumentType.sclp_7350,
                InstrumentType.sclp_7450 -> _17CLPParameterInfoCenter(instType)
                // The csp_2xx models use a different centre from cnp and csp_p.
                InstrumentType.csp_295,
                InstrumentType.csp_275,
                InstrumentType.csp_255 -> _21CSPParameterInfoCenter(instType)
                // This is a second group for the YDP-S34 centre, and it includes two P models.
                InstrumentType.ydp_165,
                InstrumentType.ydp_145,
                InstrumentType.ydp_s55,
                InstrumentType.ydp_s35,
                InstrumentType.p_225,
                InstrumentType.p_223 -> _YDP_S34ParameterInfoCenter(instType)
                InstrumentType.standalone -> _17CSPParameterInfoCenter(instType)
                InstrumentType.ydp_105,
                InstrumentType.p_145,
                InstrumentType.p_143 -> _YDP_105ParamInfoCenter(instType)
                // others has no centre, and this branch never returns a value. Callers must filter
                // this type out or handle the exception.
                InstrumentType.others -> {
                    // No parameter info center exists for other instruments
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                }
            }
        }
    }
}
