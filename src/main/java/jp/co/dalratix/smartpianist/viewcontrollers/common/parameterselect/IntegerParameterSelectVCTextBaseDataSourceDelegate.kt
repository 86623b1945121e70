/*
 * Builds the selectable values for a numeric parameter and turns each row into display text. At
 * construction, it takes the parameter's value list and drops any entries named in excludedData.
 * Each row's label comes from a localized-string key when one exists for that value. Otherwise the
 * label is the number itself, with a plus sign for positive values when the parameter's range goes
 * below zero.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.paramvaluelskeygetter.ParamValueLSKeyGetter

/**
 * Integerパラメータに対するパラメータ選択画面のテキストベースデータソースデリゲートの実装
 *
 * @param pid 設定項目パラメータのパラメータID
 * @param excludedData テーブルビューに表示しない値のリスト
 */
open class IntegerParameterSelectVCTextBaseDataSourceDelegate(pid: Int, excludedData: List<Int>?) : __NumericParameterSelectVCTextBaseDataSourceDelegate(pid) {
    /**
     * The position argument is used as the parameter value, both for the key lookup and for the
     * fallback number text.
     */
    override fun valueText(position: Int, pid: Int): String {
        val uiTextKey = ParamValueLSKeyGetter().getParamValueLSKey(MediaSessionCompat.G5(pid), position)
        if (uiTextKey == null) {
            val paramInfo = dbManagerProvider.databaseManager!!.getParamInfo(MediaSessionCompat.G5(pid)) as IntegerParamInfo
            // Example: with a min of -64, position 5 gives "+5", 0 gives "0" and -3 gives "-3".
            // With a min of 0, no sign is ever added.
            val plus = if (paramInfo.min < 0 && position > 0) {
                "+"
            } else ""
            return "$plus$position"
        }

        return MediaSessionCompat.u1(uiTextKey)
    }

    init {
        val paramInfo = ParameterManager.shared.getDatabaseParamValue(MediaSessionCompat.G5(pid))
        // Any info that is not a NumericParamInfo goes to D0 with a message saying only numeric
        // parameters are supported. It then throws NullPointerException, so construction fails.
        val paramValues = ((paramInfo as? NumericParamInfo) ?: run {
            MediaSessionCompat.D0("このクラスはNumericパラメータのみに対応しています。", null, 0, 6)
            throw NullPointerException()
        })
        if (excludedData != null ) {
            // The filter keeps the original order. For example, values [0, 1, 2, 3] with
            // excludedData [0] leave [1, 2, 3]. An empty excludedData keeps every value.
            val a = paramValues.values.filter { !excludedData.contains(it) }
            updateValues(a)
        } else updateValues(paramValues.values)
    }
}
