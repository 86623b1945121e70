/*
 * Describes one transpose row for a cell-config table: it registers and dequeues TransposeCell and
 * fills it from the supplied provider lambdas. configure reads the title, value, range and default
 * and pushes them into the cell's keyboard and button manager. It then installs callbacks that
 * send user edits back through onValueChanged and resets through onReset. The providers are read
 * again on every configure, so the row shows current values each time it is bound.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class TransposeCellConfig(
    var titleProvider: () -> String,
    var valueProvider: () -> Int,
    var minimumValueProvider: () -> Int,
    var maximumValueProvider: () -> Int,
    var defaultValueProvider: () -> Int,
    var onValueChanged: ((Int) -> Unit)?,
    var onReset: (() -> Unit)?
) : CellConfig {

    /**
     * Serves both as the item id and as the key the cell factory is registered under, so the two
     * stay equal.
     */
    val cellKind: Int = 13
    var loosingFocusViewGroup: ViewGroup? = null
    /**
     * Callbacks capture this weak reference instead of the config itself, and do nothing once the
     * config has been collected.
     */
    val selfRef = WeakReference(this)

    override fun getItemId(): Int = cellKind

    override fun setFragment(reference: WeakReference<Fragment>?) {}
    @get:JvmName("rowHeightValue")
    val rowHeight: Float
        get() = -1f
    override fun getRowHeight() = rowHeight
    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        (cell as? TransposeCell)?.also {cell ->
            cell.titleLabel.text = titleProvider()

            // Keyboard indices sit 12 above transpose values: with the -12 offset and the range
            // shifted by +12, a value range of -12..12 becomes key range 0..24, while
            // setKeyIndexWithOffset takes the plain transpose value.
            cell.keyboardView.keyIndexOffset = -12
            cell.keyboardView.setKeyRange(minimumValueProvider() + 12, maximumValueProvider() + 12)
            val value = valueProvider()
            // Only positive values get a '+', since negatives already carry '-': 3 shows "+3", -3
            // shows "-3" and 0 shows "0".
            val prefix = if (value > 0) "+" else ""
            var paramValueText = String.format("%s%s", prefix, value)
            cell.valueLabel.text = paramValueText
            cell.keyboardView.apply {
                setKeyIndexWithOffset(value)
                this.loosingFocusViewGroup = this@TransposeCellConfig.loosingFocusViewGroup
                val ref = WeakReference(this)
                onSelectedKeyChanged = {
                    selfRef.get()?.apply {
                        ref.get()?.also {
                            // Key changes made while the keyboard is tracking are not reported.
                            if(!it.tracking) {
                                onValueChanged?.invoke(it.selectedKeyIndexWithOffset)
                            }
                        }
                    }

                }
                onResetEvent = {
                    this@TransposeCellConfig.onReset?.invoke()
                }
            }

            // Relies on the cell's awakeFromNib having created the manager; range, default and
            // value are all set before the button state is refreshed.
            cell.buttonManager!!.also {
                it.minimumValue = minimumValueProvider().toDouble()
                it.maximumValue = maximumValueProvider().toDouble()
                it.defaultValue = defaultValueProvider().toDouble()
                it.value = value.toDouble()
                it.updateButtonColorAndState()

                val ref = WeakReference(it)
                it.onValueChanged = { _: ParameterRangeManageable, _: Double ->
                    selfRef.get()?.apply {
                        ref.get()?.also { manager ->
                            if(!manager.pressed) {
                                onValueChanged?.invoke(manager.value.toInt())
                            }
                        }
                    }

                }
                // The parameter-only callback is wired to the reset handler, not to
                // onValueChanged.
                it.onValueChangedUnit = { _: ParameterRangeManageable ->
                    selfRef.get()?.apply {
                        this.onReset?.invoke()
                    }
                }
            }
        }

    }

    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell("", indexPath)
        CommonUI.applyDefaultCellColors(cell)
        return cell
    }

    override fun registerCells(tableView: UITableView<*>) {
        // The layout is inflated with attachToRoot false, leaving it to the table to attach the
        // view.
        tableView.register(cellKind) { parent ->
            val inflater = LayoutInflater.from(parent.context)
            TransposeCell(inflater.inflate(R.layout.cell_transpose, parent, false))
        }
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {
    }

}
