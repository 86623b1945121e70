/*
 * Stacks a regular CustomSliderView and a device-volume CustomMPVolumeView in one frame and shows
 * exactly one of them, chosen by mpVolumeViewModeEnabled. Vertical mode and the focus-losing view
 * group are passed to both children, so callers can treat the pair as one slider.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView

open class VolumeSlider : FrameLayout {

    lateinit var customSliderView: CustomSliderView
    private lateinit var customMPVolumeView: CustomMPVolumeView

    /**
     * Both children receive the same orientation.
     */
    var verticalMode = false
        set(newValue) {
            field = newValue

            customSliderView.verticalSlider = field
            customMPVolumeView.verticalMode = field
        }

    /**
     * true shows the device volume view and removes the regular slider from layout; false does the
     * reverse, which the constructor applies as the start state.
     */
    var mpVolumeViewModeEnabled = false
        set(newValue) {
            field = newValue
            customSliderView.visibility = if (field) View.GONE else View.VISIBLE
            customMPVolumeView.visibility = if (field) View.VISIBLE else View.GONE
        }

    /**
     * The only constructor takes an AttributeSet, matching inflation from a layout such as
     * view_balance_part.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setWillNotDraw(false)

        customSliderView = CustomSliderView(context)
        addView(customSliderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        customMPVolumeView = CustomMPVolumeView(context)
        addView(customMPVolumeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The device volume view reuses the regular slider's default thumb so both look alike.
        customMPVolumeView.setThumbImage(customSliderView.defaultThumbImage)

        mpVolumeViewModeEnabled = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        customSliderView.setEnabled(enabled)
        MediaSessionCompat.E4(customMPVolumeView, enabled)
    }

    /**
     * JvmName keeps this function's JVM name apart from the getCustomSliderView getter generated
     * for the property.
     */
    @JvmName("customSliderViewOf")
    fun getCustomSliderView(): CustomSliderView = customSliderView

    fun setLoosingFocusViewGroup(loosingFocusViewGroup: ViewGroup) {
        customSliderView.loosingFocusViewGroup = loosingFocusViewGroup
        customMPVolumeView.loosingFocusViewGroup = loosingFocusViewGroup
    }
}
