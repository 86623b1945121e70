/*
 * Builds and drives the master tune row of a table. registerCells installs a factory that inflates
 * MasterTuneCell, and dequeueCell wires its increment and decrement buttons, then fills the labels
 * and slider from the shared MasterTuneController. Slider moves, slider resets, button presses and
 * button releases all end in setMasterTune, which hands the value to the controller and shows any
 * returned error. The long-press handler and button manager are created in dequeueCell and read by
 * configure and onIncOrDec, so dequeueCell must run first or those lateinit reads throw.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import android.annotation.SuppressLint
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SPDefaultIncDecLongPressHandler
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.IncOrDec
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.OKIncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MasterTuneCellConfig : CellConfig {
    var focusGroup: ViewGroup? = null

    /**
     * Weak self reference captured by the slider callbacks so the slider does not keep this config
     * alive; once it is collected, those callbacks do nothing.
     */
    private val selfRef = WeakReference(this)

    /**
     * Always -1.0f. The JvmName keeps the property getter from clashing with the getRowHeight
     * override below.
     */
    @get:JvmName("rowHeightValue")
    val rowHeight: Float
        get() = -1.0f
    override fun getRowHeight() = rowHeight

    /**
     * Fixed id 14, also used as the view type key in registerCells.
     */
    @get:JvmName("itemIdValue")
    val itemId: Int = 14
    override fun getItemId() = itemId

    /**
     * Step sizes indexed by the long-press handler's repeat index; onIncOrDec picks the step for
     * the current index.
     */
    private val values: List<Int> = AppConstants.MASTERTUNE_VALUES

    /**
     * Both are replaced on every dequeueCell call, so they always belong to the most recently
     * dequeued cell.
     */
    private lateinit var longPressHandler: SPDefaultIncDecLongPressHandler
    private lateinit var buttonManager: OKIncDecButtonManager

    override fun setFragment(reference: WeakReference<Fragment>?) {
    }

    override fun dequeueCell(
        tableView: UITableView<*>,
        indexPath: IndexPath
    ): UITableViewCell {

        val cell =
            tableView.dequeueReusableCell("", indexPath) as MasterTuneCell
        CommonUI.applyPlainCellStyle(cell)

        // LongPressHandler
        longPressHandler = SPDefaultIncDecLongPressHandler(
            AppConstants.INC_DEC_REPEAT_INTERVAL,
            AppConstants.INC_DEC_REPEAT_INTERVAL_INDICES
        )

        // ButtonManager
        buttonManager = OKIncDecButtonManager(
            cell.decButton,
            cell.incButton,
            longPressHandler
        )
        // Each direction's action is registered both as the press handler and as that direction's
        // release callback.
        val incAction: () -> Unit = { onIncOrDec(IncOrDec.inc) }
        buttonManager.onIncPressed = incAction
        buttonManager.releaseCallbacks[IncOrDec.inc] = incAction
        val decAction: () -> Unit = { onIncOrDec(IncOrDec.dec) }
        buttonManager.onDecPressed = decAction
        buttonManager.releaseCallbacks[IncOrDec.dec] = decAction

        // Any button release also sets the tune to getMasterTuneMax(), the same value the slider
        // reset uses.
        buttonManager.onReleased = { setMasterTune(MasterTuneController.instance.getMasterTuneMax()) }

        // configure runs last because it reads buttonManager to enable or disable the buttons.
        configure(cell, tableView, indexPath)
        return cell
    }

    override fun registerCells(tableView: UITableView<*>) {
        // The view is inflated against the parent without attaching it, leaving attachment to the
        // table.
        tableView.register(itemId) { parent ->
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(2131493204, parent, false)
            MasterTuneCell(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        // Cells of any other type are left untouched.
        @Suppress("NAME_SHADOWING")
        val cell = cell as? MasterTuneCell ?: return
        val controller = MasterTuneController.instance

        cell.titleLabel.text = MediaSessionCompat.t1(UtilityMasterTuneMenu.masterTune)
        cell.valueLabel.text = "" + controller.getMasterTuneName() + "Hz"

        // The slider spans getMasterTuneMin() to getMasterTuneDefault(), and its reset value is
        // getMasterTuneMax().
        cell.slider.setMinimumValue(controller.getMasterTuneMin())
        cell.slider.setMaximumValue(controller.getMasterTuneDefault())
        cell.slider.setDefaultValue(controller.getMasterTuneMax())
        cell.slider.setValueOnlyNoTracking(controller.getMasterTune().toDouble())
        cell.slider.setLoosingFocusViewGroup(focusGroup)

        // value calculation
        cell.slider.setOnValueChanged { _, newValue ->
            selfRef.get()?.setMasterTune(newValue.toInt())
        }

        cell.slider.setOnResetEvent {
            selfRef.get()?.setMasterTune(MasterTuneController.instance.getMasterTuneMax())
        }


        // Increment turns off once the tune reaches the slider's upper bound, and decrement once
        // it reaches the lower bound, matching the clamp in onIncOrDec.
        buttonManager.setIncEnabled(controller.getMasterTune() < controller.getMasterTuneDefault())
        buttonManager.setDecEnabled(controller.getMasterTune() > controller.getMasterTuneMin())

    }

    /**
     * The completion forwards the controller's result to ErrorAlertManager, which shows an alert
     * only when an error is present.
     */
    private fun setMasterTune(value: Int) {
        val controller = MasterTuneController.instance
        val completion: (result: KotlinErrorType?) -> Unit = { result ->
            ErrorAlertManager.sharedInstance.showErrorIfPresent(
                result
            )
        }

        controller.setMasterTune(value, completion)
    }

    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {
    }

    /**
     * For example, with a tune of 440, inc, repeat index 0 and values[0] = 1, the new value is
     * 441. Any result is clamped to getMasterTuneMin()..getMasterTuneDefault(), so a step past
     * either end lands on that bound. The !! throws if the handler has no index for the direction.
     */
    private fun onIncOrDec(dec: IncOrDec) {
        val controller = MasterTuneController.instance
        val masterTune = controller.getMasterTune()

        val s = if (dec === IncOrDec.inc) +1 else -1

        val interval = longPressHandler.repeatIntervalIndices[dec]!!
        val value = masterTune + s * values[interval]
        setMasterTune(Math.min(Math.max(value, controller.getMasterTuneMin()), controller.getMasterTuneDefault()))
    }
}
