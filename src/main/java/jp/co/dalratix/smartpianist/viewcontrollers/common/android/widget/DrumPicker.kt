/*
 * Extends the third-party NumberPicker into a wheel of strings whose scrolling is rebuilt through
 * reflection on the base class's private fields and methods. setDisplayedStrings loads the strings
 * as values 0 to count − 1. It also installs listeners that forward value changes to
 * eventListener, optionally only while the scroll state is idle. scrollBy reads the base picker's
 * offset, range, wrap flag and selector indices, and adds the scroll delta to the offset. It then
 * steps the selector one element at a time whenever the offset leaves a band of twice the largest
 * text size around the initial offset. The reflected handles are looked up in property
 * initializers and made accessible in init, before any scrolling uses them.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.shawnlin.numberpicker.NumberPicker

import jp.co.dalratix.smartpianist.R

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The only constructor takes a non-null AttributeSet, so the picker can be built only where
 * attributes are supplied, as in layout inflation.
 */
class DrumPicker(context: Context, attrs: AttributeSet): NumberPicker(context, attrs) {
    /**
     * Called with this picker after each value change that passes the filter in the listener set
     * by setDisplayedStrings.
     */
    var eventListener: ((picker: DrumPicker) -> Unit)? = null
    /**
     * Last scroll state delivered by the scroll listener; it is written only after
     * setDisplayedStrings was called with isListenScrollState true.
     */
    private var m_scrollState: Int = 0
    /**
     * Multiplier on the largest text size; scrollBy uses the product as the half-width of the
     * offset band that triggers a selector step.
     */
    private val m_textSizeScale: Double = 2.0

    // Private members of NumberPicker, accessed by reflection
    private val m_selectorIndicesMethod: Method =
        NumberPicker::class.java.getDeclaredMethod("getSelectorIndices")
    private val m_maxTextSizeMethod: Method =
        NumberPicker::class.java.getDeclaredMethod("getMaxTextSize")
    private val m_shiftSelectorUpMethod: Method =
        NumberPicker::class.java.getDeclaredMethod("incrementSelectorIndices", IntArray::class.java)
    private val m_shiftSelectorDownMethod: Method =
        NumberPicker::class.java.getDeclaredMethod("decrementSelectorIndices", IntArray::class.java)
    /**
     * Looked up by its (int, boolean) signature; scrollBy calls it with the new middle value and
     * true.
     */
    private val m_scrollSelectorMethod: Method = NumberPicker::class.java.getDeclaredMethod(
        "setValueInternal",
        Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType
    )

    /**
     * getDeclaredField and getDeclaredMethod throw at construction if the base class has no member
     * of that name; these initializers run before init, which then makes the members accessible.
     */
    private val m_currentScrollOffsetField: Field =
        NumberPicker::class.java.getDeclaredField("mCurrentScrollOffset")
    private val m_wheelMiddleItemIndexField: Field =
        NumberPicker::class.java.getDeclaredField("mWheelMiddleItemIndex")
    private val m_minValueField: Field = NumberPicker::class.java.getDeclaredField("mMinValue")
    private val m_maxValueField: Field = NumberPicker::class.java.getDeclaredField("mMaxValue")
    private val m_initialScrollOffsetField: Field = NumberPicker::class.java.getDeclaredField("mInitialScrollOffset")
    private val m_selectorElementSizeField: Field =
        NumberPicker::class.java.getDeclaredField("mSelectorElementSize")
    private val m_wrapSelectorWheelField: Field =
        NumberPicker::class.java.getDeclaredField("mWrapSelectorWheel")

    companion object {
        // Used as the picker's minValue, as the zero point for scroll deltas, and as the unused
        // axis in onScrollChanged.
        const val ZERO_VALUE = 0
    }

    /**
     * setDisplayedStrings does not read this property; its listener uses the parameter of the same
     * name.
     */
    var shouldIgnoreEventWhileScrolling: Boolean = true

    init {
        selectedTextColor = Color.BLACK
        textColor = Color.DKGRAY
        // The divider takes the peachPuff4 color resource, resolved for this context.
        dividerColor = context.let { ContextCompat.getColor(it, R.color.peachPuff4) }

        // Each handle refers to a private member, so reflective calls through it fail with
        // IllegalAccessException unless it is made accessible first.
        m_selectorIndicesMethod.setAccessible(true)
        m_maxTextSizeMethod.setAccessible(true)
        m_shiftSelectorUpMethod.setAccessible(true)
        m_shiftSelectorDownMethod.setAccessible(true)
        m_scrollSelectorMethod.setAccessible(true)
        m_currentScrollOffsetField.setAccessible(true)
        m_wheelMiddleItemIndexField.setAccessible(true)
        m_wrapSelectorWheelField.setAccessible(true)
        m_minValueField.setAccessible(true)
        m_maxValueField.setAccessible(true)
        m_initialScrollOffsetField.setAccessible(true)
        m_selectorElementSizeField.setAccessible(true)
    }

    fun setColors(
        @ColorInt selectedTextColor: Int,
        @ColorInt textColor: Int,
        @ColorInt lineColor: Int
    ) {
        setSelectedTextColor(selectedTextColor)
        setTextColor(textColor)
        setDividerColor(lineColor)
    }

    /**
     * Loads strings as values 0 to strings.count() − 1, so five strings give the range 0..4, with
     * wrapping off; each call replaces the value-changed listener.
     */
    fun setDisplayedStrings(
        strings: List<String>,
        shouldIgnoreEventWhileScrolling: Boolean,
        isListenScrollState: Boolean
    ) {
        // displayedValues is cleared before the range changes and reassigned after it, so the new
        // range is in place before the strings that fill it.
        displayedValues = null
        minValue = ZERO_VALUE
        maxValue = strings.count() - 1
        isFocusable = true
        isFocusableInTouchMode = true
        // Focus stays on the picker itself and is not passed to its child views.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        displayedValues = strings.toTypedArray()
        // The lambda captures the parameter shouldIgnoreEventWhileScrolling, not the property, so
        // later writes to the property have no effect here.
        setOnValueChangedListener { _, _, _ ->
            // value changes during scrolling are not reported if so requested
            if (!shouldIgnoreEventWhileScrolling ||
                m_scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
            ) {
                eventListener?.invoke(this)
            }
        }
        // With isListenScrollState false no scroll listener is set here, so m_scrollState keeps
        // its last value and the idle check above uses it as it is.
        if (isListenScrollState) {
            setOnScrollListener { _, scrollState ->
                m_scrollState = scrollState
            }
        }
    }

    /**
     * Works on the reflected base state. It first guards against scrolling past an end when
     * wrapping is off, then adds the delta to the offset. It then steps the selector while the
     * offset lies outside ±(max text size × m_textSizeScale) of the initial offset.
     */
    override fun scrollBy(x: Int, y: Int) {
        // Index, read from mWheelMiddleItemIndex, into the selector array; the entry at that index
        // is the value the wheel currently shows there.
        val topSelectedElementIndex =
            m_wheelMiddleItemIndexField.get(this) as Int
        val shouldWrapWheel = m_wrapSelectorWheelField.get(this) as Boolean
        val currentMinValue = m_minValueField.get(this) as Int
        val currentMaxValue = m_maxValueField.get(this) as Int
        val currentInitialScrollOffset = m_initialScrollOffsetField.get(this) as Int
        val currentSelectorElementSize = m_selectorElementSizeField.get(this) as Int
        // Band half-width; for example, a max text size of 20f gives 40.
        val currentSelectorTextGapHeight =
            ((m_maxTextSizeMethod.invoke(this) as Float) * m_textSizeScale).toInt()
        // When the scroller is disabled, the call changes nothing.
        if (isScrollerEnabled) {
            val selectorIndices = m_selectorIndicesMethod.invoke(this) as IntArray
            val currentScrollOffset = m_currentScrollOffsetField.get(this) as Int

            // Only the delta on the active axis is used; the other one is ignored.
            if (isHorizontalMode) {
                if (!isAscendingOrder) {
                    // horizontal case
                    if (!shouldWrapWheel && x > ZERO_VALUE && selectorIndices[topSelectedElementIndex] >= currentMaxValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                    if (!shouldWrapWheel && x < ZERO_VALUE && selectorIndices[topSelectedElementIndex] <= currentMinValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                } else {
                    // horizontal reverse case
                    if (!shouldWrapWheel && x > ZERO_VALUE && selectorIndices[topSelectedElementIndex] <= currentMinValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                    if (!shouldWrapWheel && x < ZERO_VALUE && selectorIndices[topSelectedElementIndex] >= currentMaxValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                }
                m_currentScrollOffsetField.set(
                    this,
                    (m_currentScrollOffsetField.get(this) as Int).plus(x)
                )
            } else {
                if (!isAscendingOrder) {
                    // vertical case
                    if (!shouldWrapWheel && y > ZERO_VALUE && selectorIndices[topSelectedElementIndex] >= currentMaxValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                    if (!shouldWrapWheel && y < ZERO_VALUE && selectorIndices[topSelectedElementIndex] <= currentMinValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                } else {
                    // vertical reverse case
                    if (!shouldWrapWheel && y > ZERO_VALUE && selectorIndices[topSelectedElementIndex] <= currentMinValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                    if (!shouldWrapWheel && y < ZERO_VALUE && selectorIndices[topSelectedElementIndex] >= currentMaxValue) {
                        m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                        return
                    }
                }
                m_currentScrollOffsetField.set(
                    this,
                    (m_currentScrollOffsetField.get(this) as Int).plus(y)
                )
            }
            // Example: initial offset 100, element size 60, band 40 and a delta of +50 give an
            // offset of 150. Since 150 − 100 = 50 > 40, the offset becomes 90, the indices shift
            // once and the new middle value is committed. Then 90 − 100 = −10 lies inside the
            // band, so the loop ends.
            while (
                (m_currentScrollOffsetField.get(this) as Int) - currentInitialScrollOffset > currentSelectorTextGapHeight
            ) {
                m_currentScrollOffsetField.set(
                    this,
                    (m_currentScrollOffsetField.get(this) as Int).minus(currentSelectorElementSize)
                )
                // isAscendingOrder decides the shift direction, so the same offset change moves
                // the value the opposite way in ascending order.
                if (!isAscendingOrder) {
                    // normal case
                    m_shiftSelectorUpMethod.invoke(this, selectorIndices)
                } else {
                    // reverse case
                    m_shiftSelectorDownMethod.invoke(this, selectorIndices)
                }
                // Commits the shifted middle value through setValueInternal, with true as its
                // flag.
                m_scrollSelectorMethod.invoke(this, selectorIndices[topSelectedElementIndex], true)
                // Past the minimum without wrapping, the offset is reset to its initial value,
                // which ends the loop for any non-negative band.
                if (!shouldWrapWheel && selectorIndices[topSelectedElementIndex] < currentMinValue) {
                    m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                }
            }
            // Mirror of the loop above for offsets below the band, adding one element size per
            // step and checking against the maximum.
            while (
                (m_currentScrollOffsetField.get(this) as Int) - currentInitialScrollOffset < -currentSelectorTextGapHeight
            ) {
                m_currentScrollOffsetField.set(
                    this,
                    (m_currentScrollOffsetField.get(this) as Int).plus(currentSelectorElementSize)
                )
                if (!isAscendingOrder) {
                    // normal case
                    m_shiftSelectorDownMethod.invoke(this, selectorIndices)
                } else {
                    // reverse case
                    m_shiftSelectorUpMethod.invoke(this, selectorIndices)
                }
                m_scrollSelectorMethod.invoke(this, selectorIndices[topSelectedElementIndex], true)
                if (!shouldWrapWheel && selectorIndices[topSelectedElementIndex] > currentMaxValue) {
                    m_currentScrollOffsetField.set(this, currentInitialScrollOffset)
                }
            }
            // currentScrollOffset was read before any change, so onScrollChanged receives the new
            // and then the old offset on the active axis, with ZERO_VALUE on the other, and only
            // when the two differ.
            if (currentScrollOffset != m_currentScrollOffsetField.get(this) as Int) {
                // changed
                if (isHorizontalMode) {
                    onScrollChanged(
                        m_currentScrollOffsetField.get(this) as Int, ZERO_VALUE, currentScrollOffset,
                        ZERO_VALUE
                    )
                } else {
                    onScrollChanged(
                        ZERO_VALUE, m_currentScrollOffsetField.get(this) as Int, ZERO_VALUE,
                        currentScrollOffset
                    )
                }
            }
        }

    }
}
