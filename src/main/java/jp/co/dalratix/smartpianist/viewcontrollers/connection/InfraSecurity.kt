/*
 * Models the Wi-Fi infrastructure security modes an instrument can use. getSupportedSecurities
 * reads the instrument's list of numeric security codes and maps each one to a constant, and
 * getDisplayName gives each constant's localized label.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * インフラストラクチャセキュリティ
 */
enum class InfraSecurity {
    none,
    wep,
    wpaMinusPskTkip,
    wpaMinusPskAes,
    wpa2MinusPskTkip,
    wpa2MinusPskAes,
    wpaWpa2MixedPsk;

    companion object {

        /**
         * インフラストラクチャセキュリティのリストを取得
         *
         * @param instType [InstrumentType] 楽器タイプ
         */
        fun getSupportedSecurities(instType: InstrumentType): List<InfraSecurity> {

            // instrument のインフラセキュリティ設定一覧を取得
            val provider: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfo(instType)
            // The provider must be a ParameterInfoCenterBase and the INFRA_SECURITY default must
            // be a NumericParamInfo; otherwise the casts throw ClassCastException.
            val instSecurities =
                ((provider as ParameterInfoCenterBase).getDefaultValue(Pid.INFRA_SECURITY) as NumericParamInfo).values

            val securities = mutableListOf<InfraSecurity>()
            // Each instrument value adds exactly one entry, in the instrument's order, so
            // duplicates are possible. Codes other than 0, 1, 2, 3, 6, 7 and 10 fall back to none;
            // for example, values [0, 5, 7] give [none, none, wpa2MinusPskAes].
            for (instSec in instSecurities) {
                when (instSec) {
                    0 -> securities.add(none)
                    1 -> securities.add(wep)
                    2 -> securities.add(wpaMinusPskTkip)
                    3 -> securities.add(wpaMinusPskAes)
                    6 -> securities.add(wpa2MinusPskTkip)
                    7 -> securities.add(wpa2MinusPskAes)
                    10 -> securities.add(wpaWpa2MixedPsk)
                    else -> securities.add(none)
                }
            }

            // An empty value list gives an empty result.
            return securities
        }
    }

    /**
     * インフラストラクチャ表示名を取得
     */
    fun getDisplayName(): String = when (this) {
        // The when covers every constant with no else branch, so adding a constant fails to
        // compile until it gets a label here.
        InfraSecurity.none -> Localize.getMessage(2131821698)
        InfraSecurity.wep -> Localize.getMessage(2131821699)
        InfraSecurity.wpaMinusPskTkip -> Localize.getMessage(2131821703)
        InfraSecurity.wpaMinusPskAes -> Localize.getMessage(2131821702)
        InfraSecurity.wpa2MinusPskTkip -> Localize.getMessage(2131821701)
        InfraSecurity.wpa2MinusPskAes -> Localize.getMessage(2131821700)
        InfraSecurity.wpaWpa2MixedPsk -> Localize.getMessage(2131821704)
    }

}
