/*
 * Describes one table row holding a slider, with its title, range and value supplied by provider
 * lambdas that are read at bind time. registerCells must run first so the table can inflate
 * detail_slider under view type 7. dequeueCell then fetches a reused cell, applies the plain style
 * and calls configure. configure copies the current provider values into the cell and routes the
 * slider's change and reset events back to the handlers. The handlers are vars read when an event
 * fires, so they can be replaced after binding.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell

class SliderCellConfig
    (
        val titleProvider: () -> String,
        val minimumValueProvider: () -> Int, val maximumValueProvider: () -> Int,
        val currentValueProvider: () -> Int,
        var valueChangedHandler: ((Int) -> Unit)?,
        var resetEventHandler: (() -> Unit)?) : CellConfig {
    // Used both as the registration key and as the item id, so every SliderCellConfig shares one
    // cell pool under view type 7.
    val viewType = SliderCellConfig.VIEW_TYPE
    // Null means enabled. It is read only in configure, so a change shows on the next bind.
    var enabledProvider : (() -> Boolean)? = null

    override fun getItemId(): Int {
        return viewType
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(viewType, { parent ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_slider, parent, false)
            SliderDetailCell(view)
        })
    }

    override fun dequeueCell(view: UITableView<*>, path: IndexPath): UITableViewCell {
        // This cast is unchecked, unlike the safe cast in configure, so a cell of another type
        // throws here.
        val cell = view.dequeueReusableCell("", path) as SliderDetailCell
        CommonUI.applyPlainCellStyle(cell)
        configure(cell, view, path)
        return cell
    }

    var focusGroup: ViewGroup? = null

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        // The slider closures hold this config only weakly, so a reused cell does not keep an old
        // config alive, and events are dropped once the config is collected.
        val configRef = WeakReference(this)
        val sliderCell = cell as? SliderDetailCell ?: return
        sliderCell.titleLabel.text = titleProvider()
        sliderCell.valueLabel?.visibility = View.GONE

        val slider = sliderCell.slider
        // The slider works in Double, so a 0..127 range with a value of 64 becomes 0.0, 127.0 and
        // 64.0.
        slider.minimumValue = minimumValueProvider().toDouble()
        slider.maximumValue = maximumValueProvider().toDouble()
        slider.setValueOnlyNoTracking(currentValueProvider().toDouble())
        slider.loosingFocusViewGroup = focusGroup
        // toInt() truncates, so a slider value of 63.9 reaches the handler as 63.
        slider.setOnValueChanged { _, value ->
            configRef.get()?.valueChangedHandler?.invoke(value.toInt())
        }
        slider.setOnResetEvent { _ ->
            configRef.get()?.resetEventHandler?.invoke()
        }
        slider.setEnabled(enabledProvider?.invoke() ?: true)
    }

    override fun getRowHeight(): Float {
        return -1f
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {

    }

    override fun setFragment(fragmentWR: WeakReference<Fragment>?) {
    }

    companion object {
        private val VIEW_TYPE = 7
    }
}
