/*
 * Describes the mic input level row for the cell-config table. Registration, item id and dequeue
 * all use the same cell type number. On dequeue, the meter's range and threshold are set first.
 * Then configure sets the title and the current level.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.micInputLevelThreshold
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class MicInputLevelCellConfig : CellConfig {
    override fun registerCells(tableView: UITableView<*>) {
        // The factory key 11 must match getItemId so the table builds this cell class for this
        // row.
        tableView.registerCellFactory(11) { parent: ViewGroup ->
            MicInputLevelCell(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_micinputlevel, parent, false)
            )
        }
    }

    override fun getItemId(): Int = 11

    override fun getRowHeight(): Float = -1.0F

    /**
     * A cell of any other class is ignored silently.
     */
    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        (cell as? MicInputLevelCell)?.let {
            with(it) {
                prepareForConfigure()
                titleLabel.text = Localize.getMessage(R.string.message_165)
                with(levelView) {
                    // Reads the level at configure time and then posts a UI-thread callback to
                    // show it.
                    currentValue = MicController.instance.inputLevel
                    CommonUtility.runOnUiThread(
                        CurrentValueCallback(
                            this,
                            true
                        )
                    )
                }
            }
        }
    }

    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // The cast throws if the table returns a cell of another class.
        return (tableView.dequeueReusableCell("", indexPath) as MicInputLevelCell).also {
            CommonUI.applyPlainCellStyle(it)
            it.levelView.let { s ->
                val controller = MicController.instance
                // Max and min come from the database parameter info for MIC_INPUT_LEVEL, which
                // must be an IntegerParamInfo or the cast throws.
                val dbInfo =
                    controller.parameterManager.getDatabaseParamValue(Pid.MIC_INPUT_LEVEL) as IntegerParamInfo
                val max = dbInfo.max
                val dbInfo2 =
                    controller.parameterManager.getDatabaseParamValue(Pid.MIC_INPUT_LEVEL) as IntegerParamInfo
                val min = dbInfo2.min
                // The threshold depends only on the instrument type's ordinal: ordinal 47 gets
                // micInputLevelThreshold, while ordinal 2 gets 0.
                val average = when (dbManagerProvider.getCurrentInstType().ordinal) {
                    1, 46, 47, 48, 49 -> micInputLevelThreshold
                    else -> 0
                }
                // Range and threshold are set before configure writes currentValue below.
                s.maxValue = max
                s.minValue = min
                s.greenThreshold = average
                CommonUtility.runOnUiThread(RangeCallback(s))
            }
            configure(it, tableView, indexPath)
        }
    }

    /**
     * Selecting this row does nothing.
     */
    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {

    }

    /**
     * This config keeps no fragment reference.
     */
    override fun setFragment(f: WeakReference<Fragment>?) {

    }
}
