/*
 * Shows one beat cell of a chord progression: a ChordLabel inset inside the frame, with a small
 * section-start marker pinned to the label's top-left corner. Both children are created only
 * outside edit mode, so most methods assume they exist and use !!. Whenever the frame gets a new
 * size, through onLayout or through explicit pixel layout params, the label is re-inset first and
 * the marker is then moved to match. That order matters because the marker copies the label's
 * margins. Section colour and name are pushed in separately by setSectionColor and setSectionName.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.MRSection
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel.ChordLabel

class ChordProgressionBeatView : FrameLayout
{
    companion object
    {
        // Marker size in dp; initViews converts it to pixels, so at density 2 it becomes 40 by 40
        // px.
        val sectionStartSize = Size(20, 20)
        // Vertical inset of the chord label in dp, applied both above and below it by
        // layoutChordLabel; TOP_MARGIN_DP is the same value under another name.
        val topMarginDp = 4.0f
        val TOP_MARGIN_DP = topMarginDp
        // Horizontal inset of the chord label in dp, applied on both the left and the right.
        val leftMarginDp = 1.0f
    }

    constructor(context: Context) : super(context)
    {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        initViews(context)
    }

    var chordLabel: ChordLabel? = null
    var sectionStartView: ChordProgressionSectionStartView? = null
    // A change only triggers realignment of the marker; setting the same value again does nothing.
    var isFirstBeatOf2ndMeasure: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                alignSectionStartView()
            }
        }
    var beatIndex: Int = 0
    // Last section passed to setSectionColor; only that method changes it.
    var section: MRSection = MRSection.MRSectionNone
        private set

    fun initViews(context: Context)
    {
        // Skipped in the layout editor, which leaves both children null; every other method either
        // checks for that or assumes a normal runtime.
        if (!isInEditMode)
        {
            // 2131034890: color resource id
            chordLabel = ChordLabel(context, ContextCompat.getColor(getContext(), 2131034890))
            addView(chordLabel)
            // The marker gets a fixed pixel size from sectionStartSize here; its position comes
            // later from alignSectionStartView.
            val topMargin = Math.round(CommonUI.dpToPx(context, sectionStartSize.width.toFloat()))
            val leftMargin = Math.round(CommonUI.dpToPx(context, sectionStartSize.height.toFloat()))
            val layoutParams = LayoutParams(topMargin, leftMargin)
            sectionStartView = ChordProgressionSectionStartView(context)
            sectionStartView?.isEnabled = false
            // A transparent background leaves only what onDraw paints visible.
            sectionStartView?.setBackgroundColor(Color.TRANSPARENT)
            // The marker is added after the label, so it is drawn on top of it.
            addView(sectionStartView, layoutParams)
        }
    }

    fun setAnalyzedChordData(analyzedChordDataWrapper: AnalyzedChordDataWrapper)
    {
        chordLabel!!.setChordData(analyzedChordDataWrapper)
    }

    // Insets the label by topMarginDp at top and bottom and by leftMarginDp at left and right; at
    // density 2 a 100 by 60 px frame gives a 96 by 44 px label at left 2, top 8.
    fun layoutChordLabel(width: Int, height: Int)
    {
        val topMargin = CommonUI.dpToPx(context, topMarginDp)
        val leftMargin = CommonUI.dpToPx(context, leftMarginDp)
        val layoutParams = LayoutParams(Math.round(width - leftMargin * 2), Math.round(height - topMargin * 2))
        layoutParams.topMargin = Math.round(topMargin)
        layoutParams.leftMargin = Math.round(leftMargin)
        chordLabel?.setLayoutParams(layoutParams)
    }

    fun alignSectionStartView()
    {
        if (sectionStartView != null)
        {
            // Copying the label's margins puts the marker exactly on the label's top-left corner;
            // both children hold FrameLayout params, so the casts hold.
            val frameLayoutParams = sectionStartView?.getLayoutParams() as LayoutParams
            val chordLabelFrameLayoutParams = chordLabel!!.getLayoutParams() as LayoutParams
            frameLayoutParams.topMargin = chordLabelFrameLayoutParams.topMargin
            frameLayoutParams.leftMargin = chordLabelFrameLayoutParams.leftMargin
            sectionStartView?.setLayoutParams(frameLayoutParams)
        }
    }

    var labelHighlight: ChordLabel.ChordLabelHighlight
        get() = chordLabel!!.highlight
        set(value) {
            chordLabel!!.highlight = value
        }

    fun setLabelTextVisibility(visibility: Int)
    {
        chordLabel!!.setTextVisibility(visibility)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
    {
        super.onLayout(changed, left, top, right, bottom)
        // An unchanged layout returns early and leaves the label's params as they were.
        if (isInEditMode || !changed)
        {
            return
        }
        layoutChordLabel(right - left, bottom - top)
        alignSectionStartView()
    }

    override fun performClick(): Boolean = super.performClick()

    override fun setLayoutParams(params: ViewGroup.LayoutParams)
    {
        super.setLayoutParams(params)

        if (isInEditMode)
        {
            return
        }

        // Only explicit pixel sizes are used here; MATCH_PARENT (-1) and WRAP_CONTENT (-2) leave
        // the label to be sized in onLayout.
        if (params.width >= 0 && params.height >= 0)
        {
            layoutChordLabel(params.width, params.height)
            alignSectionStartView()
        }
    }

    fun setSectionColor(section: MRSection)
    {
        this.section = section

        // The when has no else, so it must name every MRSection value; sections A and None use the
        // same colour.
        chordLabel!!.setBackgroundColor(
                when (this.section)
                {
                    MRSection.MRSectionA -> Color.argb(255, 49, 48, 47)
                    MRSection.MRSectionB -> Color.argb(255, 28, 51, 60)
                    MRSection.MRSectionC -> Color.argb(255, 61, 37, 5)
                    MRSection.MRSectionD -> Color.argb(255, 109, 79, 35)
                    MRSection.MRSectionInvalid -> Color.argb(255, 86, 20, 20)
                    MRSection.MRSectionNone -> Color.argb(255, 49, 48, 47)
                })
    }

    fun setSectionName(name: String)
    {
        sectionStartView!!.apply {
            sectionName = name
            invalidate()
            // An empty name hides the marker, and INVISIBLE keeps its space; invalidate makes
            // onDraw repaint with the new name.
            visibility = if (name.length == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    // Draws the section-start marker: a white triangle in the top-left corner, a 5 px black band
    // along its diagonal edge, and the section name in black.
    class ChordProgressionSectionStartView : FrameLayout
    {
        constructor(context: Context) : super(context)
        {
            // This body runs after the property initializers below, so paint already exists here.
            paint.isAntiAlias = true
            paint.strokeWidth = 5f
        }

        companion object
        {
        }

        var sectionName: String? = null
        private val path: Path = Path()
        private val paint: Paint = Paint()

        override fun onDraw(canvas: Canvas)
        {
            super.onDraw(canvas)

            // With no name set, nothing is drawn beyond the background.
            var sectionName = sectionName ?: return

            // The same Path is reused for each shape, so it is reset before each one.
            path.reset()

            // 白い三角形
            path.moveTo(0.0f, 0.0f)
            path.lineTo(width.toFloat(), 0.0f)
            path.lineTo(0.0f, height.toFloat())
            path.close()
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)

            // 黒い三角形
            path.reset()
            path.moveTo(width.toFloat(), 0.0f)
            // The black shape is a thin quadrilateral along the diagonal from top-right to
            // bottom-left, 5 px wide at each end.
            path.lineTo(width - 5f, 0.0f)
            path.lineTo(0.0f, height - 5f)
            path.lineTo(0.0f, height.toFloat())
            path.close()
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)

            // テキスト
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL
            // The text size is half the view height, with the baseline at 90% of that size and x
            // inset by 10% of the width; a 40 px square gives size 20, baseline 18, x 4.
            val textSize = height * 0.5f
            paint.textSize = textSize
            canvas.drawText(sectionName, width * 0.1f, textSize * 0.9f, paint)
        }
    }
}
