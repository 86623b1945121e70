/*
 * Shows every key as an equal-width strip and overlays a CoverView that draws each key's value as
 * a bar from the middle. rebuildKeys creates one image view per key. Each dispatchDraw sizes and
 * colors those strips, then copies their rectangles, the inherited index offset, keyValues and
 * keyValueRange into the cover before the inherited drawing runs. Setting keyValues or
 * keyValueRange also pushes the new data straight into the cover.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.widget.ImageView
import java.util.LinkedHashMap
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID as pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KeyboardView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.OctaveNote
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class EachKeyValueGraph(context: Context, attrs: AttributeSet) : KeyboardView(context, attrs) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /** Each key value, keyed by key index. */
    var keyValues: Map<Int, Int> = LinkedHashMap()
        set(newValue) {
            field = newValue
            // Reaching the cover here creates it if no earlier setter or draw has done so.
            covorView.keyDrawValues = field
            MediaSessionCompat.x4(covorView)
        }

    /** Each key values range. */
    var keyValueRange: IntegerParamInfo = IntegerParamInfo(pid, 0, 0, 0)
        set(newValue) {
            field = newValue
            covorView.keyDrawValueRange = field
            MediaSessionCompat.x4(covorView)
        }

    /**
     * Created on first access, from a setter or from dispatchDraw, with a clear background so the
     * keys behind it stay visible.
     */
    private val covorView: CoverView by lazy {
        val view = CoverView(context)
        view.setBackgroundColor(UIColor.clear)
        MediaSessionCompat.D(this, view)
        view
    }

    init {
        // setup
        rebuildKeys()
    }

    //------------------------------------------------------------------------
    // Override
    //------------------------------------------------------------------------
    override fun rebuildKeys() {
        val displayingNoteCount = allKeyCount
        var noteLabelNoteInThisOctave: OctaveNote = displayLeftEndNote
        //------------------------
        // Repeat once for each key
        //------------------------
        var i = 0
        // One ImageView per displayed key, tagged with its index; the note cursor advances in step
        // so each view matches its note.
        while (i < displayingNoteCount) {
            val keyboard = ImageView(context)
            keyboard.tag = i
            // Views are appended in order, and this order is the index used later for frames,
            // values and disabled covers.
            keyboards.add(keyboard)

            // Set the key type: black keys on top, white keys at the back
            if (noteLabelNoteInThisOctave.isBlackKey()) {
                MediaSessionCompat.D(this, keyboard)
            } else {
                MediaSessionCompat.p2(this, keyboard, 0)
            }
            noteLabelNoteInThisOctave = noteLabelNoteInThisOctave.next()
            i++
        }
        //--------------------------------
        // Set up the selected key view
        //--------------------------------
        MediaSessionCompat.E4(selectedKeyView, false)
        // The selection resets to the first key, which needs at least one key to exist or
        // keyboards[0] throws.
        selectedKeyIndex = Companion.DEFAULT_INDEX
        MediaSessionCompat.q2(this, selectedKeyView, keyboards[selectedKeyIndex])
    }

    //--------------------------------------------------------------------------------------------------
    //  Override
    //--------------------------------------------------------------------------------------------------
    override fun dispatchDraw(canvas: Canvas?) {
        val displayingNoteCount = allKeyCount
        //-----------------------
        // The first key is set slightly larger
        //-----------------------
        val blackKeyWidth: Float =
            MediaSessionCompat.T1(MediaSessionCompat.f1(this)).width.toFloat() / displayingNoteCount
        //--------------------------------
        // Set the frame of each key
        //--------------------------------
        var keyLeft = 0f
        var isBlack: Boolean
        var keyLabelNoteInThisOctave: OctaveNote = displayLeftEndNote

        var colorValue: Int
        var frame = RectF()
        keyboards.forEachIndexed { index, keyboard ->
            isBlack = keyLabelNoteInThisOctave.isBlackKey()
            //------------------------
            // Calculate the coordinates of the keys
            //------------------------
            val WhiteKeyWidht: Float =
                if (keyboard == keyboards.first()) {
                    // Every strip is the view width divided by the key count, and only the first
                    // keeps that full width. With a width of 880 and 88 keys, key 0 covers 0 to
                    // 10, and key 1 starts at 10 and is 10 minus the adjustment wide.
                    blackKeyWidth
                } else {
                    blackKeyWidth - adjustmentWhiteKeyWidth
                }
            // All strips take the full view height whatever their note, unlike in
            // EachKeyKeyboardView.
            frame = RectF(
                keyLeft,
                0f,
                keyLeft + WhiteKeyWidht,
                MediaSessionCompat.T1(MediaSessionCompat.f1(this)).height + 0f,
            )
            MediaSessionCompat.v4(
                keyboard,
                Rect(
                    Math.round(frame.left),
                    Math.round(frame.top),
                    Math.round(frame.right),
                    Math.round(frame.bottom)
                )
            )
            //--------------------------------
            // Set key color
            // Set the image to blank
            //--------------------------------
            if (isBlack) {
                // Black and white notes get one of two fixed color values, and the image is
                // cleared below so that only this background shows.
                colorValue = 0x252525
            } else {
                colorValue = 0x414141
            }
            keyboard.setBackgroundColor(
                MediaSessionCompat.a6(
                    UIColor,
                    colorValue,
                    1f))
            keyboard.setImageDrawable(null)
            //------------------------------------
            // Place the disabled key cover over the key
            //------------------------------------
            if (disabledKeyboardFrames[index] != null) {
                // Here the cover uses the rounded frame exactly, right and bottom included.
                MediaSessionCompat.v4(
                    disabledKeyboardFrames[index]!!,
                    Rect(
                        Math.round(frame.left),
                        Math.round(frame.top),
                        Math.round(frame.right),
                        Math.round(frame.bottom)))
            }
            //------------------------
            // Next Key
            //------------------------
            keyLabelNoteInThisOctave = keyLabelNoteInThisOctave.next()
            // Each step is the full strip width, so each strip after the first is followed by a
            // gap equal to the adjustment.
            keyLeft += blackKeyWidth
        }

        //--------------------------------
        // Place the selected key view
        //--------------------------------
        MediaSessionCompat.v4(selectedKeyView, MediaSessionCompat.f1(keyboards[selectedKeyIndex]))
        //--------------------------------
        MediaSessionCompat.v4(covorView, MediaSessionCompat.f1(this))
        // Frames are rebuilt on every draw in key order, so cover frame i belongs to keyboards[i]
        // and shows the value at i plus keyIndexOffset.
        covorView.keyDrawFrames.clear()
        for (keyboard in keyboards) {
            // Each entry is a new RectF built from the key's rectangle, so the list holds its own
            // copies.
            covorView.keyDrawFrames.add(RectF(MediaSessionCompat.f1(keyboard)))
        }
        // The offset, values and range are copied on every draw, so the cover stays in step even
        // when keyIndexOffset changes without passing through a setter here.
        covorView.keyIndexOffset = keyIndexOffset
        covorView.keyDrawValues = keyValues
        covorView.keyDrawValueRange = keyValueRange
        MediaSessionCompat.x4(covorView)
        //--------------------------------
        superDispatchDraw(canvas)
    }

}
