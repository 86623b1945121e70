package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.widget.ImageView

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer

class FFAndRewButtonManager(incBtn: ImageView, decBtn: ImageView) : IncDecButtonManager(incBtn, decBtn) {

    /** True while either button is held. */
    @set:JvmName("setIsPressed")
    var isPressed: Boolean
        get() = pressed
        set(newValue) { pressed = newValue }

    /** The position the buttons step from. */
    var currentValue: Double
        get() = value
        set(newValue) { value = newValue }

    /** True while a button is held or still repeating, so the value is not final yet. */
    val isTracking: Boolean
        get() = pressed || isIncrementActive() || isDecrementActive()

    /** The buttons' tints: enabled, while held, and at the end of the range. */
    var normalColor: Int
        get() = activeColor
        set(newValue) { activeColor = newValue; refresh() }
    var highlightedColor: Int
        get() = accentColor
        set(newValue) { accentColor = newValue; refresh() }
    var disabledColor: Int
        get() = inactiveColor
        set(newValue) { inactiveColor = newValue; refresh() }

    /** Told the value, with this manager as the sender, whenever a step changes it. */
    var valueChangedHandler: ((Any, Double) -> Unit)? = null
        set(handler) {
            field = handler
            onValueChanged = handler
        }

    /** A held audio song is kept from playing on between the steps of a long press. */
    var autoDetectResumeByHuman: Boolean
        get() = suppressMashing
        set(newValue) { suppressMashing = newValue }

    /** Redraws the buttons for the current value and range. */
    fun refresh() {
        updateButtonColorAndState()
    }

    /**
     * Both directions get a cancelled state, so whichever button is repeating stops, then the
     * pressed flag is cleared.
     */
    override fun cancelRepeats() {
        handleIncrementState(UIGestureRecognizer.State.cancelled)
        handleDecrementState(UIGestureRecognizer.State.cancelled)
        isPressed = false
    }
}
