package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

/**
 * ParameterSelectCell押下時のデリゲートメソッドの設定.
 *
 */
interface ParameterSelectCellDelegate {
    /**
     * 表示情報アイコンをタップした時の処理.
     */
    fun onInfoTapped(parameterSelectCell: ParameterSelectCell)

    /**
     * 削除アイコンをタップした時の処理.
     */
    fun onDeleteTapped(parameterSelectCell: ParameterSelectCell)
}
