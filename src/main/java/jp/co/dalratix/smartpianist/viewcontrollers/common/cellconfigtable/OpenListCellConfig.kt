/*
 * Builds a table row that shows a title and a current value and runs a handler when the row is
 * tapped. The table calls registerCells first, which pairs cellType 4 with a factory that inflates
 * cell_detail_openlist into an OpenListDetailCell. dequeueCell then gives the reused cell a plain
 * style with no selection highlight. configure fills it from the title, value and disabled
 * lambdas, which are read again on every configure, so the row shows current state. onSelect only
 * forwards to clickHandler, and the fragment is held weakly.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell

/** JP: 選択肢を開くタイプ共通 */
class OpenListCellConfig(
    var title: () -> String,
    var value: () -> String
) : CellConfig {

    private val lifeDetector = LifeDetector("OpenListCellConfig")

    /**
     * getItemId returns this value and registerCells passes it to register, so the table can find
     * the factory that builds an OpenListDetailCell.
     */
    val cellType: Int = 4
    override fun getItemId() = cellType

    /**
     * When this is null the row counts as enabled, because configure reads a missing provider as
     * false.
     */
    var disabledProvider: (() -> Boolean)? = null

    /**
     * A weak reference, so this config does not keep the fragment alive; setFragment may also
     * store null.
     */
    private var fragmentReference: WeakReference<Fragment>? = null

    /** The fragment that shows the cell. */
    val fragmentRef: WeakReference<Fragment>? get() = fragmentReference

    /**
     * When this is null, selecting the row does nothing.
     */
    var clickHandler: (() -> Unit)? = null

    // -1 lets the table compute the height
    @get:JvmName("rowHeightValue")
    val rowHeight = -1f
    /**
     * Returns the -1 above rather than a fixed height.
     */
    override fun getRowHeight() = rowHeight

    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // A hard cast, so a reused cell of any other type throws ClassCastException here.
        val cell =
            tableView.dequeueReusableCell("", indexPath) as OpenListDetailCell
        CommonUI.applyPlainCellStyle(cell)

        // 選択状態
        cell.selectionStyle = UITableView.SelectionStyle.none

        return cell
    }

    override fun setFragment(fragment: WeakReference<Fragment>?) {
        this.fragmentReference = fragment
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(cellType) { parent ->
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_detail_openlist, parent, false)
            OpenListDetailCell(itemView)
        }
    }

    override fun configure(
        cell: UITableViewCell,
        tableView: UITableView<*>,
        indexPath: IndexPath
    ) {
        // A soft cast, unlike dequeueCell: a cell of another type is left untouched.
        val testCell: OpenListDetailCell = cell as? OpenListDetailCell ?: return

        // 値テキストの設定
        testCell.setValueText(value())

        // タイトルラベルの設定
        testCell.setTitleText(title())

        // 有効可不可
        val isDisabled = disabledProvider?.invoke() ?: false
        // For example, a provider that returns true gives enabled = false; a missing provider
        // gives enabled = true.
        testCell.enabled = !isDisabled

        // ディバイダーなど含めたビュー更新
        testCell.updateLayout()
    }

    override fun onSelect(
        cell: UITableViewCell?,
        tableView: UITableView<*>,
        indexPath: IndexPath
    ) {

        // クリックハンドラーの呼び出し
        clickHandler?.invoke()
    }
}
