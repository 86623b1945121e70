/*
 * A FrameLayout that shows one EQ band: a color strip, name and frequency labels, a gain knob, a Q
 * knob and a highlight layer. The knobs report to this view through
 * ParameterRangeManageableDelegate. It tells them apart by tag and forwards rounded integer values
 * to bandViewDelegate, naming the current band. Taps on the frequency label and on the view itself
 * are forwarded too. Most view updates are posted through CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewMastereqBandBinding
import jp.co.dalratix.smartpianist.parametercontroller.utility.MasterEQController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.withAlpha

class MasterEQBandView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ParameterRangeManageableDelegate {
    lateinit var binding: ViewMastereqBandBinding
    var hilightEnabled = false
        set(value) {
            field = value
            updateHilightLayer()
        }
    var bandViewDelegate: MasterEQBandViewDelegate? = null
    /**
     * The property initializer does not run the setter, so the color strip keeps the layout's
     * color until band is assigned.
     */
    var band: MasterEqBand = MasterEqBand.band1
        set(value) {
            field = value
            binding.bandColorView.setBackgroundColor(field.color)
        }

    /**
     * Stored in the knobs' view tags so that onValueChanged can tell which knob sent a change.
     */
    enum class KnobTag(val rawValue: Int) {
        q(100), gain(200)
    }

    init {
        val binder =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.view_mastereq_band,
                this,
                true
            )
        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        binding = binder as ViewMastereqBandBinding
        // A clickable view consumes ACTION_DOWN in onTouchEvent, so the later ACTION_UP reaches
        // the touch listener below.
        isClickable = true
        binding.gainKnob.apply {
            setBackgroundColor(UIColor.clear)
        }
        binding.qKnob.apply {
            setBackgroundColor(UIColor.clear)
        }
        binding.gainKnob.delegate = this
        binding.qKnob.delegate = this
        binding.gainKnob.tag = KnobTag.gain.rawValue
        binding.qKnob.tag = KnobTag.q.rawValue
        // Every band takes its gain range from the band 1 gain info and its Q range from the band
        // 2 Q info.
        MasterEQController.instance.apply {
            binding.gainKnob.maximumValue = getGainBand1Info().max.toDouble()
            binding.gainKnob.minimumValue = getGainBand1Info().min.toDouble()
            binding.gainKnob.defaultValue = getGainBand1Info().defaultValue.toDouble()
            binding.qKnob.maximumValue = getQBand2Info().max.toDouble()
            binding.qKnob.minimumValue = getQBand2Info().min.toDouble()
            binding.qKnob.defaultValue = getQBand2Info().defaultValue.toDouble()
        }
        binding.freqValueLabel.setOnClickListener { bandViewDelegate?.onBandSelected(band) }
        updateHilightLayer()
        // Returns false, so normal touch handling still runs; the delegate is told only on
        // ACTION_UP.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                bandViewDelegate?.onBandViewTapped(this)
            }
            false
        }
    }

    /**
     * Setting true makes the Q knob invisible, which keeps its space. Setting false does nothing,
     * so the knob is not shown again.
     */
    var hideQKnob: Boolean
        get() = false
        set(value) {
            if (value)
                CommonUtility.runOnUiThread { binding.qKnob.visibility = View.INVISIBLE }
        }

    /**
     * The labels turn transparent rather than gone, so the layout does not shift.
     */
    var hideLabels: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.freqLabel.setTextColor(UIColor.clear)
                binding.gainLabel.setTextColor(UIColor.clear)
                binding.qLabel.setTextColor(UIColor.clear)
            } else {
                binding.freqLabel.setTextColor(UIColor.white)
                binding.gainLabel.setTextColor(UIColor.white)
                binding.qLabel.setTextColor(UIColor.white)
            }
        }

    fun updateHilightLayer() {
        CommonUtility.runOnUiThread {
            if (hilightEnabled) {
                // The band's color at 20% alpha.
                binding.hilightLayer.setBackgroundColor(band.color.withAlpha(0.2f))
            } else {
                binding.hilightLayer.setBackgroundColor(UIColor.clear)
            }
        }
    }

    /**
     * ParameterRangeManageableDelegate
     */
    override fun onValueChanged(sender: Any, value: Double) {

        // The !! throws if the sender is not a KnobView, and tags other than the two known ones
        // are ignored. The rounded knob value is forwarded, not the raw value argument.
        when ((sender as? KnobView)!!.tag) {
            KnobTag.gain.rawValue -> {
                bandViewDelegate?.onGainChanged(band, gainKnobValue)
            }

            KnobTag.q.rawValue -> {
                bandViewDelegate?.onQChanged(band, qKnobValue)
            }
        }
    }

    override fun onRangeChanged(manageable: ParameterRangeManageable) {
        // Forces a redraw, and onDraw re-applies the highlight.
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // non-Q-editable bands should have their knobs just invisible so it can occupy its space.
        if (hideQKnob)
            CommonUtility.runOnUiThread { binding.qKnob.visibility = View.INVISIBLE }

        // The highlight is re-applied on every draw.
        updateHilightLayer()
    }

    fun setBandName(name: String) {
        CommonUtility.runOnUiThread {
            binding.bandNameLabel.text = name
        }
    }

    fun setFreqValueLabelText(txt: String) {
        CommonUtility.runOnUiThread {
            binding.freqValueLabel.text = txt
        }
    }

    var gainKnobValue: Int
        get() {
            // Rounds half up, so a knob value of 3.6 gives 4 and -2.5 gives -2.
            return Math.round(binding.gainKnob.value.toFloat())
        }
        set(newValue) {
            // Writes through setValueOnlyNoTracking rather than assigning value.
            CommonUtility.runOnUiThread { binding.gainKnob.setValueOnlyNoTracking(newValue.toDouble()) }
        }
    var qKnobValue: Int
        get() = Math.round(binding.qKnob.value.toFloat())
        set(newVal) {
            CommonUtility.runOnUiThread { binding.qKnob.setValueOnlyNoTracking(newVal.toDouble()) }
        }

    companion object {
        const val defaultTag = 0
    }
}
