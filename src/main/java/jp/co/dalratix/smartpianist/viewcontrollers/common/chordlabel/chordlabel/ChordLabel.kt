/*
 * Draws a chord symbol as seven overlapping text views in one frame: root, root accidental, upper
 * type text, type accidental, lower type text, bass note and bass accidental. setChordData or
 * setChordText stores the chord parts and then, on the UI thread, fills the views and calls
 * layoutTextViews. layoutTextViews picks font sizes from a size fitted to the label height and
 * places each view through its margins. If the content runs past the label width, the layout is
 * redone at a smaller scale, and any textGravity other than start then shifts every view right.
 * Setting layout params, viewScale or textGravity replays the stored chord, and highlight outlines
 * the label in onDraw.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetrics
import android.graphics.Path
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.ChordDataWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.FrameLayoutEx
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIAccidental
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordInfoWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordRootTextData
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordTypeTextData
import kotlin.math.ceil
import kotlin.math.roundToInt

class ChordLabel(context: Context, textColor: Int) : FrameLayoutEx(context) {
    private val highlightPath = Path()
    private val highlightPaint = Paint()
    private val measurePaint = Paint()
    private var cancelName: String? = ChordInfoWrapper.CIChordCancelName
    private var labelContext: Context? = context
    /**
     * Used by init and on every setChordText run; assigning it alone does not recolor the views
     * until the next setChordText.
     */
    var textColor: Int = textColor

    /**
     * Takes whichever reaches further right, the lower type text or the bass accidental, and adds
     * 2dp. Example: lower text at margin 50 with width 20 ends at 70; a bass accidental ending at
     * 64 loses, so the result is 70 plus 2dp.
     */
    fun getContentRight(): Int {
        val bottomParams = typeBottomText.layoutParams as FrameLayout.LayoutParams
        val bassAccidentalParams = onBassAccidentalText.layoutParams as FrameLayout.LayoutParams
        val bottomRight = bottomParams.leftMargin + bottomParams.width
        val bassAccidentalRight = bassAccidentalParams.leftMargin + bassAccidentalParams.width
        return if (bottomRight > bassAccidentalRight) {
            CommonUI.dpToPx(labelContext!!, 2.0f).roundToInt() + bottomRight
        } else {
            bassAccidentalRight + CommonUI.dpToPx(labelContext!!, 2.0f).roundToInt()
        }
    }

    /**
     * Raises an integer text size from 1 until the line height (bottom minus top) reaches v's
     * layout height, then returns one step back. This gives the largest integer size whose line
     * height stays below that height. Example: if line height were 1.2 times the size and the
     * height 30, size 25 gives 30 and stops the loop, so 24 is returned. If the layout height is
     * at most the height at size 1, the result is 0. It reuses the shared measurePaint and needs v
     * to have layout params.
     */
    fun computeFitTextSize(v: View): Float {
        measurePaint.textSize = 1.0f
        measurePaint.typeface = TYPEFACE
        var h: Int = v.layoutParams.height
        val metrics: FontMetrics = measurePaint.fontMetrics
        var textSize: Float = metrics.bottom - metrics.top
        var toReturn = 1.0f
        while (textSize < h) {
            measurePaint.textSize = ++toReturn
            textSize = measurePaint.fontMetrics.let { it.bottom - it.top }
        }
        return --toReturn
    }

    /**
     * A null argument leaves the label unchanged. Root and bass text come from the capo-transposed
     * data. The type text comes from a new ChordDataWrapper built from the analyzed root, type and
     * bass.
     */
    fun setChordData(chordDataWrapper: AnalyzedChordDataWrapper?) {
        if (chordDataWrapper == null) {
            return
        }
        val analyzedData: AnalyzedChordDataWrapper = chordDataWrapper
        setChordText(ChordInfoWrapper.rootNameOfRootData(analyzedData.rootDataWithCapoTranspose(
            true
        )), ChordInfoWrapper.typeNameOfChord(ChordDataWrapper(analyzedData.root, analyzedData.type, analyzedData.onBass).handler, true), ChordInfoWrapper.onBassNameOfOnBassData(analyzedData.onBassDataWithCapoTranspose(
            true
        ), null, false))
    }

    /**
     * Returns without effect until the view has layout params, or when text is null. The parts are
     * stored first, so later layout-param, viewScale and textGravity changes can call this again
     * with them.
     */
    fun setChordText(text: ChordRootTextData?, type: ChordTypeTextData?, onBass: ChordRootTextData?) {
        if (layoutParams == null) {
            return
        }
        if (text == null) {
            return
        }
        // When the type's first text equals cancelName, the whole chord is replaced by a root-only
        // cancel label. A null type or a null first text keeps the given parts.
        val d: ChordRootTextData
        val t: ChordTypeTextData?
        val ob: ChordRootTextData?
        if (type == null ||
            type.text1 == null ||
                type.text1 != cancelName) {
            t = type
            ob = onBass
            d = text
        } else {
            d = ChordRootTextData()
            d.text = cancelName
            d.accidental = CIAccidental.None
            t = null
            ob = null
        }
        // These fields are read again inside the UI block below, so they must be set before it
        // runs.
        this.rootData = d
        this.typeData = t
        this.onBassData = ob
        // Accidental strings are resolved on the calling thread. A missing accidental becomes
        // empty text in the UI block.
        val accidentalText1: String? = d.accidental?.let { ChordInfoWrapper.textOfAccidental(it.value) }
        val accidentalText2: String? = t?.accidental?.let { ChordInfoWrapper.textOfAccidental(it.value) }
        val accidentalText3: String? = ob?.accidental?.let { ChordInfoWrapper.textOfAccidental(it.value) }
        CommonUtility.runOnUiThread {
            rootText.text = rootData!!.text
            rootAccidentalText.text = accidentalText1 ?: ""
            typeTopText.text = typeData?.text1 ?: ""
            typeTopAccidentalText.text = accidentalText2 ?: ""
            typeBottomText.text = typeData?.text2 ?: ""
            onBassText.text = onBassData?.text ?: ""
            onBassAccidentalText.text = accidentalText3 ?: ""
            applyTextColor(this, textColor)
            // The first pass runs at full scale, with no baseline to keep.
            layoutTextViews(this, 1.0f, 0.0f)
            val width2: Int = layoutParams.width
            // A width of zero or below, which includes the negative MATCH_PARENT and WRAP_CONTENT
            // constants, skips both width fitting and alignment.
            if (width2 > 0) {
                val bottomLeft: Int = (typeBottomText.layoutParams as FrameLayout.LayoutParams).leftMargin
                val bottomRight: Int = bottomLeft.plus(typeBottomText.layoutParams.width)
                val accLeft: Int = (onBassAccidentalText.layoutParams as FrameLayout.LayoutParams).leftMargin
                val accRight: Int = accLeft.plus(onBassAccidentalText.layoutParams.width)
                val maxRight: Float = if (bottomRight > accRight) bottomRight.toFloat() else accRight.toFloat()
                // Example: width 100px with 3dp equal to 6px gives 94 available; content ending at
                // 120 triggers a second pass with factor 94/120 ≈ 0.78.
                val availableRight: Float = width2.toFloat().minus(CommonUI.dpToPx(labelContext!!, 3.0f))
                if (maxRight > availableRight) {
                    val top: Int = (rootText.layoutParams as FrameLayout.LayoutParams).topMargin
                    val bottom: Int = top.plus(rootText.layoutParams.height)
                    // The bottom of the full-size root text is passed as the baseline, so the
                    // shrunk chord keeps the same bottom line.
                    layoutTextViews(this, availableRight / maxRight, bottom.toFloat())
                }
                // At gravity start the content stays at its left margin. Otherwise the content's
                // right edge is measured again after any shrink.
                if(textGravity != 8388611){
                    val textLeft: Int = (typeBottomText.layoutParams as FrameLayout.LayoutParams).leftMargin
                    val textRight: Int = textLeft.plus(typeBottomText.layoutParams.width)
                    val accLeft2: Int = (onBassAccidentalText.layoutParams as FrameLayout.LayoutParams).leftMargin
                    val accRight2: Int = accLeft2.plus(onBassAccidentalText.layoutParams.width)
                    var right: Float = if(textRight > accRight2) textRight.toFloat() else accRight2.toFloat()
                    val newRight: Float
                    // Value 17 centers the content. Width 100 with content ending at 60 gives (100
                    // − 60) / 2 = 20px added to every left margin.
                    if (textGravity == 17) {
                        newRight = width2.toFloat().minus(right)
                        right = newRight / 2
                    }
                    else {
                        // The other accepted value right-aligns the content 3dp from the edge.
                        // With width 100, 3dp = 6px and a right edge of 60, the shift is 34.
                        newRight = width2.toFloat().minus(CommonUI.dpToPx(labelContext!!, 3.0f))
                        right = newRight.minus(right)
                    }
                    // The same offset goes to all seven views, so their relative placement from
                    // layoutTextViews is kept.
                    val margin: Int = right.toInt()
                    (rootText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                    (rootAccidentalText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                    (typeTopText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                    (typeTopAccidentalText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                    (typeBottomText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                    (onBassText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                    (onBassAccidentalText.layoutParams as FrameLayout.LayoutParams).leftMargin += margin
                }
            }
        }
    }

    private fun setColorToTextViews(color: Int) {
        rootText.setTextColor(color)
        rootAccidentalText.setTextColor(color)
        typeTopText.setTextColor(color)
        typeTopAccidentalText.setTextColor(color)
        typeBottomText.setTextColor(color)
        onBassText.setTextColor(color)
        onBassAccidentalText.setTextColor(color)
    }

    /**
     * Highlight None draws nothing extra. Light and Dark stroke a rectangle over the full bounds,
     * using the stroke width set in init and their own color resource.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val i: Int = highlight.ordinal
        when(i){
            0 ->  return
            1 -> {
                highlightPath.reset()
                highlightPath.addRect(0.0f, 0.0f, this.width.toFloat(), this.height.toFloat(), Path.Direction.CW)
                val instance2: SmartPianistApplication = SmartPianistApplication.getInstance()
                highlightPaint.color = ContextCompat.getColor(instance2, 2131034655)
                canvas.drawPath(highlightPath, highlightPaint)
            }
            2 -> {
                highlightPath.reset()
                highlightPath.addRect(0.0f, 0.0f, this.width.toFloat(), this.height.toFloat(), Path.Direction.CW)
                val instance: SmartPianistApplication = SmartPianistApplication.getInstance()
                highlightPaint.color = ContextCompat.getColor(instance, 2131034156)
                canvas.drawPath(highlightPath, highlightPaint)
            }
        }
    }

    /**
     * rootData starts as an empty ChordRootTextData, not null. Each layout-param change therefore
     * reruns setChordText even before a chord was set, resizing the text to the new height.
     */
    public override fun setLayoutParams(lp: ViewGroup.LayoutParams) {
        super.setLayoutParams(lp)
        if (rootData != null) {
            setChordText(rootData, typeData, onBassData)
        }
    }

    /**
     * Affects only the seven text views; the highlight outline from onDraw still draws.
     */
    fun setTextVisibility(visibility: Int) {
        rootText.visibility = visibility
        rootAccidentalText.visibility = visibility
        onBassText.visibility = visibility
        onBassAccidentalText.visibility = visibility
        typeTopText.visibility = visibility
        typeTopAccidentalText.visibility = visibility
        typeBottomText.visibility = visibility
    }
    /**
     * onDraw switches on the ordinal, so the entry order decides None, Light and Dark drawing.
     */
    enum class ChordLabelHighlight {
        None,
        Light,
        Dark
    }

    /**
     * A text view that resizes its own layout params to its text whenever setTextSize is called.
     * layoutTextViews relies on this when it reads widths and heights right after setting sizes.
     */
    class FontFitTextView(context: Context) : AppCompatTextView(
        context, null as AttributeSet?
    ) {
        private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        // Distance from the top of the text box to the middle between ascent and descent
        val baselineOffset: Float
            get() {
                val p = Paint()
                p.textSize = this.textSize
                p.typeface = TYPEFACE
                val metrics: FontMetrics = p.fontMetrics
                val ascent = metrics.ascent
                // Example: top −30, ascent −28, descent 7 gives (7 + 28) / 2 + 2 = 19.5.
                return (metrics.descent - ascent) / 2 + (ascent - metrics.top)
            }

        override fun onDetachedFromWindow() {
            if (preDrawListener != null) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                preDrawListener = null
            }
            super.onDetachedFromWindow()
        }

        /**
         * Needs layout params to be present; the parent's addView in ChordLabel's init supplies
         * them. Width and height are measured with TYPEFACE at the new size.
         */
        public override fun setTextSize(unit: Int, size: Float) {
            super.setTextSize(unit, size)
            val p: Paint = Paint()
            p.textSize = textSize
            p.typeface = TYPEFACE
            val m = p.measureText(text.toString())
            val metrics: FontMetrics = p.fontMetrics
            val fontHeight: Float = metrics.bottom - metrics.top
            val lp = layoutParams
            // Example: text measuring 37.2px gives 38 plus 2dp; empty text gets width 0, so it
            // takes no space in the margin arithmetic.
            lp.width = if (m > 0.0f) {
                ceil(m.toDouble()).toInt() + CommonUI.dpToPx(context, 2.0f).roundToInt()
            } else {
                0
            }
            // The height covers top to bottom of the font, not only the glyphs.
            lp.height = kotlin.math.ceil(fontHeight.toDouble()).toInt()
            layoutParams = lp
        }
    }

    /**
     * Multiplies every font size in layoutTextViews.
     */
    var viewScale: Float = 1.0f
        set(scale) {
            // result is not used
            Looper.getMainLooper().isCurrentThread
            // Only values strictly between 0.5 and 1.0 are taken; 0.5, 1.0 and anything outside
            // are ignored and trigger no relayout.
            if (!(scale > 0.5f && scale < 1.0f)) return
            field = scale
            val d = rootData
            if (d != null) {
                setChordText(d, typeData, onBassData)
            }
        }
    /**
     * Only the values in TEXT_GRAVITY_VALID_VALUES are accepted. Setting the current value again
     * does nothing, and a new value relays out the stored chord.
     */
    var textGravity = 8388611 // Gravity.START
        set(value) {
            if (TEXT_GRAVITY_VALID_VALUES.contains(value)) {
                if (field != value) {
                    field = value
                    setChordText(rootData, typeData, onBassData)
                }
            }
        }

    /**
     * invalidate schedules onDraw, so the outline changes on the next frame.
     */
    var highlight: ChordLabelHighlight = ChordLabelHighlight.None
        set(value) {
            field = value
            invalidate()
        }

    private lateinit var rootText: FontFitTextView
    private lateinit var rootAccidentalText: FontFitTextView
    private lateinit var onBassText: FontFitTextView
    private lateinit var onBassAccidentalText: FontFitTextView
    private lateinit var typeTopText: FontFitTextView
    private lateinit var typeTopAccidentalText: FontFitTextView
    private lateinit var typeBottomText: FontFitTextView

    /**
     * The last chord parts shown, replayed by setLayoutParams, viewScale and textGravity.
     */
    private var rootData: ChordRootTextData? = ChordRootTextData()
    private var typeData: ChordTypeTextData? = null
    private var onBassData: ChordRootTextData? = null

    /**
     * Runs after the property initializers above, so textColor and the lateinit view fields are
     * ready. The views are added in this order, which is their drawing order in the frame.
     */
    init {
        highlightPaint.style = Paint.Style.STROKE
        // The outline is a stroke, not a fill, so the chord text stays visible under a highlight.
        highlightPaint.strokeWidth = CommonUI.dpToPx(labelContext!!, STROKE_WIDTH_DP)
        // Color 0 is fully transparent, so only the text and the outline show.
        setBackgroundColor(0)
        isEnabled = false
        rootText = FontFitTextView(context)
        rootText.typeface = TYPEFACE
        addView(rootText)
        rootAccidentalText = FontFitTextView(context)
        rootAccidentalText.typeface = TYPEFACE
        addView(rootAccidentalText)
        onBassText = FontFitTextView(context)
        onBassText.typeface = TYPEFACE
        addView(onBassText)
        onBassAccidentalText = FontFitTextView(context)
        onBassAccidentalText.typeface = TYPEFACE
        addView(onBassAccidentalText)
        typeTopText = FontFitTextView(context)
        typeTopText.typeface = TYPEFACE
        addView(typeTopText)
        typeTopAccidentalText = FontFitTextView(context)
        typeTopAccidentalText.typeface = TYPEFACE
        addView(typeTopAccidentalText)
        typeBottomText = FontFitTextView(context)
        typeBottomText.typeface = TYPEFACE
        addView(typeBottomText)
        setColorToTextViews(this.textColor)
    }


    companion object {
        const val STROKE_WIDTH_DP = 3.0f
        private val TEXT_GRAVITY_VALID_VALUES = setOf(8388611, 8388613, 17)
        const val MARGIN_DP = 3.0f
        val TYPEFACE = Typeface.SANS_SERIF

        fun applyTextColor(this_: ChordLabel, color: Int) {
            this_.setColorToTextViews(color)
        }

        /**
         * Lays out the seven views by assigning their margins. The sizes come from the label's
         * fitted font size, scaled by scaleFactor and viewScale. scaleFactor must lie between 0.01
         * and 1; outside that the call does nothing. baseline matters only when scaleFactor is
         * below 1.
         */
        fun  layoutTextViews(this_: ChordLabel, scaleFactor: Float, baseline: Float) {
            if (!(scaleFactor > 1.0f) && !(scaleFactor < 0.01)) {
                val p = this_.layoutParams as FrameLayout.LayoutParams
                val width = p.width
                val height: Float = p.height.toFloat()
                val fontSize: Float = this_.computeFitTextSize(this_)
                // Example: fitted size 40 at both scales 1 gives root 28, type 18 and accidentals
                // 20. A cancel root gets 21.
                val rootFontSize: Float = 0.7f * fontSize * scaleFactor * this_.viewScale
                val typeFontSize: Float = 0.45f * fontSize * scaleFactor * this_.viewScale
                val accidentalFontSize: Float = fontSize * 0.5f * scaleFactor * this_.viewScale
                if (this_.rootText.text == this_.cancelName){
                    this_.rootText.setTextSize(0, rootFontSize * 0.75f)
                }
                else{
                    this_.rootText.setTextSize(0, rootFontSize)
                }
                this_.rootAccidentalText.setTextSize(0, accidentalFontSize)
                this_.onBassText.setTextSize(0, typeFontSize)
                this_.onBassAccidentalText.setTextSize(0, accidentalFontSize)
                this_.typeTopText.setTextSize(0, typeFontSize)
                this_.typeTopAccidentalText.setTextSize(0, accidentalFontSize)
                this_.typeBottomText.setTextSize(0, typeFontSize)
                val p2 = this_.rootText.layoutParams as FrameLayout.LayoutParams
                val p3 = this_.rootAccidentalText.layoutParams as FrameLayout.LayoutParams
                val margin = CommonUI.dpToPx(this_.labelContext!!, MARGIN_DP).roundToInt()
                // The root sits 3dp from the left, placed so that its baselineOffset point lands
                // at 60% of the label height.
                setMargins(this_.rootText, margin, (0.6f * height).toInt() - this_.rootText.baselineOffset.toInt())
                val rootAccidentalMargin: Int = p2.leftMargin + p2.width
                // The root accidental starts at 90% of the root's right edge, so it tucks slightly
                // into the root.
                setMargins(this_.rootAccidentalText, (0.9f * rootAccidentalMargin).toInt(), null)
                val rootAccidentalRight: Int = p3.leftMargin + p3.width
                var extraMargin: Int = 0
                // With a root accidental present, the upper type text starts a further 0.2 ×
                // typeFontSize right of the root's right edge. Example: type size 18 gives 3px.
                if (this_.rootAccidentalText.text.isNotEmpty()){
                    extraMargin = (0.2f * typeFontSize).toInt()

                }
                setMargins(this_.typeTopText, rootAccidentalMargin + extraMargin, null)
                val p4 = this_.typeTopText.layoutParams as FrameLayout.LayoutParams
                val p5 = this_.typeTopAccidentalText.layoutParams as FrameLayout.LayoutParams
                val p6 = this_.typeBottomText.layoutParams as FrameLayout.LayoutParams
                val typeTopWidth: Int = p4.leftMargin + p4.width
                val offsetTypeTopWidth: Int = p4.width
                // Each type piece overlaps the one before by 10% of a width: the accidental by the
                // upper text's width, the lower text by the accidental's width.
                setMargins(this_.typeTopAccidentalText, typeTopWidth - (0.1f * offsetTypeTopWidth).roundToInt(), null)
                val typeTopAccidentalRight: Int = p5.leftMargin + p5.width
                setMargins(this_.typeBottomText, typeTopAccidentalRight - (0.1f * p5.width).roundToInt(), null)
                val p7 = this_.onBassText.layoutParams as FrameLayout.LayoutParams
                val p8 = this_.onBassAccidentalText.layoutParams as FrameLayout.LayoutParams
                // The earliest left position for the bass: root accidental's right edge plus 0.4 ×
                // typeFontSize.
                val position: Int = (0.4f * typeFontSize + rootAccidentalRight).toInt()
                // Without upper type text, the bass follows straight after the root part.
                if (this_.typeTopText.text.isEmpty()){
                    setMargins(this_.onBassText, position, null)
                    val left: Int = p7.leftMargin + p7.width
                    setMargins(this_.onBassAccidentalText, left - (0.1f * p7.width).roundToInt(), null)
                }
                else{
                    // With type text, the bass accidental is first right-aligned to the label
                    // width and the bass text placed just before it. The bass is then clamped
                    // between position and the lower type text's right edge, with the accidental
                    // moved after it.
                    setMargins(this_.onBassAccidentalText, width - p8.width, null)
                    setMargins(this_.onBassText, p8.leftMargin - p7.width, null)
                    val bassTextLeftMargin: Int = p6.leftMargin + p6.width
                    val leftMargin: Int = p7.leftMargin
                    if(leftMargin < position) {
                        setMargins(this_.onBassText, position, null)
                        setMargins(this_.onBassAccidentalText,
                                (p7.leftMargin + p7.width) - (0.1f * p8.width).roundToInt(), null)
                    }
                    else if (leftMargin > bassTextLeftMargin){
                        setMargins(this_.onBassText, bassTextLeftMargin, null)
                        setMargins(this_.onBassAccidentalText,
                                (p7.leftMargin + p7.width) - (0.1f * p8.width).roundToInt(), null)
                    }
                }
                // The root accidental is centered at 30% of the height, high beside the root.
                val rootAccidentalH: Int = (0.3f * height - this_.rootAccidentalText.baselineOffset).toInt()
                setMargins(this_.rootAccidentalText, null, rootAccidentalH)
                // Bass note and bass accidental share the root accidental's bottom edge.
                val onBassTextTopMargin: Int = p3.topMargin + p3.height
                setMargins(this_.onBassText, null, onBassTextTopMargin - p7.height)
                setMargins(this_.onBassAccidentalText, null, onBassTextTopMargin - p8.height)
                // The upper type text's bottom aligns with the root's bottom. The type accidental
                // and the lower type text share the upper type text's bottom.
                val positionRootAccidental = p2.topMargin + p2.height
                setMargins(this_.typeTopText, null, positionRootAccidental - p4.height)
                val positionTypeText = p4.topMargin + p4.height
                setMargins(this_.typeTopAccidentalText, null, positionTypeText - p5.height)
                setMargins(this_.typeBottomText, null, positionTypeText - p6.height)
                // Moves every view by the same amount so the root's bottom lands on baseline.
                // Example: an old root bottom of 70 and a new one of 60 adds 10 to each top
                // margin.
                if (scaleFactor < 1.0f) {
                    val top = (baseline - (p2.height + p2.topMargin)).toInt()
                    (p2.topMargin) += top
                    (p3.topMargin) += top
                    (p4.topMargin) += top
                    (p5.topMargin) += top
                    (p6.topMargin) += top
                    (p7.topMargin) += top
                    (p8.topMargin) += top
                }
            }
        }
        /**
         * A null side is left unchanged. The params object is edited in place; setLayoutParams is
         * not called here.
         */
        fun setMargins(v: View, l: Int?, t: Int?) {
            val p = v.layoutParams as FrameLayout.LayoutParams
            if (l != null) {
                p.leftMargin = l
            }
            if (t != null) {
                p.topMargin = t
            }

        }

    }
}
