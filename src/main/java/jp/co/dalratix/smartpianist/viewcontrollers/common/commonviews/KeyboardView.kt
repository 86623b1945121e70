/*
 * Draws a row of piano keys for a note range and lets the user pick one key by tapping or
 * dragging. setKeyboardViewType and setKeyRange set the displayed and selectable ranges, and any
 * change to either rebuilds the key image views through rebuildKeys. dispatchDraw then positions
 * every key, grey overlay and the highlight view on each draw pass. Tap, pan and double-tap
 * gestures come through TouchGestureManager, map a touch point to a key index, and report it to
 * the delegate and the closures with keyIndexOffset added.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.withAlpha
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianistcore.InstrumentType
import kotlin.math.roundToInt
import kotlin.ranges.IntRange
import java.util.ArrayList
import java.util.LinkedHashMap

open class KeyboardView: FrameLayout {
    constructor(context: Context) : super(context) {
        configure()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure()
    }

    /**
     * Gets the selected index plus keyIndexOffset on every tap or pan update, and a reset call on
     * double tap.
     */
    var delegate: KeyboardViewDelegate? = null
    var onSelectedKeyChanged: (() -> Unit)? = null
    var onResetEvent: (() -> Unit)? = null

    /**
     * Added to selectedKeyIndex before reporting to the delegate, and subtracted by
     * setKeyIndexWithOffset, so callers can work in their own numbering.
     */
    var keyIndexOffset: Int = 0

    lateinit var touchGestureManager: TouchGestureManager

    /**
     * True from pan began/changed until ended, cancelled or failed; while true the parent is asked
     * not to intercept touches.
     */
    var tracking: Boolean = false
    var selectedKeyIndex: Int = 0
        set(newValue) {
            field = newValue
            // Re-layering only happens for an index inside keyboards; another value is still
            // stored, and dispatchDraw clamps it when laying out the highlight.
            if (0 <= selectedKeyIndex && selectedKeyIndex < keyboards.size) {
                removeView(selectedKeyView)
                // Inserting at the key's current child index puts the highlight directly beneath
                // that key in drawing order.
                addView(selectedKeyView, indexOfChild(keyboards[selectedKeyIndex]))
                val selectedKey: ImageView = keyboards[selectedKeyIndex]
                selectedKeyView.layout(
                    selectedKey.left,
                    selectedKey.top,
                    selectedKey.right,
                    selectedKey.bottom
                )
            }
        }
    lateinit var whiteKeyImage: Drawable
    lateinit var blackKey: Drawable

    /**
     * Painted straight onto selectedKeyView, so the highlight shows only through the transparent
     * parts of the key above it.
     */
    var selectedKeyColor: Int = UIColor.clear
        set(newValue) {
            field = newValue
            selectedKeyView.setBackgroundColor(newValue)
        }

    /**
     * Starts as the range for InstrumentType.cnp, so keys for it exist only once a range change
     * triggers rebuildKeys.
     */
    private var displayNoteRange: IntRange =
        KeyboardViewType.fromInstrumentType(InstrumentType.cnp).getNoteRange()

    /**
     * Key indices the user can select; touches outside it are clamped to its ends, and keys
     * outside it get a grey overlay.
     */
    var selectableKeyRange: IntRange = 0..(allKeyCount-1)

    private var touchableBlackKeys: Boolean = false

    var selectedKeyView: View = View(context)

    /**
     * Subtracted from each white key's width, leaving a gap of about one pixel between
     * neighbouring white keys.
     */
    val adjustmentWhiteKeyWidth: Float =
        1f

    /**
     * Entry i is the i-th note counting from displayLeftEndNote, and its tag is i.
     */
    var keyboards: MutableList<ImageView> = ArrayList()

    /**
     * Keyed by key index; holds an entry only for keys outside selectableKeyRange at the last
     * rebuild.
     */
    var disabledKeyboardFrames: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Must run before any other member is used, because it sets the lateinit drawables and the
     * gesture manager; it does not build any keys.
     */
    fun configure() {
        whiteKeyImage = ContextCompat.getDrawable(context, R.drawable.icon_key_whitekey)!!
        blackKey = ContextCompat.getDrawable(context, R.drawable.icon_key_blackkey)!!

        setBackgroundColor(UIColor.clear)

        touchGestureManager = TouchGestureManager(this)
        touchGestureManager.setHandleTapDelegate(object : TouchGestureManager.HandleTapGestureRecognizerDelegate {
            override fun handleTap(delegateData: TapGestureRecognizerData) {
                delegateData.latestPoint()?.let { point ->
                    var keyIndex: Int =
                        keyIndexAt(point)

                    // A tap on the lower part of a black key selects the neighbouring white key
                    if (touchableBlackKeys) {
                        // Counts semitones from the left end note and wraps within an octave to
                        // get the note name of the touched key.
                        val noteIndex = (displayLeftEndNote.rawValue + keyIndex) % 12
                        val note: OctaveNote =
                            if (noteIndex >= 0) OctaveNote.fromIndex(noteIndex)!! else OctaveNote.fromIndex(
                                12 - noteIndex
                            )!!
                        // With a height of 200, a touch below y = 120 on a black key moves to the
                        // white key on the side of the slot centre where it landed.
                        if (note.isBlackKey() && point.y > height * 0.6f) {
                            val x = width.toFloat() / allKeyCount
                            if (point.x > x * (keyIndex + 0.5f)) {
                                keyIndex += 1
                                if (keyIndex > selectableKeyRange.endInclusive) {
                                    keyIndex = selectableKeyRange.endInclusive - 1
                                }
                            } else {
                                keyIndex -= 1
                                if (keyIndex < selectableKeyRange.start) {
                                    keyIndex = selectableKeyRange.start + 1
                                }
                            }
                        }
                    }

                    // Tap notifies the delegate before onSelectedKeyChanged; handlePan uses the
                    // opposite order.
                    selectedKeyIndex = keyIndex
                    delegate?.onSelectedKeyIndexChanged(selectedKeyIndex + keyIndexOffset)
                    onSelectedKeyChanged?.invoke()
                }
            }
        })

        touchGestureManager.setHandlePanDelegate(object : TouchGestureManager.HandlePanGestureRecognizerDelegate {
            override fun handlePan(delegateData: PanGestureRecognizerData) {
                this@KeyboardView.handlePan(delegateData)
            }
        })

        touchGestureManager.setHandleDoubleTapDelegate(object : TouchGestureManager.HandleDoubleTapGestureRecognizerDelegate {
            override fun handleDoubleTap(delegateData: TapGestureRecognizerData) {
                delegate?.onResetRequested()
                onResetEvent?.invoke()
            }
        })
    }

    /**
     * Draws the children without the key layout pass in dispatchDraw.
     */
    fun superDispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
    }

    /**
     * Hit testing uses equal slots for every key, not the drawn widths: width 880 with 88 keys
     * gives 10 px slots, so x = 455 maps to index 45 before clamping.
     */
    fun keyIndexAt(point: PointF): Int {
        val x: Float = width.toFloat() / allKeyCount
        var keyIndex: Int =
            (point.x / x).toInt()
        if (keyIndex > selectableKeyRange.endInclusive) {
            keyIndex = selectableKeyRange.endInclusive
        }
        if (keyIndex < selectableKeyRange.start) {
            keyIndex = selectableKeyRange.start
        }
        return keyIndex
    }

    /**
     * Only adds views; callers must first remove and clear the old keys and overlays, as
     * setKeyRange and setDisplayNoteRange do.
     */
    open fun rebuildKeys() {
        var note: OctaveNote = displayLeftEndNote
        for (i in 0..(allKeyCount.toFloat() - 1).toInt()) {
            val keyImage = ImageView(context)
            keyImage.scaleType = ImageView.ScaleType.FIT_XY
            keyImage.setImageDrawable(
                if (note.isBlackKey()) blackKey else whiteKeyImage
            )

            keyImage.tag = i
            keyboards.add(keyImage)
            // Black keys go on top of the child list and white keys go to the bottom, so black
            // keys always draw over the white ones.
            if (note.isBlackKey()) {
                addView(keyImage)
            } else {
                addView(keyImage, 0)
            }

            note = note.next()

            // The overlay is inserted at the key's child index, taking its place in the stacking
            // order.
            if (!(i in selectableKeyRange)) {
                val v = View(context)
                v.setBackgroundColor(UIColor.gray.withAlpha(0.5f))
                disabledKeyboardFrames[i] = v
                val index: Int = indexOfChild(keyImage)
                addView(v, index)
            }
        }
        // A rebuild hides the highlight and moves the selection back to index 0.
        selectedKeyView.isVisible = false
        selectedKeyIndex = 0
        removeView(selectedKeyView)
        addView(selectedKeyView, indexOfChild(keyboards[selectedKeyIndex]))
    }

    /**
     * Places every key on each draw instead of in onLayout, using the visible rectangle as the
     * bounds.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        val localVisibleRect = Rect()
        getLocalVisibleRect(localVisibleRect)
        val bounds: RectF = RectF(localVisibleRect)

        val whiteKey = whiteKeyCount.toFloat()
        // Only white keys divide the width; black keys sit across the boundaries between them.
        val whiteKeyWidth: Float = bounds.width() / whiteKey
        var note: OctaveNote = displayLeftEndNote
        var currentKeyLeft: Float = 0f
        for ((index, keyboard) in keyboards.withIndex()) {
            val nextKeyWidth: Float
            val nextKeyHeight: Float
            val offsetYRate: Float
            val offsetXFromCurrentKeyLeft: Float
            // The last key is always laid out full width and height, even if it is black.
            if (keyboard == keyboards.last()) {
                nextKeyWidth = whiteKeyWidth
                nextKeyHeight = bounds.height()
                offsetYRate = 0f
                offsetXFromCurrentKeyLeft = 0f
            } else if (note.isBlackKey()) {
                // Black keys are 2/3 of a white key wide and tall, and are shifted 1/6 to the
                // right. With width w, a black key that starts at w/2 spans 2w/3 to 4w/3, centred
                // on the boundary at w.
                nextKeyWidth = (2f / 3f) * whiteKeyWidth
                nextKeyHeight = (2f / 3f) * bounds.height()
                offsetXFromCurrentKeyLeft = (1f / 6f) * whiteKeyWidth
                offsetYRate = 0f
            } else {
                nextKeyWidth = 1f * whiteKeyWidth - adjustmentWhiteKeyWidth
                nextKeyHeight = bounds.height()
                offsetXFromCurrentKeyLeft = 0f
                offsetYRate = 0f
            }

            val frame = Rect(
                (currentKeyLeft + offsetXFromCurrentKeyLeft).roundToInt(),
                0,
                (currentKeyLeft + offsetXFromCurrentKeyLeft).roundToInt() + nextKeyWidth.roundToInt(),
                (0 + offsetYRate + nextKeyHeight).roundToInt()
            )

            keyboard.layout(frame.left, frame.top, frame.right, frame.bottom)
            if (disabledKeyboardFrames[index] != null) {
                val disabledFrame = disabledKeyboardFrames[index]!!
                disabledFrame.layout(frame.left, frame.top, frame.right, frame.bottom)
            }

            // Key Offset
            note = note.next()
            // The next note advances a full white width when no black key comes between, as before
            // C or F. Otherwise it advances half a width, so a white key with a black neighbour
            // also moves on a full width over two steps.
            currentKeyLeft += if ((note == OctaveNote.KeyC) || (note == OctaveNote.KeyF)) {
                whiteKeyWidth
            } else {
                whiteKeyWidth / 2f
            }
        }

        // Clamps the selection so a stale or out-of-range index still highlights the first or last
        // key.
        val keyboardIndex = when {
            selectedKeyIndex < 0 -> 0
            selectedKeyIndex >= keyboards.size -> keyboards.size - 1
            else -> selectedKeyIndex
        }

        if (keyboards.isNotEmpty()) {
            val selectedKey = keyboards[keyboardIndex]
            selectedKeyView.layout(
                selectedKey.left,
                selectedKey.top,
                selectedKey.right,
                selectedKey.bottom
            )
        }

        super.dispatchDraw(canvas)
    }

    /**
     * Parent asked to stop intercepting touches while a drag is tracking, so that a scrolling
     * container does not take over the pan.
     */
    var loosingFocusViewGroup: ViewGroup? = null
    fun handlePan(delegateData: PanGestureRecognizerData) {
        // The possible state returns early and never changes tracking or the selection.
        if (delegateData.state == TouchGestureManager.GestureRecognizerState.possible) {
            return
        }

        delegateData.latestPoint()?.let { latestPoint ->
            when (delegateData.state) {
                TouchGestureManager.GestureRecognizerState.began, TouchGestureManager.GestureRecognizerState.changed -> {
                    setTracking(true)
                }
                TouchGestureManager.GestureRecognizerState.ended,
                TouchGestureManager.GestureRecognizerState.cancelled,
                TouchGestureManager.GestureRecognizerState.failed,
                TouchGestureManager.GestureRecognizerState.possible -> {
                    setTracking(false)
                }
            }

            loosingFocusViewGroup?.  let {
                    if (it != null && tracking == true) {
                        it.requestDisallowInterceptTouchEvent(true)
                    }
            }

            // Every pan update that has a point reselects, so dragging sweeps the selection across
            // keys; no black-key adjustment is applied here.
            selectedKeyIndex =
                keyIndexAt(latestPoint)
            onSelectedKeyChanged?.invoke()
            delegate?.onSelectedKeyIndexChanged(selectedKeyIndex + keyIndexOffset)
        }
    }

    /**
     * Clamps to the displayed keys and ignores an inverted range. With 88 keys, (-5, 200) becomes
     * 0..87 and (50, 10) does nothing.
     */
    fun setKeyRange(rangeStart: Int, rangeEnd: Int) {
        var rangeStart: Int = rangeStart
        var rangeEnd: Int = rangeEnd
        if (0 > rangeStart) rangeStart = 0
        if (rangeEnd >= allKeyCount) rangeEnd = allKeyCount - 1
        if (rangeStart > rangeEnd) return
        // Rebuilds only when a bound actually changes, so repeating the current range keeps the
        // views and the selection.
        val changed = (rangeStart != selectableKeyRange.start) || (rangeEnd != selectableKeyRange.endInclusive)
        selectableKeyRange = rangeStart..rangeEnd
        if (changed) {
            for (keyboard in keyboards) {
                removeView(keyboard)
            }
            for (keyboardFrame in disabledKeyboardFrames.values) {
                removeView(keyboardFrame)
            }
            keyboards.clear()
            disabledKeyboardFrames.clear()
            rebuildKeys()
        }
    }

    /**
     * Number of notes in the display range, for example 88 for 21..108.
     */
    val allKeyCount: Int
        get() = (displayNoteRange.count())

    /**
     * The note of the leftmost key, taken from the range start modulo 12.
     */
    val displayLeftEndNote: OctaveNote
        get() = OctaveNote.fromIndex(displayNoteRange.start % 12)!!

    /**
     * Walks the notes from the left end and counts the keys that are not black; dispatchDraw
     * divides the width by this count.
     */
    val whiteKeyCount: Int
        get() {
            var count: Int = 0
            var note: OctaveNote = displayLeftEndNote
            for (i in 0..(displayNoteRange.count() - 1)) {
                if (!note.isBlackKey()) {
                    count += 1
                }
                note = note!!.next()
            }
            return count
        }

    /**
     * Turns on the lower-half black-key redirect in the tap handler; pan is not affected.
     */
    fun setBlackKeyTouchableAsItLooks(touchable: Boolean) {
        touchableBlackKeys = touchable
    }

    fun setKeyIndexWithOffset(index: Int) {
        selectedKeyIndex = index - keyIndexOffset
    }

    /**
     * A change in either bound resets the selectable range to every key and rebuilds, which also
     * resets the selection to 0.
     */
    private fun setDisplayNoteRange(newValue: IntRange) {
        val changed = !((displayNoteRange.start == newValue.start) && (displayNoteRange.endInclusive == newValue.endInclusive))
        displayNoteRange = newValue

        if (changed) {
            selectableKeyRange = 0..(allKeyCount - 1)
            for (keyboard in keyboards) {
                removeView(keyboard)
            }
            for (keyboardFrame in disabledKeyboardFrames.values) {
                removeView(keyboardFrame)
            }
            keyboards.clear()
            disabledKeyboardFrames.clear()
            rebuildKeys()
        }
    }

    @JvmName("changeTracking")
    private fun setTracking(newValue: Boolean) {
        tracking = newValue
        return
    }

    /**
     * The selectable range is reset to every key even when the display range is unchanged and no
     * rebuild happens.
     */
    fun setKeyboardViewType(type: KeyboardViewType) {
        setDisplayNoteRange(type.getNoteRange())
        selectableKeyRange = 0..(allKeyCount - 1)
        return
    }

    /**
     * The same offset mapping as the delegate callbacks, exposed as a property.
     */
    var selectedKeyIndexWithOffset: Int
        get() = selectedKeyIndex + keyIndexOffset
        set(newValue) {
            selectedKeyIndex = newValue - keyIndexOffset
        }

    /**
     * Switches every gesture on or off at once, through the gesture manager.
     */
    fun setUserInteractionEnabled(value: Boolean) {
        touchGestureManager.enabled = value
    }
}
