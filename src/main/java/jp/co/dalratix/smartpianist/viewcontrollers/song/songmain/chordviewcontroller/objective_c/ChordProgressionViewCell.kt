/*
 * A FrameLayout cell draws one row of a chord progression. It shows up to two measure-number
 * labels on top, a strip of ChordProgressionBeatView children for the beats, two lyric labels
 * below them, a white locator bar, a loop-range strip, and an edit-area box with left and right
 * mask strips. bind must run first: it stores info, rebuilds the beat views, fixes their z-order,
 * then calls layoutBeatViews and updateWithMeasureIndex, which read chords, sections and lyrics
 * from the shared JaldeToWrapper. Loop, edit and locator positions are fractions of the cell width
 * inside a START_END_POSITION_MARGIN inset. Every layout method reads layoutParams.width, so the
 * cell needs layout params with a fixed pixel width before they run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import java.util.Locale
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.MRSection
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordListViewAdapter

@SuppressLint("ViewConstructor")
open class ChordProgressionViewCell : FrameLayout {

    /**
     * Measure-number labels, added in the constructor. getLabelView and the !! calls below rely on
     * indexes 0 and 1 existing.
     */
    private val labelViews = ArrayList<TextView>(2) // must be 2 elems
    /**
     * Lyric labels, one per measure slot. updateWithMeasureIndex loops over indexes 0..1 directly.
     */
    private val lyricLabels = ArrayList<AutoTextSizeTextView>(2) // must be 2 elems
    /**
     * Set only by bind, so any method reading it earlier throws. Each measureRanges pair is (first
     * beat index, beat count). left and top are loop start and end fractions; right and bottom are
     * edit start and end fractions; a negative value hides that area.
     */
    lateinit var info: ChordListViewAdapter.ChordProgressionInfo
    var firstMeasureIndex = 0

    val mContext: Context
    /**
     * Beat views in left-to-right order. bind adds only ChordProgressionBeatView instances here,
     * which the casts in other methods rely on.
     */
    val mViews = mutableListOf<View>()
    val views: List<View>
        get() = mViews
    /**
     * When false, lyric labels get zero height and empty text in updateWithMeasureIndex.
     */
    var mIsShowLyric: Boolean

    /**
     * Vertical white bar marking the playback position, placed by setLocatorPosition.
     */
    val mLocator: View
    /**
     * Thin strip along the bottom of the beats showing the loop range, placed by
     * updateLoopPosition.
     */
    val mLoopAreaView: View
    /**
     * Box showing the edit range. It holds the two mask strips laid out by the ConstraintSet
     * below.
     */
    val mEditAreaView: ConstraintLayout
    val mEditAreaLeftView: View
    val mEditAreaRightView: View

    /**
     * Builds all fixed children once. The beat views come later from bind, and their z-order is
     * then adjusted there.
     */
    constructor(mContext : Context, mIsShowLyric : Boolean) : super(mContext) {
        this.mContext = mContext
        this.mIsShowLyric = mIsShowLyric

        // 20dp converted to pixels serves as both the label text size and the label height.
        val labelHeight = CommonUI.dpToPx(getContext(), 20.0f)

        val labelHorizontalMarginPt = 4.0f
        // Each pass adds one measure label and one lyric label, so both lists end with exactly two
        // entries.
        for (i in 0 until 2) { // must be 2 elems
            // Measure and beat label
            val labelView = AutoTextSizeTextView(getContext())
            labelView.typeface = android.graphics.Typeface.SANS_SERIF
            labelView.setTextColor(Color.GRAY)
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelHeight)
            labelView.setMaxTextSize(CommonUI.dpToPx(getContext(), 20.0f))
            // Label width is 4 × 20 = 80dp; the height matches the text size.
            val parameterLabel = LayoutParams(
                    Math.round(CommonUI.dpToPx(getContext(), labelHorizontalMarginPt * 20.0f)),
                    Math.round(labelHeight))
            labelViews.add(labelView)
            // getLabelView(i) returns the label just added to labelViews in this pass.
            super.addView(getLabelView(i), parameterLabel)

            // Lyric label
            val lyricLabel = AutoTextSizeTextView(getContext())
            lyricLabel.typeface = Typeface.SANS_SERIF
            lyricLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.playerYellow))
            lyricLabel.setMaxTextSize(getContext().resources.getDimensionPixelSize(R.dimen.textSize_songMain_17).toFloat())
            lyricLabel.setIsSingleLine(true)
            lyricLabels.add(lyricLabel)
            // Added with default params; real size and position are set in updateWithMeasureIndex.
            super.addView(lyricLabels[i])
        }

        mLocator = View(getContext())
        mLocator.setBackgroundColor(Color.WHITE)
        // Locator width is LOCATOR_HORIZONTAL_MARGIN_PT (4dp). Its height stays 0 until
        // setLocatorPosition sets it.
        super.addView(
                mLocator,
                LayoutParams(
                        Math.round(CommonUI.dpToPx(getContext(), LOCATOR_HORIZONTAL_MARGIN_PT)), 0))

        mLoopAreaView = View(getContext())
        mLoopAreaView.setBackgroundColor(resources.getColor(R.color.roundButtonBackgroundActive, null))
        // Zero-sized until updateLoopPosition gives it a size.
        super.addView(mLoopAreaView, LayoutParams(0, 0))

        mEditAreaView = ConstraintLayout(getContext())
        mEditAreaView.setBackgroundColor(resources.getColor(R.color.seamless_edit_area, null))
        super.addView(mEditAreaView, LayoutParams(0, 0))

        mEditAreaLeftView = View(getContext())
        mEditAreaLeftView.setBackgroundColor(resources.getColor(R.color.roundButtonBackgroundActive, null))

        mEditAreaRightView = View(getContext())
        mEditAreaRightView.setBackgroundColor(resources.getColor(R.color.roundButtonBackgroundActive, null))

        mEditAreaView.addView(mEditAreaLeftView, LayoutParams(0, 0))
        mEditAreaView.addView(mEditAreaRightView, LayoutParams(0, 0))

        // Use ConstraintLayout to generate autolayout code
        mEditAreaLeftView.id = View.generateViewId()
        mEditAreaRightView.id = View.generateViewId()

        val constraintSet = ConstraintSet()
        // clone copies the current children's params into the set, so applyTo keeps both masks
        // registered.
        constraintSet.clone(mEditAreaView)
        // MATCH_CONSTRAINT makes size follow the connections made below instead of fixed values.
        constraintSet.constrainHeight(mEditAreaLeftView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainWidth(mEditAreaLeftView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(mEditAreaRightView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainWidth(mEditAreaRightView.id, ConstraintSet.MATCH_CONSTRAINT)

        val leftGuideLineId = View.generateViewId()
        val rightGuideLineId = View.generateViewId()
        // Guidelines sit 4dp from each side. At density 2 that is 8px, so the left mask spans x
        // 0..8 and the right mask spans width−8..width.
        constraintSet.create(leftGuideLineId, ConstraintSet.VERTICAL_GUIDELINE)
        constraintSet.create(rightGuideLineId, ConstraintSet.VERTICAL_GUIDELINE)
        val guideLineMargin = Math.round(CommonUI.dpToPx(getContext(), LOCATOR_HORIZONTAL_MARGIN_PT))
        constraintSet.setGuidelineBegin(leftGuideLineId, guideLineMargin)
        constraintSet.setGuidelineEnd(rightGuideLineId, guideLineMargin)

        constraintSet.connect(mEditAreaLeftView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(mEditAreaLeftView.id, ConstraintSet.RIGHT, leftGuideLineId, ConstraintSet.RIGHT)
        constraintSet.connect(mEditAreaLeftView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(mEditAreaLeftView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        constraintSet.connect(mEditAreaRightView.id, ConstraintSet.LEFT, rightGuideLineId, ConstraintSet.LEFT)
        constraintSet.connect(mEditAreaRightView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(mEditAreaRightView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(mEditAreaRightView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        // Writes the constraints and creates the guidelines inside mEditAreaView.
        constraintSet.applyTo(mEditAreaView)
    }

    @UiThread
    private fun setEditStartPosition(startPosition: Float) {
        // A negative start hides the area. Otherwise leftMargin = (width − 2·margin)·start +
        // margin. With width 400px, margin 4px and start 0.5, that gives floor(392·0.5 + 4) = 200.
        if (startPosition >= 0) {
            mEditAreaView.visibility = View.VISIBLE
            val horizontalMargin = CommonUI.dpToPx(context, START_END_POSITION_MARGIN)
            val params = mEditAreaView.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = Math.floor(((layoutParams.width - horizontalMargin * 2) * startPosition + horizontalMargin).toDouble()).toInt()
            mEditAreaView.layoutParams = params
        } else {
            mEditAreaView.visibility = View.INVISIBLE
        }
    }

    @UiThread
    private fun setLoopStartPosition(startPosition: Float) {
        if (startPosition >= 0) {
            mLoopAreaView.visibility = View.VISIBLE
            val horizontalMargin = CommonUI.dpToPx(context, START_END_POSITION_MARGIN)
            val params = mLoopAreaView.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = Math.floor(((layoutParams.width - horizontalMargin * 2) * startPosition + horizontalMargin).toDouble()).toInt()
            mLoopAreaView.layoutParams = params
        } else {
            mLoopAreaView.visibility = View.INVISIBLE
        }
    }

    /**
     * The addView overloads are final, so subclasses cannot change them. Each one passes straight
     * to FrameLayout.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }

    fun getLabelView(index: Int): TextView? {
        // Returns null for any index other than 0 or 1.
        return if (index in 0..1) labelViews[index] else null
    }

    open fun bind(
        info: ChordListViewAdapter.ChordProgressionInfo, beatCount: Int, firstMeasureIndex: Int) {
        // With no shared JaldeToWrapper, nothing is stored and info keeps its previous value.
        val jaldeToWrapper = getJaldeToWrapper() ?: return

        this.info = info
        this.firstMeasureIndex = firstMeasureIndex

        // Reuse and create BeatViews
        val oldCount = mViews.size
        // Existing views are reused when the count matches. Otherwise all are removed and
        // recreated with default params, which layoutBeatViews then sizes.
        if (beatCount != oldCount) {
            mViews.forEach { view -> removeView(view) }
            mViews.clear()
            for (i in 0 until beatCount) {
                val beatView = ChordProgressionBeatView(context)
                mViews.add(beatView)
                super.addView(beatView)
            }
        }

        // Views get consecutive absolute beat indexes. A measure starting at beat 8 with 4 views
        // gives 8, 9, 10 and 11.
        val startBeat = jaldeToWrapper.beatIndexOfMeasure(firstMeasureIndex)
        for (i in mViews.indices) {
            (mViews[i] as ChordProgressionBeatView).beatIndex = i + startBeat
        }

        // Layer order
        // Edit area must be at bottom
        mEditAreaView.bringToFront()
        // Each bringToFront moves its view to the top, so the final stack is edit area, then loop
        // strip, then locator on top.
        mLoopAreaView.bringToFront()
        mLocator.bringToFront()

        // Layout must come before the update, because updateWithMeasureIndex reads layoutParams
        // set by earlier layout calls.
        layoutBeatViews()
        updateWithMeasureIndex(firstMeasureIndex)
    }

    open fun layoutBeatViews() {
        // Beats sit below the 20dp label row and fill the rest of expandedHeight.
        val labelMeasuresHeight = Math.round(CommonUI.dpToPx(context, 20f))
        val cellHeight = Math.round(CommonUI.dpToPx(context, expandedHeight))
        val margin = Math.round(CommonUI.dpToPx(context, START_END_POSITION_MARGIN))
        val beatViewHeight = cellHeight - labelMeasuresHeight

        var totalBeats = 0
        info.measureRanges.forEach { range -> totalBeats += range.second }

        // Skips layout when the view count disagrees with the summed beat counts in
        // info.measureRanges.
        if (mViews.size != totalBeats) {
            return
        }

        // Integer division gives every measure an equal width. With width 400, margin 4 and 2
        // measures, each measure is 392 / 2 = 196px.
        val measureWidth = (layoutParams.width - margin * 2) / info.measureRanges.size

        var beatIndex = 0

        var i = 0
        for (range in info.measureRanges) {
            // A measure with zero beats adds no views but still takes its slot, because i still
            // advances.
            if (range.second > 0) {
                // With 196px and 4 beats, each beat is 49px wide, so beat j of measure 1 starts at
                // 196 + 49j + 4.
                val beatWidth = measureWidth / range.second
                for (j in 0 until range.second) {
                    val view = mViews[beatIndex]
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    params.leftMargin = i * measureWidth + j * beatWidth + margin
                    params.topMargin = labelMeasuresHeight
                    params.width = beatWidth
                    params.height = beatViewHeight
                    view.layoutParams = params
                    beatIndex ++
                }
            }
            i ++
        }
    }

    /**
     * Fills each beat view with its chord, section name, section colour and second-measure flag.
     * Each chord wrapper obtained here is released with destruction after use.
     */
    open fun updateBeatChords(beatIndex: Int, beatIndexOfSecondMeasure: Int) {
        for (index in 0 until mViews.size) {
            val internalBeatIndex = beatIndex + index

            var chordInfoAppliedToBeat: AnalyzedChordDataWrapper? = null
            // The first visible beat shows the chord in effect at that beat, even if it started
            // earlier. Later beats show only a chord starting on that beat, and only when it
            // differs from the chord in effect on the previous beat.
            if (index == 0) {
                chordInfoAppliedToBeat = getJaldeToWrapper()?.chordDataAppliedToBeat(internalBeatIndex)
            } else {
                chordInfoAppliedToBeat = getJaldeToWrapper()?.chordDataOfBeat(internalBeatIndex)
                // The index > 0 guard avoids querying beat −1.
                if (chordInfoAppliedToBeat != null && internalBeatIndex > 0) {
                    val chordDataAppliedToPreviousBeat =
                            getJaldeToWrapper()?.chordDataAppliedToBeat(internalBeatIndex - 1)

                    if (chordDataAppliedToPreviousBeat != null && chordInfoAppliedToBeat.isEqualChord(chordDataAppliedToPreviousBeat)) {
                        chordInfoAppliedToBeat.destruction()
                        chordInfoAppliedToBeat = null
                    }

                    chordDataAppliedToPreviousBeat?.destruction()
                }
            }

            val beatView = mViews[index] as ChordProgressionBeatView
            if (chordInfoAppliedToBeat != null) {
                beatView.setAnalyzedChordData(chordInfoAppliedToBeat)
                beatView.setLabelTextVisibility(View.VISIBLE)
                chordInfoAppliedToBeat.destruction()
            } else {
                beatView.setLabelTextVisibility(View.INVISIBLE)
            }

            // A null section value falls back to 0. The name is hidden for invalid or none
            // sections, or when the previous beat already had the same section.
            var section = MRSection.fromValue(getJaldeToWrapper()?.sectionOfBeat(internalBeatIndex) ?: 0)
            var hideSectionName = section == MRSection.MRSectionInvalid || section == MRSection.MRSectionNone
            if (!hideSectionName && internalBeatIndex > 0) {
                val sectionAtPreviousBeat = MRSection.fromValue(getJaldeToWrapper()?.sectionAppliedToBeat(internalBeatIndex - 1) ?: 0)
                if (sectionAtPreviousBeat == section) {
                    hideSectionName = true
                }
            }

            beatView.setSectionName(if (hideSectionName) "" else section.label)
            // Colour uses the section in effect at the beat, so a section keeps its colour across
            // beats where its name is hidden.
            section = MRSection.fromValue(getJaldeToWrapper()?.sectionAppliedToBeat(internalBeatIndex) ?: 0)
            beatView.setSectionColor(section)
            // Marks the beat where the next measure starts, which updateWithMeasureIndex passes
            // in.
            beatView.isFirstBeatOf2ndMeasure = internalBeatIndex == beatIndexOfSecondMeasure
        }
    }

    fun updateEditAreaPosition(showEditAreaLeftMask: Boolean, showEditAreaRightMask: Boolean) {
        // Both margins use SEAMLESS_EDIT_VERTICAL_MARGIN_DP (3dp). Pixel values are computed on
        // the calling thread, and views change only on the UI thread.
        val seamlessEditHorizontalMargin = CommonUI.dpToPx(context, SEAMLESS_EDIT_VERTICAL_MARGIN_DP)
        val seamlessEditVerticalMargin = CommonUI.dpToPx(context, SEAMLESS_EDIT_VERTICAL_MARGIN_DP)
        val cellHeight = CommonUI.dpToPx(context, expandedHeight)
        val labelMeasuresHeight = CommonUI.dpToPx(context, 20f)

        CommonUtility.runOnUiThread {
            val params = mEditAreaView.layoutParams as FrameLayout.LayoutParams
            params.topMargin = Math.round(labelMeasuresHeight + seamlessEditVerticalMargin)
            // The box fills the beat area minus 3dp at top and bottom. With cellHeight 100, label
            // 40 and margin 6, the result is top 46 and height 48.
            params.height = Math.round(cellHeight - (labelMeasuresHeight + seamlessEditVerticalMargin + seamlessEditHorizontalMargin))
            mEditAreaView.layoutParams = params

            setEditStartPosition(info.right)

            // This end check sets the final visibility, overriding the one setEditStartPosition
            // chose. Width = (end − start)·(width − 2·margin), so 0.25 to 0.75 with 392px of
            // usable width gives 196px.
            if (info.bottom >= 0) {
                mEditAreaView.visibility = View.VISIBLE
                val horizontalMargin = CommonUI.dpToPx(context, START_END_POSITION_MARGIN)
                val params = mEditAreaView.layoutParams as FrameLayout.LayoutParams
                params.width = Math.floor(((info.bottom - info.right) * (layoutParams.width - horizontalMargin * 2)).toDouble()).toInt()
                mEditAreaView.layoutParams = params
            } else {
                mEditAreaView.visibility = View.INVISIBLE
            }

            mEditAreaLeftView.visibility = if (showEditAreaLeftMask) View.VISIBLE else View.INVISIBLE
            mEditAreaRightView.visibility = if (showEditAreaRightMask) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Reads the shared singleton on every call. Callers handle null.
     */
    fun getJaldeToWrapper(): JaldeToWrapper? {
        return SongSetupWrapper.shared.jaldeTo
    }

    fun updateLoopPosition() {
        val seamlessEditHorizontalMargin = CommonUI.dpToPx(context, SEAMLESS_EDIT_VERTICAL_MARGIN_DP)
        val topEdgeMargin = CommonUI.dpToPx(context, ChordProgressionBeatView.TOP_MARGIN_DP)
        val cellHeight = CommonUI.dpToPx(context, expandedHeight)

        CommonUtility.runOnUiThread {
            val params = mLoopAreaView.layoutParams as FrameLayout.LayoutParams
            // The strip is 3dp tall and sits TOP_MARGIN_DP plus 3dp above the bottom of the
            // expanded cell.
            params.topMargin = Math.round(cellHeight - topEdgeMargin - seamlessEditHorizontalMargin)
            params.height = Math.round(seamlessEditHorizontalMargin)
            mLoopAreaView.layoutParams = params

            setLoopStartPosition(info.left)

            // Same start and width mapping as the edit area, using info.left and info.top.
            if (info.top >= 0) {
                mLoopAreaView.visibility = View.VISIBLE
                val horizontalMargin = CommonUI.dpToPx(context, START_END_POSITION_MARGIN)
                val params = mLoopAreaView.layoutParams as FrameLayout.LayoutParams
                params.width = Math.floor(((info.top - info.left) * (layoutParams.width - horizontalMargin * 2)).toDouble()).toInt()
                mLoopAreaView.layoutParams = params
            } else {
                mLoopAreaView.visibility = View.INVISIBLE
            }
        }
    }

    open fun setMeasureNumberText(firstMeasureIndex: Int) {
        // Numbers are shown 1-based and blank for a negative index. Locale.US keeps ASCII digits.
        // The second label is written only when visible, so its visibility must be set first.
        getLabelView(0)!!.text = if (firstMeasureIndex >= 0) String.format(Locale.US, "%d", firstMeasureIndex + 1) else ""
        if (getLabelView(1)!!.visibility == View.VISIBLE) {
            getLabelView(1)!!.text = String.format(Locale.US, "%d", firstMeasureIndex + 2)
        }
    }

    fun updateWithMeasureIndex(firstMeasureIndex: Int) {
        if (getJaldeToWrapper() == null) return

        // The first beat comes from the first measure range, or 0 when there are none.
        val startBeat = if (info.measureRanges.isNotEmpty()) info.measureRanges[0].first else 0
        val beatCount = mViews.size
        // The beat index of the next measure lets updateBeatChords flag the first beat of the
        // second measure. A null wrapper yields 0.
        updateBeatChords(startBeat, getJaldeToWrapper()?.beatIndexOfMeasure(firstMeasureIndex + 1) ?: 0)
        val firstLabelMargin = CommonUI.dpToPx(getContext(), MEASURE_LABEL_LEFT_MARGIN_PT)
        val seamlessEditHorizontalMargin = CommonUI.dpToPx(context, START_END_POSITION_MARGIN)
        val params1 = getLabelView(0)!!.layoutParams as FrameLayout.LayoutParams
        params1.leftMargin = Math.round(firstLabelMargin)
        params1.topMargin = 0
        CommonUtility.runOnUiThread { getLabelView(0)!!.layoutParams = params1 }

        // The right label shows only when beats exist, the index is within the song's measures,
        // and the row holds more than one measure. A null wrapper makes the bound −1, so the check
        // fails.
        if (beatCount > 0 && firstMeasureIndex >= 0 && firstMeasureIndex < (getJaldeToWrapper()?.numberOfMeasures() ?: -1)) {
            if (info.measureRanges.size > 1) {
                // Show right label
                getLabelView(1)!!.visibility = View.VISIBLE

                // x = one measure's width + 3dp. For 2 measures, width 400 and a 4px inset, that
                // is 196 + 3dp.
                var width = (1.0f / info.measureRanges.size.toFloat()) * (layoutParams.width - seamlessEditHorizontalMargin * 2)
                val originX = width + firstLabelMargin.toFloat()
                val params2 = getLabelView(1)!!.layoutParams as FrameLayout.LayoutParams
                params2.leftMargin = originX.toInt()
                params2.topMargin = 0
                CommonUtility.runOnUiThread { getLabelView(1)!!.layoutParams = params2 }
            } else {
                getLabelView(1)!!.visibility = View.INVISIBLE
            }
        } else {
            getLabelView(1)!!.visibility = View.INVISIBLE
        }
        setMeasureNumberText(firstMeasureIndex)

        // Lyric labels are sized and filled on the UI thread.
        CommonUtility.runOnUiThread {
            val beatCount = mViews.size
            var lyricLabelWidth = 0
            if (beatCount > 0) {
                val labelHeight = CommonUI.dpToPx(getContext(), 20f)
                val cellHeight = CommonUI.dpToPx(getContext(), expandedHeight)
                val collapsedCellHeight = CommonUI.dpToPx(getContext(), defaultHeight)
                val margin = CommonUI.dpToPx(getContext(), START_END_POSITION_MARGIN)
                val seamlessEditVerticalMargin = CommonUI.dpToPx(context, SEAMLESS_EDIT_VERTICAL_MARGIN_DP)
                // Each lyric label is one measure wide.
                lyricLabelWidth = Math.round((layoutParams.width - margin * 2) / info.measureRanges.size)
                // Height is the collapsed cell height while lyrics are shown, otherwise 0.
                val viewHeightWithoutBottomMargin = if (mIsShowLyric) Math.round(collapsedCellHeight) else 0
                val params =
                        LayoutParams(lyricLabelWidth, viewHeightWithoutBottomMargin)
                params.leftMargin = Math.round(margin)
                // labelHeight cancels out, so the labels start at the bottom of the expanded cell.
                params.topMargin = Math.round(cellHeight - labelHeight + labelHeight)
                lyricLabels.forEachIndexed { index, lyricLabel ->
                    if (index < info.measureRanges.size) {
                        lyricLabel.visibility = View.VISIBLE
                        val tmpParams =
                                LayoutParams(params)
                        // Labels step by one measure width plus 3dp. Index 1 sits at width + 3dp +
                        // margin.
                        tmpParams.leftMargin =
                                Math.round(lyricLabelWidth * index + index * seamlessEditVerticalMargin + margin)
                        lyricLabel.layoutParams = tmpParams
                    } else {
                        lyricLabel.visibility = View.INVISIBLE
                    }
                }
            }

            // Lyrics cover the measure's beat span from first to first + count. Slots beyond the
            // measure count keep their previous text.
            for (index in 0..1) { // must be 2 elems
                val lyricLabel = lyricLabels[index]
                if (mIsShowLyric) {
                    // Update lyric label
                    if (index < info.measureRanges.size) {
                        val range = info.measureRanges[index]
                        val lyrics = getJaldeToWrapper()?.getMidiLyrics(
                                range.first, range.first + range.second)
                        lyricLabel.text = lyrics
                    }
                } else {
                    lyricLabel.text = ""
                }
            }
        }
    }

    fun setLocatorPosition(position: Float) {
        // Uses the first beat view's height, so it does nothing until bind has created beats.
        if (!mViews.isEmpty()) {
            val labelHeight = CommonUI.dpToPx(context, 20f)
            val seamlessEditHorizontalMargin = CommonUI.dpToPx(context, START_END_POSITION_MARGIN)
            val locatorNoneHorizontalMargin = CommonUI.dpToPx(context, ChordProgressionBeatView.TOP_MARGIN_DP)
            val params = mViews[0].layoutParams as FrameLayout.LayoutParams
            val locatorParams = mLocator.layoutParams as FrameLayout.LayoutParams
            // The bar is inset by TOP_MARGIN_DP at the top and bottom of the beat area.
            locatorParams.height = Math.round(params.height.toFloat() - locatorNoneHorizontalMargin * 2)
            locatorParams.topMargin = Math.round(labelHeight + locatorNoneHorizontalMargin)
            // x = margin + position·(width − 2·margin). Position 0.5 with width 400 and margin 4
            // gives 200.
            val tmpX = position * (layoutParams.width - seamlessEditHorizontalMargin * 2)
            locatorParams.leftMargin = Math.round(seamlessEditHorizontalMargin) + tmpX.toInt()
            CommonUtility.runOnUiThread {
                mLocator.layoutParams = locatorParams
                // The stored position is updated together with the applied params.
                info.locatorPosition = position
            }
        }
    }

    final override fun addView(child: View?, index: Int) {
        super.addView(child, index)
    }

    final override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
    }

    final override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
    }

    companion object {
        /**
         * Inset in dp at both ends that maps 0..1 fractions to pixels.
         */
        private const val START_END_POSITION_MARGIN = 2.0f
        /**
         * Used for the edit area's vertical gaps, the loop strip height and the gap between lyric
         * labels.
         */
        private const val SEAMLESS_EDIT_VERTICAL_MARGIN_DP = 3.0f

        /**
         * dp offset of the measure labels from the cell's left edge.
         */
        @JvmField
        val MEASURE_LABEL_LEFT_MARGIN_PT = 3.0f

        /**
         * dp value used for the locator width and the edit-mask width.
         */
        @JvmField
        val LOCATOR_HORIZONTAL_MARGIN_PT = 4.0f
    }
}
