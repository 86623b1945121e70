package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewMixerPartBinding
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MixerPartView : LinearLayout {

    /**************************************************************************/
    // region Public Properties

    lateinit var binding: ViewMixerPartBinding

    /**
     * Set on/off button tapped callback
     */
    var onPartButtonTapped: (() -> Unit)? = null

    /**
     * Set reverb depth knob event callback
     * value : int
     */
    var onReverbDepthKnobValueChanged: ((value: Int) -> Unit)? = null

    /**
     * Set reverb depth knob reset callback
     */
    var onReverbDepthKnobReset: (() -> Unit)? = null

    /**
     * Set pan knob event callback
     * value : Int
     */
    var onPanKnobValueChanged: ((value: Int) -> Unit)? = null

    /**
     * Set pan knob reset callback
     */
    var onPanKnobReset: (() -> Unit)? = null

    /**
     * Set level slider event callback
     * value : int
     */
    var onVolumeSliderValueChanged: ((value: Int) -> Unit)? = null

    /**
     * Set volume slider reset callback
     */
    var onVolumeSliderReset: (() -> Unit)? = null

    /**
     * tag
     */
    var partTag: Part? = null

    var partIconSmallMode: Boolean = false
        set(value) {
            field = value
        }

    // region partOnOffConfigurable
    /**
     * on/off button enable control flag
     */
    var partOnOffConfigurable: Boolean = true  // パートのON/OFF切り替えが出来るか否か
    // endregion

    var partState: PartState = PartState.disable
        set(value) {
            field = value
            CommonUtility.runOnUiThread {
                // The check reads partState when the block runs, not the value passed in. Once a
                // part is disabled, partOnOffConfigurable becomes false, and nothing here sets it
                // back when a later state is enabled.
                if (partState == PartState.disable) {
                    partOnOffConfigurable = false
                }
                binding.lcrToggleButton.partState = partState
                // The knobs and the slider follow partState.isOn, so they can't be adjusted while
                // the part is off or disabled.
                binding.volumeKnob.isEnabled = partState.isOn()
                binding.panKnob.isEnabled = partState.isOn()
                binding.levelSlider.isEnabled = partState.isOn()
            }
        }

    var only: Boolean = false
        set(value) {
            field = value
            // Assigning partPosition to itself reruns its setter, so the middle case picks up the
            // new `only` value.
            partPosition = partPosition
        }

    var partPosition: MixerPartPosition = MixerPartPosition.middle
        set(value) {
            field = value
            // positionHorizontal is 0 for left, 2 for right and 1 for middle, or 3 for middle when
            // `only` is true. It is written on the calling thread; only the redraw is posted to
            // the UI thread.
            when (value) {
                MixerPartPosition.leftEnd -> binding.lcrToggleButton.positionHorizontal = 0
                MixerPartPosition.rightEnd -> binding.lcrToggleButton.positionHorizontal = 2
                MixerPartPosition.middle -> {
                    binding.lcrToggleButton.positionHorizontal = if (only) {
                        3
                    } else {
                        1
                    }
                }
            }
            CommonUtility.runOnUiThread {
                binding.lcrToggleButton.invalidate()
            }
        }
    // endregion

    /**************************************************************************/
    // region Initializers
    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    fun setupViews() {
        // Inflating with attachToRoot true adds the layout as a child of this view. Every setter
        // that touches binding depends on this having run, and both constructors call it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_mixer_part,
            this,
            true
        )

        binding.levelSlider.setVerticalSlider(true)
        // The child listeners reach this view only through a weak reference. If the view has been
        // collected, the event is dropped.
        val w = WeakReference(this)
        // toInt truncates toward zero, so a slider value of 4.9 is reported as 4.
        binding.levelSlider.setOnValueChanged { gesture, value ->
            w.get()?.onVolumeSliderValueChanged?.invoke(value.toInt())
        }
        binding.levelSlider.setOnResetEvent { gesture ->
            w.get()?.onVolumeSliderReset?.invoke()
        }

        val k = WeakReference(this)
        // volumeKnob events go to the pan callbacks, and panKnob events go to the reverb depth
        // callbacks. The getters and setters below use the same pairing.
        binding.volumeKnob.setOnValueChanged { gesture, value ->
            k.get()?.onPanKnobValueChanged?.invoke(value.toInt())
        }
        binding.volumeKnob.setOnResetEvent { gesture ->
            k.get()?.onPanKnobReset?.invoke()
        }
        binding.panKnob.setOnValueChanged { gesture, value ->
            k.get()?.onReverbDepthKnobValueChanged?.invoke(value.toInt())
        }
        binding.panKnob.setOnResetEvent { gesture ->
            k.get()?.onReverbDepthKnobReset?.invoke()
        }

        binding.lcrToggleButton.borderColor = AppColor.partBorderColor
        binding.lcrToggleButton.borderWidth = 2f
        binding.lcrToggleButton.cornerRadius = 4f
        // Unlike the listeners above, this one captures the view directly.
        binding.lcrToggleButton.setOnClickListener {
            onPartButtonTapped?.invoke()
        }
    }
    // endregion

    /**************************************************************************/
    // region Public Methods
    /**
     * Get reverb depth knob value
     */
    fun getReverbDepthKnobValue(): Int {
        // panKnob holds the reverb depth value.
        return binding.panKnob.value.toInt()
    }

    /**
     * Get pan knob value
     */
    fun getPanKnobValue(): Int {
        // volumeKnob holds the pan value.
        return binding.volumeKnob.value.toInt()
    }

    /**
     * Get volume slider value
     */
    fun getVolumeSliderValue(): Int {
        return binding.levelSlider.value.toInt()
    }

    fun getPartTitle(): String? {
        return binding.lcrToggleButton.partTitle
    }

    /**
     * Set part icon
     */
    fun setPartIcon(drawable: Drawable?) {
        CommonUtility.runOnUiThread {
            binding.lcrToggleButton.setImageDrawable(drawable)
        }
    }

    fun getPartIcon(): Drawable? {
        return binding.lcrToggleButton.drawable
    }

    /**
     * Set part title
     */
    fun setPartTitle(newValue: String?) {
        // Unlike setPartIcon, this runs on the calling thread.
        binding.lcrToggleButton.partTitle = newValue
    }

    /**
     * Set reverb depth knob value
     */
    fun setReverbDepthKnobValue(value: Int) {
        // The update is posted, while the getters read immediately. A get right after a set may
        // return the old value if the post is deferred.
        CommonUtility.runOnUiThread {
            binding.panKnob.setValueOnlyNoTracking(value.toDouble())
        }
    }

    /**
     * Set pan knob value
     */
    fun setPanKnobValue(value: Int) {
        CommonUtility.runOnUiThread {
            binding.volumeKnob.setValueOnlyNoTracking(value.toDouble())
        }
    }

    /**
     * Set volume slider value
     */
    fun setVolumeSliderValue(value: Int) {
        CommonUtility.runOnUiThread {
            binding.levelSlider.setValueOnlyNoTracking(value.toDouble())
        }
    }

    /**
     * Show or hide the toggle layout
     */
    fun setPanEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.toggleLayout.setVisibility(View.VISIBLE)
        } else {
            // GONE also frees the toggle layout's space, unlike INVISIBLE.
            binding.toggleLayout.setVisibility(View.GONE)
        }
    }

    fun setPartIconAspect43(value: Boolean) {
    }

    /**
     * Set the part's colors: the on fill is the part's icon color, the off fill its text color
     */
    fun setPartColor(backgroundColor: Int, textColor: Int, borderColor: Int, iconColor: Int) {
        CommonUtility.runOnUiThread(SetPartColorAction(this, backgroundColor, iconColor, textColor, borderColor))
    }

    // endregion
    /**************************************************************************/
    // region Private Method

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    // endregion
    /**************************************************************************/
    /**************************************************************************/
    // endregion

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
