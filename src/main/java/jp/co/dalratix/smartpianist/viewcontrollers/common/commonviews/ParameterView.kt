/*
 * Holds one parameter as numbers (minimum, maximum, default, reference and current value) and
 * keeps two 0–1 fractions, displayValue and displayReferenceValue, in step with them. Setting
 * value, referenceValue or either range end recomputes the fractions as (x − min) / (max − min).
 * The fraction setters clamp the result and then call MediaSessionCompat.x4 on the view.
 * notifyValueChange passes changes to the delegate and then to the onValueChanged lambda, either
 * at once or thinned by a counter. The TouchGestureManager built in setup feeds tracking and
 * routes double taps to handleDoubleTap.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

/**
 * パラメーター値を扱うViewクラスを定義。
 */
open class ParameterView : View, ParameterRangeManageable {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * A second listener besides delegate; in every branch of notifyValueChange,
     * delegate.onValueChanged is called first and this lambda second, with the same value.
     */
    override var onValueChanged: ((ParameterRangeManageable, Double) -> Unit)? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Backing stores for the accessors below. minimumValue and maximumValue return pMin and pMax
     * directly, while the others pass theirs through MediaSessionCompat.Y2. Writing these fields
     * directly skips the fraction refresh that the accessors' setters do.
     */
    var pMin: Double = 0.0

    var pMax: Double = 1.0

    var pDef: Double = 0.0

    var pRef: Double = 0.0

    var pVal: Double = 0.0

    /**
     * The latest argument given to the value setter. The UI-thread block computes displayValue
     * from this field rather than from its own captured argument, so when several sets are queued
     * each block uses the newest request while pVal takes that block's value.
     */
    private var pendingValue: Double = 0.0

    /**
     * When set, a finished double tap calls this instead of delegate.onRangeChanged.
     */
    open var onResetEvent: ((ParameterRangeManageable) -> Unit)? = null

    lateinit var touchGestureManager: TouchGestureManager

    /**
     * Starts as an object that overrides nothing, so calls go to the interface's default methods
     * until a caller supplies a delegate; setting null silences delegate calls.
     */
    override var delegate: ParameterRangeManageableDelegate? =
            object : ParameterRangeManageableDelegate {}

    // The callers set these in the Java manner; the JVM names keep them apart from the properties'
    // setters.
    @JvmName("setDelegateOf")
    fun setDelegate(delegate: ParameterRangeManageableDelegate?) {
        this.delegate = delegate
    }

    @JvmName("setOnValueChangedOf")
    fun setOnValueChanged(handler: ((ParameterRangeManageable, Double) -> Unit)?) {
        onValueChanged = handler
    }

    @JvmName("setOnResetEventOf")
    fun setOnResetEvent(handler: ((ParameterRangeManageable) -> Unit)?) {
        onResetEvent = handler
    }

    /**
     * These four accept any Number from callers and convert it to Double, then go through the
     * property setters, so the fractions are refreshed as well (setDefaultValue only stores pDef).
     */
    fun setMinimumValue(value: Number) {
        minimumValue = value.toDouble()
    }

    fun setMaximumValue(value: Number) {
        maximumValue = value.toDouble()
    }

    fun setDefaultValue(value: Number) {
        defaultValue = value.toDouble()
    }

    fun setValue(value: Number) {
        this.value = value.toDouble()
    }

    var lessCount: Int = 0
    var lessNotification = true
    var lessNotificationCount = 3

    /**
     * pVal and displayValue are written inside CommonUtility.runOnUiThread, so the getter shows
     * the new value only after that block has run. Example: min 0, max 10 and value 4 give
     * displayValue 0.4.
     */
    override var value: Double
        get() = MediaSessionCompat.Y2(this, pVal)
        set(value) {
            pendingValue = value
            CommonUtility.runOnUiThread {
                this.pVal = value
                displayValue = ((pendingValue - minimumValue) / (maximumValue - minimumValue)).toFloat()
            }
        }

    /**
     * Unlike value, this setter recomputes displayReferenceValue at once on the calling thread;
     * the getter reads pRef, not the backing field. Example: min −12, max 12 and reference 0 give
     * 0.5.
     */
    open var referenceValue: Double = 0.0
        get() = MediaSessionCompat.Y2(this, pRef)
        set(newValue) {
            field = newValue
            pRef = newValue
            displayReferenceValue = ((newValue - minimumValue) / (maximumValue - minimumValue)).toFloat()
        }

    /**
     * When min equals max the divisor is zero, and the fractions come out as NaN or ±infinity; the
     * fraction setters turn these into 0 or 1.
     */
    override var minimumValue: Double = 0.0
        get() = pMin
        set(newValue) {
            field = newValue
            pMin = newValue
            pVal = MediaSessionCompat.Y2(this, this.value)
            displayValue = ((this.value - minimumValue) / (maximumValue - field)).toFloat()
            displayReferenceValue = ((referenceValue - field) / (maximumValue - field)).toFloat()
        }

    override var maximumValue: Double = 0.0
        get() = pMax
        set(newValue) {
            field = newValue
            pMax = newValue
            pVal = MediaSessionCompat.Y2(this, this.value)
            displayValue = ((this.value - minimumValue) / (field - minimumValue)).toFloat()
            displayReferenceValue = ((referenceValue - minimumValue) / (field - minimumValue)).toFloat()
        }

    /**
     * Stores pDef only; value and both fractions stay as they are.
     */
    override var defaultValue: Double
        get() = MediaSessionCompat.Y2(this, pDef)
        set(value) {
            pDef = value
        }

    /**
     * True while any of the tap, double-tap, long-press or pan recognizers is in began or changed.
     * setValueOnlyNoTracking uses this so that a programmatic update does not move the control
     * under a finger.
     */
    open val tracking: Boolean
        get() = touchGestureManager.tapState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.tapState == TouchGestureManager.GestureRecognizerState.changed
            || touchGestureManager.doubleTapState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.doubleTapState == TouchGestureManager.GestureRecognizerState.changed
            || touchGestureManager.longPressState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.longPressState == TouchGestureManager.GestureRecognizerState.changed
            || touchGestureManager.panState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.panState == TouchGestureManager.GestureRecognizerState.changed

    /**
     * Sets a clear background only when the layout gave none. The double-tap hook calls the open
     * handleDoubleTap, so subclasses can change what a double tap does.
     */
    private fun setup() {
        if (this.getBackground() == null) {
            this.setBackgroundColor(UIColor.clear)
        }
        touchGestureManager = TouchGestureManager(this)
        touchGestureManager.setHandleDoubleTapDelegate(object : TouchGestureManager.HandleDoubleTapGestureRecognizerDelegate {
            override fun handleDoubleTap(delegateData: TapGestureRecognizerData) {
                this@ParameterView.handleDoubleTap(delegateData)
            }
        })
        paint.isAntiAlias = true
    }

    /**
     * Acts only once the double tap has ended. onResetEvent takes priority, so at most one of the
     * two handlers is called.
     */
    open fun handleDoubleTap(delegateData: TapGestureRecognizerData) {
        if (delegateData.state === TouchGestureManager.GestureRecognizerState.ended) {
            if (onResetEvent != null) {
                onResetEvent?.invoke(this)
            } else {
                delegate?.onRangeChanged(this)
            }
        }
    }

    /** Goes back to the default and tells it as a drag's end does: the delegates' resets take it as a value set. */
    override fun reset() {
        super.reset()
        // immediate = true bypasses thinning, so the reset value is never swallowed by the
        // counter.
        notifyValueChange(true)
    }

    /**
     * When immediate is false and thinning is on, a call is delivered only if lessCount already
     * exceeds lessNotificationCount. With the default of 3, calls one to four only raise lessCount
     * from 0 to 4, and the fifth is delivered and resets it to 0, so one call in five reaches the
     * listeners. Immediate calls leave lessCount untouched.
     */
    fun notifyValueChange(immediate: Boolean) {
        if (immediate) {
            delegate?.onValueChanged(this, this.value)
            onValueChanged?.invoke(this, this.value)
        } else {
            if (lessNotification) {
                // 間引き通知：lessNotificationCount回を超えた時のみ通知する
                if (this.lessCount > lessNotificationCount) {
                    delegate?.onValueChanged(this, this.value)
                    onValueChanged?.invoke(this, this.value)
                    lessCount = 0
                } else {
                    lessCount++
                }
            } else {
                delegate?.onValueChanged(this, this.value)
                onValueChanged?.invoke(this, this.value)
            }
        }
    }

    /**
     * トラッキング中でなければ値を設定する
     */
    fun setValueOnlyNoTracking(value: Double) {
        // The tracking check runs inside the UI-thread block, so it sees the gesture state at the
        // moment the block runs. During a gesture the value is dropped, not deferred.
        CommonUtility.runOnUiThread {
            if (!tracking) {
                this.value = value
            }
        }
    }

    /**
     * Unlike setEnabled, this leaves alpha and the enabled state alone.
     */
    fun setUserInteractionEnabled(userInteractionEnabled: Boolean) {
        this.setClickable(userInteractionEnabled)
        touchGestureManager.enabled = userInteractionEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        touchGestureManager.enabled = enabled
        this.setAlpha((if (enabled) 1.0f else 0.2f))
    }

    val paint = Paint()

    val frameI = Rect()

    val frameF = RectF()

    /**
     * Every assignment is clamped to 0–1: NaN and negatives become 0, and for example 1.3 becomes
     * 1. MediaSessionCompat.x4(this) then follows even when the value did not change.
     */
    open var displayValue = 0.0f
        get() = field
        set(value) {
            field = value
            if (value.isNaN()) {
                field = 0.0f
            }
            if (field < 0) {
                field = 0.0f
            }
            if (field > 1) {
                field = 1f
            }
            MediaSessionCompat.x4(this)
        }

    /**
     * Same clamping and follow-up call as displayValue, applied to the reference fraction.
     */
    var displayReferenceValue = 0.0f
        get() = field
        set(value) {
            field = value
            if (value.isNaN()) {
                field = 0.0f
            }
            if (field < 0) {
                field = 0.0f
            }
            if (field > 1) {
                field = 1f
            }
            MediaSessionCompat.x4(this)
        }

    /**
     * This init sits after every property initializer, paint included, because Kotlin runs
     * initializers and init blocks in declaration order; placed higher, setup would reach paint
     * before paint exists.
     */
    init {
        setup()
    }

}
