/*
 * Describes a table row that combines a slider with increment and decrement controls, inflated
 * from detail_slider_and_incdec under view type 0. registerCells must run before dequeueCell.
 * dequeueCell only styles the reused cell and leaves binding to a separate configure call.
 * configure attaches listeners to the slider and to the optional inc/dec manager. Each listener
 * holds the config and the cell weakly, so a recycled cell keeps neither alive.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell

class SliderIncDecCellConfig  : CellConfig {

    override fun getItemId(): Int {
        // VIEW_TYPE also serves as the item id, so all rows of this kind report the same id.
        return VIEW_TYPE
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(VIEW_TYPE, { parent ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_slider_and_incdec, parent, false)
            SliderDetailCell(view)
        })
    }

    override fun dequeueCell(view: UITableView<*>, path: IndexPath): UITableViewCell {
        // No cast is made here, so any cell type is returned. configure's safe cast later skips
        // cells that are not sliders.
        val cell = view.dequeueReusableCell("", path)
        CommonUI.applyPlainCellStyle(cell)
        return cell
    }

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        // Returns without binding if the cell is not a SliderDetailCell.
        val sliderCell = cell as? SliderDetailCell ?: return

        val configRef = WeakReference(this)
        // The cell is held weakly as well, so the slider's own listener does not strongly
        // reference the cell that owns it.
        val cellRef = WeakReference(sliderCell)
        val slider = sliderCell.slider
        slider.setOnValueChanged { obj: ParameterRangeManageable, newValue: Number ->
            val config = configRef.get()
            val cell = cellRef.get()
            if (config != null && cell != null) {
                val manager = cell.incDecManager
                val slider = cell.slider
                // Checks that slider.tracking is false and that the cell still has an inc/dec
                // manager, both read from the live cell.
                if (!slider.tracking && manager != null) {
                }
            }
        }

        val incDecManager = sliderCell.incDecManager
        // incDecManager is nullable. Without it, only the slider listener is installed.
        if (incDecManager != null) {
            incDecManager.onValueChanged = { obj: ParameterRangeManageable, newValue: Number ->
                val config = configRef.get()
                val cell = cellRef.get()
                if (config != null && cell != null) {
                    val manager = cell.incDecManager
                    val slider = cell.slider
                    // Same guard as the slider listener. It re-reads the manager and slider from
                    // the cell at event time instead of using the ones captured at bind time.
                    if (!slider.tracking && manager != null) {
                    }
                }
            }
        }
    }

    override fun getRowHeight(): Float {
        return -1f
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {

    }

    override fun setFragment(fragmentWR: WeakReference<Fragment>?) {
    }

    companion object {
        private val VIEW_TYPE = 0

    }
}
