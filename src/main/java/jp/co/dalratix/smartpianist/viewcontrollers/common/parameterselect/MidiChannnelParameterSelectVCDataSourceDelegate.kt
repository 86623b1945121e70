/*
 * Extends the integer selection list so that one row per configuration is blocked. The blocked row
 * is the one matching the value currently stored for another parameter (excludedParameterId).
 * Value 0 can also be blocked through channelOffCanBeSelected. A blocked row gets faded title text
 * and has user interaction turned off. All other rows keep what the parent's configureCell set.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 * MIDIチャンネルパラメータがテーブルビューとして選択できる際のデータソースデリゲート実装
 *
 * @param pid 設定項目パラメータのパラメータID
 * @property excludedParameterId 選択肢から除外する値を持つパラメータのパラメータID
 * @param excludedData テーブルビューに表示しない値のリスト
 * @property channelOffCanBeSelected chOff(0)のときに選択可能かどうか
 */
class MidiChannnelParameterSelectVCDataSourceDelegate(pid: Int, var excludedParameterId: Int, excludedData: List<Int>?, var channelOffCanBeSelected: Boolean = true) : IntegerParameterSelectVCTextBaseDataSourceDelegate(pid, excludedData) {
    override fun configureCell(cell: UITableViewCell, rowHeight: Int, section: Int, index: Int) {
        super.configureCell(cell, rowHeight, section, index)
        val parameterSelectCell = cell as? ParameterSelectCell ?: return

        // The other parameter's stored value is read on every configureCell call. If it is missing
        // or not an Int, the method returns and the cell keeps what super.configureCell set.
        val excludedValue = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(excludedParameterId), null, null, 6, null) as? Int ?: return
        val excludedIndex = excludedValue

        // The rowHeight argument is compared as the row's value. Example: if the other parameter
        // holds 3, rowHeight 3 is blocked. rowHeight 0 is blocked whenever channelOffCanBeSelected
        // is false, even if the stored value is not 0.
        val usesRow = if (rowHeight == 0) { // ChOffの場合チェックと他のchと同じ否かでセルの選択可否を決める
            channelOffCanBeSelected && (rowHeight != excludedIndex)
        } else {
            rowHeight != excludedIndex
        }
        // A blocked row's alpha is 0x33 / 0xFF, about 0.2.
        val alpha = if (usesRow) { 0xFF.toFloat() } else { 0x33.toFloat() } / 0xFF

        val labelColor = parameterSelectCell.titleView.currentTextColor
        val fadedLabelColor = MediaSessionCompat.X5(labelColor, alpha)
        // Interaction and text color both follow the same usesRow flag, so a faded row is also the
        // one with interaction off.
        parameterSelectCell.isUserInteractionEnabled = usesRow
        parameterSelectCell.titleView.setTextColor(fadedLabelColor)
    }
}
