/*
 * Builds a settings row with a title and a segmented control. The segment titles and the selected
 * index come from providers on every configure, so the row follows current state. When the user
 * picks a segment, the listener passes this config and the chosen index to onSegmentSelected. It
 * reaches the config through a weak reference, so selections are dropped once the config is
 * collected. A fragment passed to setFragment is discarded. Enabled state is updated only when
 * checkStateProvider is set.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell

/** JP: セグメントセル */
class SegmentCellConfig(
    var titleProvider: () -> String,
    var segmentTitlesProvider: () -> List<String>,
    var selectedIndexProvider: () -> Int,
    var onSegmentSelected: ((SegmentCellConfig,Int) -> Unit)?
) : CellConfig {

    /**
     * getItemId returns this value and registerCells uses it as the key for the SegmentDetailCell
     * factory.
     */
    val cellType: Int = 6
    override fun getItemId() = cellType

    /**
     * Despite its name, configure uses this to set the cell's enabled state; when it is null,
     * configure leaves enabled untouched.
     */
    var checkStateProvider: (() -> Boolean)? = null

    /**
     * Runs only from onSelect, not from segment changes; those go to onSegmentSelected.
     */
    var clickHandler: (() -> Unit)? = null

    // -1 lets the table compute the height
    @get:JvmName("rowHeightValue")
    val rowHeight = -1f
    override fun getRowHeight() = rowHeight

    /**
     * A hard cast, so a reused cell of another type throws here.
     */
    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell =
            tableView.dequeueReusableCell("", indexPath) as SegmentDetailCell
        CommonUI.applyPlainCellStyle(cell)

        return cell
    }

    /**
     * This config keeps no fragment, so the argument is ignored.
     */
    override fun setFragment(fragment: WeakReference<Fragment>?) {
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(cellType) { parent ->
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_detail_segment, parent, false)
            SegmentDetailCell(itemView)
        }
    }

    override fun configure(
        cell: UITableViewCell,
        tableView: UITableView<*>,
        indexPath: IndexPath
    ) {
        // The listener is stored on a reused cell, so a weak reference keeps it from holding this
        // config alive.
        val wr = WeakReference(this)
        // A soft cast: a cell of another type is returned untouched.
        val testCell: SegmentDetailCell = cell as? SegmentDetailCell ?: return

        // タイトルラベルの設定
        val title = titleProvider()
        testCell.titleLabel.text = title

        // セグメントの設定
        val segmentTitles = segmentTitlesProvider()
        // The list is read fresh on each configure, so the segment labels can change between
        // binds.
        testCell.setTitles(segmentTitles)

        // セグメント選択位置の設定
        val selectedIndex = selectedIndexProvider()
        MediaSessionCompat.C4(testCell.segmentGroup, selectedIndex, testCell.checkedChangeListener)

        // セグメントが選択されたときのリスナー
        testCell.valueChangedListener = { _, index ->
            val sw = wr.get()
            sw?.onSegmentSelected?.invoke(sw, index)
        }

        // 有効状態
        checkStateProvider?.let { testCell.updateEnabled(it.invoke()) }

        // ディバイダーなど含めたビュー更新
        testCell.layoutSubviews()
    }

    /**
     * The cell, table and index path are ignored; the tap only forwards to clickHandler.
     */
    override fun onSelect(
        cell: UITableViewCell?,
        tableView: UITableView<*>,
        indexPath: IndexPath
    ) {

        // クリックハンドラーの呼び出し
        clickHandler?.invoke()
    }
}
