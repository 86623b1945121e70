/*
 * Lays out a piano-style keyboard on each draw. White keys take the full height and share the
 * width by white-key count, while black keys are two thirds high and sit on a grid of the total
 * key count. It walks the keys in order alongside an octave note cursor that starts at
 * displayLeftEndNote, so the note decides each key's shape. Each frame is rounded to whole pixels
 * and also applied to that key's disabled cover, the selected-key view follows the selected key,
 * and the inherited drawing runs last.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KeyboardView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.OctaveNote

class EachKeyKeyboardView(context: Context, attrs: AttributeSet) : KeyboardView(context, attrs) {

    init {
        // setup
        rebuildKeys()
        setBlackKeyTouchableAsItLooks(true)
    }

    //--------------------------------------------------------------------------------------------------
    //  Override
    //--------------------------------------------------------------------------------------------------
    override fun dispatchDraw(canvas: Canvas?) {
        val displayingWhiteNoteCount = whiteKeyCount
        val displayingNoteCount = allKeyCount
        //------------------------------------------
        // The first key is slightly wider
        //------------------------------------------
        val blackKeyWidth: Float =
            MediaSessionCompat.T1(MediaSessionCompat.f1(this)).width.toFloat() / displayingNoteCount
        // Example: a width of 840 with 12 keys, 7 of them white, gives blackKeyWidth 70 and
        // whiteKeyWidth 120.
        val whiteKeyWidth: Float =
            MediaSessionCompat.T1(MediaSessionCompat.f1(this)).width.toFloat() / displayingWhiteNoteCount
        val whiteKeyHeight: Float = MediaSessionCompat.T1(MediaSessionCompat.f1(this)).height.toFloat()
        val topBlackKeyHeight: Float = (MediaSessionCompat.T1(MediaSessionCompat.f1(this)).height / 3 * 2).toFloat()
        //--------------------------------
        // Set the frame of each key
        //--------------------------------
        var keyLeft = 0f
        // Black keys use their own running offset, which moves one blackKeyWidth per key of either
        // color and is independent of keyLeft.
        var blackKeyLeft = 0f
        var blackKeyLeftStart = 0f
        var isBlack: Boolean
        // The cursor must start at the leftmost key's note and advance once per key, so that
        // isBlack matches each index.
        var keyLabelNoteInThisOctave: OctaveNote = displayLeftEndNote
        var frame = RectF()
        keyboards.forEachIndexed { index, keyboard ->
            isBlack = keyLabelNoteInThisOctave.isBlackKey()
            //------------------------
            // Calculate key position
            //------------------------
            if (keyboard == keyboards.first()) {
                // The first key always gets a white-key shape, even if its note is black, and it
                // keeps the full white width without subtracting adjustmentWhiteKeyWidth.
                frame = RectF(
                    keyLeft,
                    0f,
                    (keyLeft + whiteKeyWidth),
                    whiteKeyHeight + 0f)
            } else {
                if (isBlack) {
                    //------------------------
                    //  Black keys start one pixel further left and are slightly wider
                    //------------------------
                    blackKeyLeft = blackKeyLeftStart - 1f
                    // With the example widths, the key at index 1 starts at 70 - 1 = 69 and is 70
                    // plus the adjustment wide.
                    frame = RectF(
                        blackKeyLeft,
                        0f,
                        blackKeyLeft + (blackKeyWidth + adjustmentWhiteKeyWidth),
                        topBlackKeyHeight + 0f)
                } else {
                    frame = RectF(
                        keyLeft,
                        0f,
                        keyLeft + (whiteKeyWidth - adjustmentWhiteKeyWidth),
                        whiteKeyHeight + 0f)
                }
            }

            // The frame is rounded to whole pixels before it is applied to the key view.
            MediaSessionCompat.v4(keyboard, Rect(
                Math.round(frame.left),
                Math.round(frame.top),
                Math.round(frame.right),
                Math.round(frame.bottom)
            ))

            //------------------------------------
            // Place the disabled key cover over each key
            //------------------------------------
            if (disabledKeyboardFrames[index] != null) {
                // The cover takes its left and top from the frame, but its width and height are
                // read back from the key view rather than taken from frame.right and frame.bottom.
                MediaSessionCompat.v4(
                    disabledKeyboardFrames[index]!!,
                    Rect(
                        Math.round(frame.left),
                        Math.round(frame.top),
                        Math.round(frame.left + MediaSessionCompat.T1(MediaSessionCompat.f1(keyboard)).width),
                        Math.round(frame.top + MediaSessionCompat.T1(MediaSessionCompat.f1(keyboard)).height)
                    )
                )
            }

            //------------------------
            // Next Key
            //------------------------
            keyLabelNoteInThisOctave = keyLabelNoteInThisOctave.next()

            // next key left: a full white key width before C and F, half of it otherwise
            keyLeft += if (keyLabelNoteInThisOctave !== OctaveNote.KeyC &&
                keyLabelNoteInThisOctave !== OctaveNote.KeyF)
                whiteKeyWidth / 2 else
                whiteKeyWidth
            // With whiteKeyWidth 120 and C at 0, keyLeft becomes 60 after C, 120 for D, 240 for E
            // and 360 for F, which follows the white-key grid. Meanwhile blackKeyLeftStart moves
            // by 70 per key.
            blackKeyLeftStart += blackKeyWidth
        }
        //--------------------------------
        // Place the selected key view on the selected key
        //--------------------------------
        MediaSessionCompat.v4(selectedKeyView, MediaSessionCompat.f1(keyboards[selectedKeyIndex]))
        //--------------------------------
        superDispatchDraw(canvas)
    }
}
