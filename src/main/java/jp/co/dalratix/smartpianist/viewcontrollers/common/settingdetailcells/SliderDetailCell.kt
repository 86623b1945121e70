/*
 * Binds a slider, and an IncDecButtonManager when the layout has both step buttons, to one integer
 * setting, keeping them in step and reporting each user change to the delegate and
 * valueChangedListener. The controls call back through onValueChanged, and updateValue pushes
 * values in from outside. pendingValue links the two paths: it records the last value the user
 * set, and updateValue skips incoming values until that one comes back, so delayed echoes of older
 * values do not move the control back.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 * Cell including a slider and has a target to delegate to
 *
 */
class SliderDetailCell(view: View) : UITableViewCell(view), SettingDetailCell,
    ParameterRangeManageableDelegate {
    private var delegate: SettingDetailCellDelegate? = null
    var valueChangedListener: ((SettingDetailCell, Double) -> Unit)? = null

    var incDecManager: IncDecButtonManager? = null

    /**
     * Value that this cell currently reflects
     *
     * Used to avoid problems on realtime update of sender
     */
    var pendingValue: Int? = null

    private var indexPath = IndexPath()

    var titleLabel: TextView = view.findViewById(R.id.titleLabel)
    var slider: CustomSliderView = view.findViewById(R.id.slider)
    var valueLabel: TextView? = view.findViewById(R.id.valueLabelSmall)
    var decrementButton: ImageView? = view.findViewById(R.id.decButton)
    var incrementButton: ImageView? = view.findViewById(R.id.incButton)

    init {
        val descriptionValue: ImageView? = view.findViewById(R.id.desc)
        val enableValue: ImageView? = view.findViewById(R.id.enable)
    }

    override fun awakeFromNib() {
        super.awakeFromNib()

        slider.setDelegate(this)

        titleLabel.textSize = 18F

        CommonUI.registerCell(this)

        // The manager is created only when the layout has both buttons; otherwise incDecManager
        // stays null and later updates leave the step buttons out.
        val decrementViewTmp = decrementButton
        val incrementViewTmp = incrementButton
        if (decrementViewTmp != null && incrementViewTmp != null) {
            incDecManager = IncDecButtonManager(decrementViewTmp, incrementViewTmp).apply {
                delegate = this@SliderDetailCell
            }
        }
    }

    override fun prepareForReuse() {
        super.prepareForReuse()

        reusing = false
    }

    /**
     * Update tracking value of the slider and the value label
     * @param value Tracking value
     * @param paramInfo ParamInfo (Integer ParamInfo) to apply min and max values
     */
    fun updateValue(value: Double, paramInfo: IntegerParamInfo) {
        // Example: the user drags to 64, so pendingValue is 64. An update of 60 still on its way
        // is skipped, the 64 clears the guard, and later values apply again. The comparison uses
        // toInt, so 64.7 counts as 64.
        if (pendingValue != null) {
            if (value.toInt() != pendingValue) {
                return
            } else {
                pendingValue = null
            }
        }

        // When min, max and default already match the slider, only the value is set. Otherwise the
        // value and the new bounds go to z4 together.
        if (paramInfo.min.toDouble() == slider.minimumValue &&
            paramInfo.max.toDouble() == slider.maximumValue &&
            paramInfo.defaultValue.toDouble() == slider.defaultValue) {
            slider.setValueOnlyNoTracking(value)
        } else {
            MediaSessionCompat.z4(
                slider,
                value,
                paramInfo.min.toDouble(),
                paramInfo.max.toDouble(),
                paramInfo.defaultValue.toDouble()
            )
        }

        incDecManager?.let { manager ->
            MediaSessionCompat.z4(
                manager,
                value,
                paramInfo.min.toDouble(),
                paramInfo.max.toDouble(),
                paramInfo.defaultValue.toDouble()
            )
        }

        // The label shows the value truncated to an integer.
        valueLabel?.let { label ->
            label.text = value.toInt().toString()
        }
    }

    override fun setIndexPath(path: IndexPath) {
        this.indexPath = path
    }

    /**
     * The change is mirrored onto the control that did not send it. pendingValue is stored before
     * anyone is notified, so echoes of older values coming back through updateValue are skipped.
     */
    override fun onValueChanged(sender: Any, value: Double) {
        if (sender is CustomSliderView) {
            incDecManager?.apply {
                this.value = value
                updateButtonColorAndState()
            }
        } else if (sender is IncDecButtonManager) {
            slider.value = value
        }

        pendingValue = value.toInt()
        // notify to delegate
        delegate?.onSliderValueChanged(value, indexPath)
        valueChangedListener?.invoke(this, value)
    }

    override fun setDelegate(delegate: SettingDetailCellDelegate?) {
        this.delegate = delegate
    }

    override fun onRangeChanged(manageable: ParameterRangeManageable) {
        MediaSessionCompat.y3(this, manageable)
    }

    companion object
}
