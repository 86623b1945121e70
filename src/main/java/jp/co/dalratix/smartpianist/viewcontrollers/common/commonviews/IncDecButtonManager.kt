/*
 * Drives a pair of ImageView buttons that step a numeric value down or up by one.
 * handleDecrementState and handleIncrementState take gesture states: began creates a main-looper
 * Handler that repeats the step and speeds up after set counts, and ended or cancelled clears it,
 * with ended applying one last forced step. Each step goes through setValueInternal, which
 * notifies the delegate and onValueChanged. Writing value recolors the buttons and recomputes
 * incEnabled and decEnabled. setPressedState tracks whether either direction is active, and a
 * release sends one more notification.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.ui.common.views.buttons.incdec.touch.DecButtonTouchListener
import app.ui.common.views.buttons.incdec.touch.IncButtonTouchListener

import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.TagSettable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer
import jp.co.dalratix.smartpianist.viewcontrollers.song.MashingSuppressorForMediaCodec

open class IncDecButtonManager(incBtn: ImageView, decBtn: ImageView) : ParameterRangeManageable, TagSettable {
    /**
     * Shared by both directions and reset to 0 on each began; counts repeat steps and stops
     * growing at fastRepeatCount.
     */
    var repeatCount = 0
    /**
     * Non-null only between began and ended/cancelled; isIncrementActive counts its presence as
     * active.
     */
    var incRepeatHandler: Handler? = null
    var decRepeatHandler: Handler? = null
    /**
     * IncHoldWatcher keeps looping while this is true; isIncrementActive also counts it.
     */
    var incPressed = false
    var decPressed = false
    /**
     * Last value given to setPressedState; its drop from true to false triggers a notification.
     */
    var pressed = false
    var parentView: ViewGroup? = null
    /**
     * When true, every release calls MashingSuppressorForMediaCodec.suppressAudioPlayback(true)
     * before listeners are notified.
     */
    var suppressMashing = false
    // ==============
    // Protocol items
    // ==============
    override var delegate: ParameterRangeManageableDelegate? = null
    /**
     * Called after delegate.onValueChanged in both setValueInternal and setPressedState.
     */
    override var onValueChanged: ((ParameterRangeManageable, Double) -> Unit)? = null
    /**
     * Used only by cancelRepeats, where, if set, it is called instead of delegate.onRangeChanged.
     */
    var onValueChangedUnit: ((ParameterRangeManageable) -> Unit)? = null

    /**
     * Backing store for value; reads pass it through Y2 each time.
     */
    var rawValue = 0.0
    /**
     * The setter stores and recolors but notifies no one; notification is done by
     * setValueInternal.
     */
    override var value: Double
            get() = MediaSessionCompat.Y2(this, rawValue)
            set(newValue) { rawValue = newValue; updateButtonColorAndState() }
    /**
     * The setters of both bounds write rawValue directly with Y2 applied to value, so they skip
     * updateButtonColorAndState and the button colors.
     */
    override var minimumValue: Double = 0.0
            set(newValue) { field = newValue; rawValue = MediaSessionCompat.Y2(this, value) }
    override var maximumValue: Double = 1.0
            set(newValue) { field = newValue; rawValue = MediaSessionCompat.Y2(this, value) }
    /**
     * The getter passes the stored field through Y2 on every read.
     */
    override var defaultValue: Double = 0.0
            get() = MediaSessionCompat.Y2(this, field)
    /**
     * When false, the next updateButtonColorAndState greys both buttons and clears both enabled
     * flags.
     */
    var rangeEnabled = true
    // ==============
    // Custom items
    // ==============
    var incButton: ImageView = incBtn
    var decButton: ImageView = decBtn
    var activeColor = AppColor.activeButton
    var inactiveColor = UIColor.gray
    var accentColor = MediaSessionCompat.a6(UIColor, 7750687, 1.0f)
    var incEnabled: Boolean = true
    var decEnabled: Boolean = true
    // ====================
    // Long press behaviour
    // ====================
    val longPressDelay = 0.5
    /**
     * Times are in seconds and turned into milliseconds with *1000: 0.5 gives 500 ms, 0.1 gives
     * 100 ms, 0.03 gives 30 ms.
     */
    val midRepeatInterval = 0.1
    val fastRepeatInterval = 0.03
    /**
     * Repeat-count thresholds at which updateRepeatInterval switches to the mid and then the fast
     * interval.
     */
    val midRepeatCount = 4
    val fastRepeatCount = 19
    var isLongPressEnabled: Boolean = true
            set(newValue) {
                field = newValue
                // LongPressEnabledAction reads the flag when it runs on the UI thread, so setting
                // false cancels any hold in progress on either button.
                CommonUtility.runOnUiThread(LongPressEnabledAction(this))
            }

    init {
        incBtn.setOnTouchListener(IncButtonTouchListener(this, 0.8))
        decButton.setOnTouchListener(DecButtonTouchListener(this, 0.8))
    }


    ///////////////////////////
    //  External behaviour   //
    ///////////////////////////
    override fun reset() {
        MediaSessionCompat.Y3(this)
    }

    ///////////////////////////
    //     Event handlers    //
    ///////////////////////////
    /**
     * Cancels a running long press on the given button when long press is disabled
     **/
    fun applyLongPressEnabled(view: View, enabled: Boolean) {
        // An enabled value of true changes nothing, and a view that is neither button is ignored.
        if (view == incButton) {
            if (!enabled) {
                handleIncrementState(UIGestureRecognizer.State.cancelled)
            }
        } else if (view == decButton && !enabled) {
            handleDecrementState(UIGestureRecognizer.State.cancelled)
        }
    }

    /**
     * Handlers are nulled on ended or cancelled, so after release this is true only while
     * decPressed stays set.
     */
    fun isDecrementActive(): Boolean = (decPressed || decRepeatHandler is Handler)

    fun isIncrementActive(): Boolean = (incPressed || incRepeatHandler is Handler)

    /**
     * Does nothing once the handler is null, so a runnable that is still queued after release
     * makes no step; the step is not forced, so listeners hear it only if the integer part
     * changes.
     */
    fun repeatDec() {
        decRepeatHandler?.let {
            setValueInternal(MediaSessionCompat.Y2(this, value - 1))
            updateRepeatInterval(it) { repeatDec() }
        }
    }

    fun repeatInc() {
        incRepeatHandler?.let {
            setValueInternal(MediaSessionCompat.Y2(this, value + 1))
            updateRepeatInterval(it) { repeatInc() }
        }
    }

    ///////////////////////////
    //   State updater       //
    ///////////////////////////
    fun handleDecrementState(state: UIGestureRecognizer.State) {
        when (state) {
            UIGestureRecognizer.State.began -> {
                repeatCount = 0
                decRepeatHandler = Handler(Looper.getMainLooper())
                // The first repeat runs after 500 ms, and this runnable queues its next run before
                // stepping, so steps come every 500 ms until updateRepeatInterval clears the queue
                // at count 4.
                decRepeatHandler?.postDelayed((object : Runnable {
                    override fun run() {
                        decRepeatHandler?.postDelayed(this, (longPressDelay*1000).toLong())
                        repeatDec()
                    }
                }), (longPressDelay*1000).toLong())
                setPressedState(true)
            }
            // Removing queued callbacks and nulling the handler both stop the repeat chain, and
            // repeatDec exits on a null handler.
            UIGestureRecognizer.State.ended, UIGestureRecognizer.State.cancelled -> {
                decRepeatHandler?.removeCallbacksAndMessages(null)
                decRepeatHandler = null
                // Only ended applies a final step, forced so listeners hear it even with no
                // integer change; cancelled keeps the value.
                if (state == UIGestureRecognizer.State.ended) {
                    setValueInternal(MediaSessionCompat.Y2(this, value - 1), true)
                }
                // pressed stays true if the increment side is still active.
                setPressedState(isIncrementActive())
            }
            else -> {}
        }
    }

    fun handleIncrementState(state: UIGestureRecognizer.State) {
        when (state) {
            // Mirror of the decrement path, with +1 and incRepeatHandler.
            UIGestureRecognizer.State.began -> {
                repeatCount = 0
                incRepeatHandler = Handler(Looper.getMainLooper())
                incRepeatHandler?.postDelayed(object : Runnable {
                    override fun run() {
                        incRepeatHandler?.postDelayed(this, (longPressDelay*1000).toLong())
                        repeatInc()
                    }
                }, (longPressDelay*1000).toLong())
                setPressedState(true)
            }
            UIGestureRecognizer.State.ended, UIGestureRecognizer.State.cancelled -> {
                incRepeatHandler?.removeCallbacksAndMessages(null)
                incRepeatHandler = null
                if (state == UIGestureRecognizer.State.ended) {
                    setValueInternal(MediaSessionCompat.Y2(this, value + 1), true)
                }
                setPressedState(isDecrementActive())
            }
            else -> {}
        }
    }

    /**
     * The pressed state is taken from the opposite direction; the color uses decEnabled only,
     * never accentColor.
     */
    fun updateDecrementButton() {
        setPressedState(isIncrementActive())
        decButton.setColorFilter(if (decEnabled) activeColor else inactiveColor)
    }

    fun updateIncrementButton() {
        setPressedState(isDecrementActive())
        incButton.setColorFilter(if (incEnabled) activeColor else inactiveColor)
    }

    /**
     * Both are cancelled, so no final step is applied. Each cancel may already notify through
     * setPressedState. For example, with pressed true and nothing held, the first cancel drops
     * pressed to false and fires onValueChanged, and then the range listener is called.
     */
    open fun cancelRepeats() {
        handleIncrementState(UIGestureRecognizer.State.cancelled)
        handleDecrementState(UIGestureRecognizer.State.cancelled)
        setPressedState(false)
        onValueChangedUnit?.invoke(this) ?: delegate?.onRangeChanged(this)
    }

    fun setValueInternal(newValue: Double, force: Boolean = false) {
        // Integer parts are compared by truncation, so 3.2 to 3.7 (both 3) is silent unless force
        // is set, and -0.5 counts the same as 0.4.
        if (force || value.toInt() != newValue.toInt()) {
            value = newValue
            delegate?.onValueChanged(this, value)
            onValueChanged?.invoke(this, value)
        }
    }

    fun setPressedState(pressedState: Boolean) {
        val wasPressed = pressed
        pressed = pressedState
        // Only a true-to-false change notifies; false-to-true or no change is silent.
        if ((wasPressed != pressedState) && wasPressed) {
            if (suppressMashing)
                MashingSuppressorForMediaCodec.suppressAudioPlayback(true)
            delegate?.onValueChanged(this, value)
            onValueChanged?.invoke(this, value)
        }
    }

    fun stepDown() {
        // Setting pressed first means a cancel below counts as a release and notifies.
        setPressedState(true)
        // With the opposite direction already active, both are cancelled and no step is taken.
        if(isIncrementActive()){
            cancelRepeats()
        }else {
            setValueInternal(MediaSessionCompat.Y2(this, value - 1))
        }
    }

    fun stepUp() {
        setPressedState(true)
        if(isDecrementActive()){
            cancelRepeats()
        }else {
            setValueInternal(MediaSessionCompat.Y2(this, value + 1))
        }
    }

    fun updateButtonColorAndState() {
        // Colors are posted to the UI thread and read value when they run, while the enabled flags
        // below are set at once.
        CommonUtility.runOnUiThread{
            // Limits compare by integer part, e.g. value 9.6 with maximum 9.9 (both 9) greys the
            // increment button.
            if (value.toInt() == maximumValue.toInt() || !rangeEnabled) {
                incButton.setColorFilter(inactiveColor)
            } else {
                incButton.setColorFilter(if (isIncrementActive()) accentColor else activeColor)
            }
            if (value.toInt() == minimumValue.toInt() || !rangeEnabled) {
                decButton.setColorFilter(inactiveColor)
            } else {
                decButton.setColorFilter(if (isDecrementActive()) accentColor else activeColor)
            }
        }
        incEnabled = (value.toInt() != maximumValue.toInt()) && rangeEnabled
        decEnabled = (value.toInt() != minimumValue.toInt()) && rangeEnabled
    }

    ///////////////////////////
    //       Helpers         //
    ///////////////////////////
    /**
     * Speeds up the repeat action once the repeat count reaches set thresholds
     * @param [handler] : The handler responsible for running the repeat action
     * @param [function] : The repeat action to be executed
     **/
    fun updateRepeatInterval(handler: Handler, function: () -> Unit) {
        // From the first repeat at 500 ms, steps 2 to 4 follow every 500 ms. At count 4 the queue,
        // including the 500 ms runnable, is cleared and a 100 ms loop takes over, so step 19 lands
        // at 3500 ms. Then a 30 ms loop runs and the count stays at 19.
        if (repeatCount < fastRepeatCount) {
            repeatCount += 1
            if (repeatCount == fastRepeatCount) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        function()
                        handler.postDelayed(this, (fastRepeatInterval*1000).toLong())
                    }
                }, (fastRepeatInterval*1000).toLong())
            } else if (repeatCount == midRepeatCount) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // The next run is queued before stepping so that the clear at count 19
                        // removes it. The fast loop can step first because nothing clears the
                        // queue once the count is 19.
                        handler.postDelayed(this, (midRepeatInterval*1000).toLong())
                        function()
                    }
                }, (midRepeatInterval*1000).toLong())
            }
        }
    }
}
