package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.paramvaluelskeygetter.ParamValueLSKeyGetter
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 * The text list of a numeric parameter's values on the parameter selection screen: a row per
 * value with its text (valueText), and a check at the parameter's current value. A chosen row's
 * value is sent to the instrument. pid is the Pid's ordinal; count hands it on, as the
 * notification callbacks read it there.
 */
abstract class __NumericParameterSelectVCTextBaseDataSourceDelegate(private val pid: Int) :
    ParameterSelectVCDataSourceDelegate, NumericParameterDataSource {

    private var tableView: UITableView<*>? = null
    private var controller: ParameterSelectFragmentControllable? = null
    override var values: List<Int> = listOf()
    val cellIdentifier = "ParameterSelectCell"

    override val cellType: Int = SettingDetailCellType.custom.identifier()

    init {
        MediaSessionCompat.Q3(this)
    }

    /** The row's text: the value's label where the parameter has one, else the value. */
    open fun valueText(position: Int, pid: Int): String =
        ParamValueLSKeyGetter().getParamValueLSKey(MediaSessionCompat.G5(pid), position)?.let { MediaSessionCompat.u1(it) }
            ?: position.toString()

    /** The values the list shows, in order. */
    fun updateValues(values: List<Int>) {
        this.values = values
        tableView?.reloadData()
    }

    /** Fills the cell of value (its row at index) and checks it when it is the current value. */
    open fun configureCell(cell: UITableViewCell, rowHeight: Int, section: Int, index: Int) {
        val selectCell = cell as? ParameterSelectCell ?: return
        selectCell.titleView.text = valueText(rowHeight, pid)
        selectCell.checkImageVisible = MediaSessionCompat.m0(this) == rowHeight
        selectCell.showCheckImage(selectCell.checkImageVisible)
    }

    override fun setController(controller: ParameterSelectFragmentControllable?) {
        this.controller = controller
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.registerCell(cellType) { parent ->
            ParameterSelectCell(LayoutInflater.from(parent.context).inflate(R.layout.cell_parameterselect, parent, false))
        }
    }

    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell =
        tableView.dequeueCell(cellIdentifier, indexPath).also { cell ->
            configureCell(cell, values[indexPath.row], indexPath.section, indexPath.row)
        }

    /** The row chosen (its index in values) is sent as the parameter's value. */
    override fun selectValue(value: Int) {
        val selected = values.getOrNull(value) ?: return
        MediaSessionCompat.w0(this, selected)
    }

    override fun setTableView(tableView: UITableView<*>?) {
        this.tableView = tableView
    }

    override val count: Int
        get() = pid

    override fun setValueAtIndex(value: Int, index: Int) {}

    override fun setValueAt(value: Int, position: Int) {}

    override fun didSelectRow(indexPath: IndexPath) {
        tableView?.reloadData()
    }
}
