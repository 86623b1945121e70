/*
 * Declares what a numeric selection list exposes. ParameterSelectFragment casts its delegate to
 * this type and sizes its table from values.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

/**
 * 数値パラメータのデータソース
 *
 */
interface NumericParameterDataSource {

    val count: Int
    // テーブルビューの表示値のリスト
    val values: List<Int>

    fun setValueAtIndex(value: Int, index: Int)

    fun setValueAt(value: Int, position: Int)

    fun didSelectRow(indexPath: IndexPath)
}
