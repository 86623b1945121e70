package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/** JP: セクション抽象 */
abstract interface SectionConfigurable{

    /** JP: セルコンフィグ配列を返す */
    fun getCellConfigs(): List<CellConfig>

    /** JP: テーブルビューの表示取得するidに対するセルを返す */
    fun getCellAt(tableView: UITableView<*>, index: Int): UITableViewCell?

    /** JP: セクションの高さを返す */
    fun getSectionHeight(tableView: UITableView<*>): Float
}
