/*
 * Describes what one table row supplies to CellConfigTableFragment: registering and dequeuing its
 * cell, configuring it, its height and its tap handling. It also receives a weak back-reference to
 * that fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

// セルの配置や設定をするための型
interface CellConfig {
    /**
     * The fragment uses this value both as the row's item id and as its cell type.
     */
    fun getItemId(): Int
    fun getRowHeight(): Float
    fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath)
    fun registerCells(tableView: UITableView<*>)
    fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath)
    fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell
    fun setFragment(fragment: WeakReference<Fragment>?)
}
