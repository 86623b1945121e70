/*
 * Supplies a read-only message row. It registers a MessageDetailCell layout under type 2, styles
 * the cell once when it is dequeued, and fills its text from messageProvider in configure. The
 * selection and fragment hooks are empty, so selecting the row has no effect here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.MessageDetailCell

class MessageCellConfig(val messageProvider: () -> String?) : CellConfig {
    /**
     * This view-type key is shared by getItemId and register, so the table can match dequeued
     * cells to this config. The multi-select config uses 3.
     */
    val cellType = 2

    override fun getItemId() = cellType

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(cellType) { parent ->
            MessageDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.item_setting_detail_message, parent, false))
        }
    }

    override fun getRowHeight(): Float {
        return -1f
    }

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        // A cell of any other class is left unfilled: after the H call, the method returns with no
        // message set.
        val messageCell = cell as? MessageDetailCell ?: run {
            MediaSessionCompat.H(null, null, 0, 7)
            return
        }
        messageCell.setMessage(messageProvider.invoke())
    }

    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // Styling is done here once per dequeue, while configure only sets the text. The cast
        // throws if the table returns a cell of another class.
        val cell = tableView.dequeueReusableCell("", indexPath) as MessageDetailCell
        CommonUI.applyPlainCellStyle(cell)
        // Message text is 12 dip.
        cell.messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f + 2)
        cell.messageLabel.setTextColor(UIColor.lightGray)
        cell.backgroundColor = AppColor.messageBackgroundColor
        return cell
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {}
    override fun setFragment(fragment: WeakReference<Fragment>?) {
        // do nothing
    }
}
