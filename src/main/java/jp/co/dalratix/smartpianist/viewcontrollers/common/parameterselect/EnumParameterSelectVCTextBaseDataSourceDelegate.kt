/*
 * Reads the parameter's info from ParameterManager once, when the object is built, and loads that
 * enum's value list into the numeric text-based selection list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager

/**
 * Enumパラメータに対するパラメータ選択画面のテキストベースデータソースデリゲートの実装
 *
 * @param pid 設定項目パラメータのパラメータID
 */
class EnumParameterSelectVCTextBaseDataSourceDelegate(pid: Int) : __NumericParameterSelectVCTextBaseDataSourceDelegate(pid) {
    init {
        val paramInfo = ParameterManager.shared.getDatabaseParamValue(MediaSessionCompat.G5(pid)) as? EnumParamInfo
        // The as? cast yields null when the stored info is not an EnumParamInfo; the !! then
        // throws NullPointerException, so construction fails.
        updateValues(paramInfo!!.values)
    }
}
