/*
 * Supplies the rows of a quantize option list that shows one image per option. The constructor
 * loads the option values from the database's parameter info for parameter 481. Both cellForRow
 * and didSelectRow go through configureCell. configureCell picks each row's image by its option
 * value and shows the check mark only on the row whose value matches the current one. didSelectRow
 * finds the on-screen cell through the stored table view, so setTableView must run first or
 * nothing is redrawn.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.content.res.ColorStateList
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.quantize.QuantizeParameterImageSelectCell

class QuantizeParameterSelectVCDataSourceDelegate : ParameterSelectVCDataSourceDelegate, NumericParameterDataSource {
    private var tableView: UITableView<*>? = null
    private var controller: ParameterSelectFragmentControllable? = null
    /**
     * Option values from NumericParamInfo; each one is also an index into imageResIds, so each
     * must lie in 0..7.
     */
    override var values: List<Int>
    /**
     * Identifier that cellForRow passes to dequeueCell.
     */
    val cellIdentifier = "QuantizeCell"

    override val cellType: Int = 15
    /**
     * Eight drawables indexed by option value: value 0 shows the off image and value 3 shows the
     * fourth entry.
     */
    val imageResIds = listOf(
        R.drawable.help_song_setting_quantize_off,
        R.drawable.help_song_setting_quantize_51216,
        R.drawable.help_song_setting_quantize_5128,
        R.drawable.help_song_setting_quantize_51232,
        R.drawable.help_song_setting_quantize_6416,
        R.drawable.help_song_setting_quantize_6412,
        R.drawable.help_song_setting_quantize_646,
        R.drawable.help_song_setting_quantize_6424
    )
    private var paramId = 481

    init {
        // The !! and the cast make construction throw if there is no database manager or the info
        // is not numeric.
        values = (dbManagerProvider.databaseManager!!.getParamInfo(MediaSessionCompat.G5(paramId)) as NumericParamInfo).values
        tableView?.reloadData()
        MediaSessionCompat.Q3(this)
    }

    override fun setController(controller: ParameterSelectFragmentControllable?) {
        this.controller = controller
    }

    /**
     * Redraws the visible cell at indexPath in place, and returns without effect when no table
     * view is set or the cell there is not a quantize cell.
     */
    override fun didSelectRow(indexPath: IndexPath) {
        (tableView?.cellAt(indexPath) as? QuantizeParameterImageSelectCell ?: return)?.also { quantizeCell ->
            configureCell(quantizeCell, indexPath)
        }
    }

    override fun registerCells(tableView: UITableView<*>) {
        // Inflates without attaching to parent, leaving it to the table view to add the row.
        tableView.registerCell(cellType) { parent ->
            QuantizeParameterImageSelectCell(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_parameterimageselect, parent, false)
            )
        }
    }

    /**
     * The cast is unchecked, so a differently typed cell under this identifier throws
     * ClassCastException.
     */
    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell =
        tableView.dequeueCell(cellIdentifier, indexPath).let {
            (it as QuantizeParameterImageSelectCell).also { cell ->
                configureCell(cell, indexPath)
            }
        }

    override fun selectValue(value: Int) {
        MediaSessionCompat.w0(this, value)
    }

    override fun setTableView(tableView: UITableView<*>?) {
        this.tableView = tableView
    }

    override fun setValueAtIndex(index: Int, value: Int) {
    }

    fun configureCell(cell: QuantizeParameterImageSelectCell, indexPath: IndexPath) {
        // The row picks the value and the value picks the image: with values [0, 2], row 1 shows
        // the third drawable.
        val value = values[indexPath.row]
        val context = cell.itemView.context
        val d = ContextCompat.getDrawable(context, imageResIds[value])
        cell.paramImageView.setImageDrawable(d)
        // Same tint for the enabled and disabled state
        cell.paramImageView.imageTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(AppColor.primary, AppColor.primary)
        )
        cell.checkImageVisible = !(MediaSessionCompat.m0(this) != value)

        cell.showCheckImage()
    }

    /**
     * Yields the parameter id, which RegisterForNotificationCallback compares with the notified
     * id.
     */
    override val count: Int
        get() = paramId

    override fun setValueAt(index: Int, value: Int) {
    }
}
