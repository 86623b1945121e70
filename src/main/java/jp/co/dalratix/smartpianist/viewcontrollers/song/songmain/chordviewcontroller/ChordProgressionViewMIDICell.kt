/*
 * Draws one row of a song's chord progression: one FrameLayout per measure range holds coloured
 * section bands, and a pool of chord labels is laid over the whole cell at positions taken from
 * chord ticks. bind creates the per-measure views only when the measure count changes, then sizes
 * them with layoutBeatViews and calls updateWithMeasureIndex. updateBeatChords reads chords and
 * sections from the song's JaldeToWrapper and places a label at each chord change and a band at
 * each section change. It then shrinks the labels and shifts them so they stay inside the cell and
 * do not overlap. Labels and bands are reused from one update to the next and are hidden rather
 * than removed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.MRSection
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel.ChordLabel
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.expandedHeight
import kotlin.math.roundToInt

/**
 * The cell is only built through the (context, isShowLyric) constructor passed on to
 * ChordProgressionViewCell, so lint's check for the standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class ChordProgressionViewMIDICell(context: Context, isShowLyric: Boolean) :
    ChordProgressionViewCell(context, isShowLyric) {

    /**
     * Pool of labels indexed in placement order within one update; it only grows, and entries not
     * used in an update are made INVISIBLE.
     */
    val chordLabels: MutableList<ChordLabel> = ArrayList()

    /** The song's chord analysis, read afresh from the setup wrapper on each use. */
    private val jaldeToWrapper: JaldeToWrapper?
        @JvmName("currentJaldeToWrapper") get() = getJaldeToWrapper()

    /** The right edge of the label's drawn chord, as the label measures it. */
    private val ChordLabel.contentRight: Int
        get() = getContentRight()

    companion object{
        private const val INITIAL_INDEX = 0
        // Puts the label for the position-th chord of this update in place, reusing a pooled label
        // when one exists so that views are not recreated on every beat.
        private fun placeChordLabel(cell:ChordProgressionViewMIDICell, position:Int, wrapper:AnalyzedChordDataWrapper, param:FrameLayout.LayoutParams){
            val chordLabel:ChordLabel
            if (position < cell.chordLabels.size) {
                chordLabel = cell.chordLabels[position]
                // Reset the scale, since the shrink step of an earlier update may have left this
                // label scaled down.
                chordLabel.viewScale = 1.0f
                chordLabel.visibility = View.VISIBLE
                chordLabel.layoutParams = param
            } else {
                // A new label also joins the pool, so the next update at this position reuses it.
                chordLabel = ChordLabel(cell.mContext, ContextCompat.getColor(cell.context,R.color.color_ffffff))
                cell.chordLabels.add(chordLabel)
                cell.addView(chordLabel, param)
            }
            chordLabel.setChordData(wrapper)
            // Keeps the label drawn above the per-measure beat views, which were added to the cell
            // earlier.
            chordLabel.bringToFront()
        }
    }

    override fun bind(info: ChordListViewAdapter.ChordProgressionInfo, index: Int, firstMeasureIndex:Int) {
        this.info = info
        this.firstMeasureIndex = firstMeasureIndex

        // Views are rebuilt only when the number of measures changes; otherwise the existing
        // FrameLayouts and their section children are reused.
        if (mViews.size != info.measureRanges.size) {
            for (view in mViews) {
                removeView(view)
            }
            mViews.clear()

            for (i in  0 until info.measureRanges.size) {
                val beatView = FrameLayout(mContext)
                mViews.add(beatView)
                addView(beatView)
            }
        }

        // The new beat views were added last and would cover the loop area and the locator, so
        // these two are raised again.
        mLoopAreaView.bringToFront()
        mLocator.bringToFront()

        layoutBeatViews()
        updateWithMeasureIndex(firstMeasureIndex)
    }

    /**
     * Splits the cell width evenly between measures. Example at 1 px per dp with a cell 800 wide
     * and 4 measures: measureWidth = (800 - 4) / 4 = 199, so measure 2 starts at 2*3 + 2*199 + 2 =
     * 406 and is 199 wide.
     */
    override fun layoutBeatViews(){

        val beatMarginTop = CommonUI.dpToPx(mContext, 20.0f)
        val beatMarginBottom = CommonUI.dpToPx(mContext, expandedHeight)
        val beatMarginHorizontal = CommonUI.dpToPx(mContext, 2.0f)
        val interMeasureMarginHorizontal = CommonUI.dpToPx(mContext, 3.0f)
        val beatHeight = beatMarginBottom - beatMarginTop

        // If bind has not yet created a view for every measure there is nothing to lay out.
        if (mViews.size < info.measureRanges.size) {
            return
        }

        val measureWidth =
            (layoutParams.width - (beatMarginHorizontal * 2)) / info.measureRanges.size

        var measureIndex = 0

        for( i in info.measureRanges.indices){

            val beatMarginLeft = (measureIndex * interMeasureMarginHorizontal + measureWidth * measureIndex + beatMarginHorizontal).roundToInt()
            val beatWidth = measureWidth.roundToInt()
            val beatView = mViews[measureIndex]

            //FYI: RoundToIntは四捨五入。toIntは少数点以下を切り捨て。
            val marginParams =
                beatView.layoutParams as FrameLayout.LayoutParams

            marginParams.leftMargin = beatMarginLeft
            marginParams.topMargin = beatMarginTop.roundToInt()
            marginParams.width = beatWidth
            marginParams.height = beatHeight.roundToInt()

            beatView.layoutParams = marginParams

            measureIndex += 1
        }

    }

    override fun updateBeatChords(currentBeat: Int, position: Int){

        // All view changes are posted to the UI thread, so this may be called from any thread.
        CommonUtility.runOnUiThread {
            if(mViews.size <= 0){
                return@runOnUiThread
            }

            var measureIndex = 0

            // The first measure's params, set by layoutBeatViews, serve as the template for every
            // chord label's margins and height.
            val viewParams = mViews[0].layoutParams as FrameLayout.LayoutParams

            val beatTopMargin = CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, ChordProgressionBeatView.topMarginDp)
            val beatHorizontalMargin = CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, ChordProgressionBeatView.leftMarginDp)

            val defaultBeatParams = FrameLayout.LayoutParams(viewParams)

            defaultBeatParams.topMargin += beatTopMargin.roundToInt()
            defaultBeatParams.leftMargin += beatHorizontalMargin.roundToInt()
            defaultBeatParams.width -= (beatHorizontalMargin * 2).roundToInt()
            defaultBeatParams.height -= (beatTopMargin * 2).roundToInt()

            // The label width depends only on the cell width and CommonUtility.isAppInBackground:
            // for an 800-wide cell it is 200 while that flag is true and 100 otherwise.
            if(CommonUtility.isAppInBackground){
                val INITIAL_SIZE_FOR_YOUTUBE = 4
                defaultBeatParams.width = layoutParams.width / INITIAL_SIZE_FOR_YOUTUBE//width
            } else{
                val INITIAL_SIZE_FOR_APP = 8
                defaultBeatParams.width = layoutParams.width / INITIAL_SIZE_FOR_APP//width
            }

            // Since defaultBeatParams was copied from viewParams, this adds the first measure's
            // left margin twice plus the beat-view horizontal margin.
            val beatMarginLeft = viewParams.leftMargin + defaultBeatParams.leftMargin

            val sectionMarginLeft = CommonUI.dpToPx(mContext, 2.0f)

            // Horizontal span per measure used to place labels; unlike measureWidth it ignores the
            // 3 dp gap between measures.
            val scaledDraw = (layoutParams.width - sectionMarginLeft * 2) / info.measureRanges.size

            var labelIndex = 0

            // Without the song's analysis there are no ticks, chords or sections, so labels and
            // bands keep their previous state.
            if(jaldeToWrapper == null){
                return@runOnUiThread
            }

            // Last chord that got a label; carried over from one measure to the next
            var previousWrapper: AnalyzedChordDataWrapper? = null

            // Each pair gives a start beat and a beat count; the measure covers beats first until
            // first + second, mapped to ticks below.
            for(pair in info.measureRanges){
                val tickMeasureStart = jaldeToWrapper?.tick(pair.first) ?: 0
                val tickMeasureEnd = jaldeToWrapper?.tick(pair.first + pair.second) ?: 0

                // Tick length of the measure, used as the denominator when a tick is turned into a
                // fraction of the measure's width.
                val measureDiff = tickMeasureEnd - tickMeasureStart
                val chordsAtBeat = jaldeToWrapper?.midiChordsFromBeats(pair.first ,pair.first + pair.second)

                // No chord starts exactly at the first measure: show the chord that is still sounding
                if (labelIndex == 0 && chordsAtBeat?.get(tickMeasureStart.toLong()) == null) {

                    // labelIndex stays 0 until a label is placed, so this check also applies to
                    // later measures if no label has appeared yet; the chord shown is the one that
                    // applies at currentBeat.
                    val chordAppliedToBeat = jaldeToWrapper?.chordDataAppliedToBeat(currentBeat)

                    if(chordAppliedToBeat != null){

                        val params = FrameLayout.LayoutParams(defaultBeatParams)
                        // The carried-over chord is placed at the measure's left edge.
                        params.leftMargin = (measureIndex * scaledDraw + beatMarginLeft).roundToInt()

                        placeChordLabel(this, labelIndex, chordAppliedToBeat,  params)
                        labelIndex += 1

                        previousWrapper?.destruction()
                        previousWrapper = chordAppliedToBeat
                    }
                }

                // Section in effect at the measure's first beat; a missing value falls back to
                // section value 0.
                var curSection = MRSection.fromValue(jaldeToWrapper?.sectionAppliedToBeat(pair.first) ?: 0)
                val firstBeat = jaldeToWrapper?.beatIndexOfMeasure(0) ?: 0

                var showSectionName = true
                // The section name is shown at the song's first measure and wherever the beat
                // before the measure lies in a different section, so a name is not repeated on
                // every measure of the same section.
                if (pair.first > firstBeat) {
                    showSectionName =
                            MRSection.fromValue((jaldeToWrapper?.sectionAppliedToBeat(pair.first - 1)) ?: 0) != curSection
                }

                //initialize beatView
                val beatView = mViews[measureIndex] as FrameLayout
                val beatParams = beatView.layoutParams

                // Child 0 is the band for the section that is current at the measure start; it is
                // created once and afterwards only resized to the measure view.
                if (beatView.childCount == 0) {
                    beatView.addView(ChordProgressionBeatView(mContext), FrameLayout.LayoutParams(beatParams.width, beatParams.height))
                } else {
                    val child = beatView.getChildAt(0) as ChordProgressionBeatView
                    val chordProgressionBeatView:ViewGroup.LayoutParams = child.layoutParams
                    chordProgressionBeatView.width = beatParams.width
                    chordProgressionBeatView.height = beatParams.height
                    child.layoutParams = chordProgressionBeatView
                }

                val beatView0 = beatView.getChildAt(0) as ChordProgressionBeatView

                // MRSectionNone never shows a name, but its colour is still applied.
                beatView0.setSectionName(if (showSectionName && curSection != MRSection.MRSectionNone) curSection.label else "")
                beatView0.setSectionColor(curSection)

                val sectionAppliedToBeat : ArrayMap<Long, Short>? = jaldeToWrapper?.midiSectionsFromBeats(pair.first ,pair.first + pair.second)

                if (sectionAppliedToBeat != null) {
                    val sectionKeys = sectionAppliedToBeat.keys.toTypedArray()
                    sectionKeys.sort()
                }

                val sectionCount = sectionAppliedToBeat?.size ?: 0
                // Child sectionIndex + 1 holds the band for the sectionIndex-th section change in
                // this measure, so child 0 stays reserved for the starting section.
                for (sectionIndex in 0 until sectionCount) {
                    val beatLabelIdx = sectionIndex + 1
                    val sectionTick: Long = sectionAppliedToBeat!!.keyAt(sectionIndex)
                    val section = MRSection.fromValue(sectionAppliedToBeat[sectionTick]!!.toInt())

                    // A change that repeats the running section gets no band; its child slot, if
                    // any, is hidden so that a band from an earlier update does not stay visible.
                    if (section != curSection) {
                        val mrSection: ChordProgressionBeatView
                        if (beatView.childCount <= beatLabelIdx) {
                            mrSection = ChordProgressionBeatView(mContext)
                            beatView.addView(mrSection, FrameLayout.LayoutParams(beatParams.width, beatParams.height))
                        } else {
                            mrSection = beatView.getChildAt(beatLabelIdx) as ChordProgressionBeatView
                            mrSection.visibility = View.VISIBLE
                        }

                        val mL = mrSection.layoutParams as FrameLayout.LayoutParams
                        // The band starts at the change's fraction of the measure. Example: a
                        // measure of ticks 0 to 1920 that is 200 wide with a change at 960 gives
                        // leftMargin 100 and width 100.
                        mL.leftMargin = ((sectionTick - tickMeasureStart).toFloat() / measureDiff * beatParams.width).toInt()
                        mL.width = beatParams.width - mL.leftMargin

                        mrSection.layoutParams = mL

                        mrSection.setSectionName(if (section == MRSection.MRSectionNone) "" else section.label)
                        mrSection.setSectionColor(section)
                    } else if (beatView.childCount > beatLabelIdx) {
                        beatView.getChildAt(beatLabelIdx).visibility = View.GONE
                    }
                    // The running section moves on even when no band was drawn, so the next change
                    // is compared with the section that is actually in effect.
                    curSection = section
                }
                // Bands left over from an update that had more section changes in this measure are
                // hidden.
                for (childIndex in sectionCount + 1 until beatView.childCount) {
                    beatView.getChildAt(childIndex).visibility = View.GONE
                }

                if (chordsAtBeat != null) {
                    val chordsAtBeatKeysSort = chordsAtBeat.keys.toTypedArray()
                    chordsAtBeatKeysSort.sort()
                }

                if (chordsAtBeat != null) {
                    // previousWrapper carries over from the previous measure, so a chord held
                    // across a bar line gets only one label.
                    for (entry in chordsAtBeat) {
                        // Repeated chords get no new label
                        val labelWrapper: AnalyzedChordDataWrapper?
                        if (previousWrapper != null) {
                            if (previousWrapper.isEqualChord(entry.value)) {
                                labelWrapper = null
                            } else {
                                labelWrapper = entry.value
                                previousWrapper = entry.value
                            }
                        }else{
                            labelWrapper = entry.value
                            previousWrapper = entry.value
                        }

                        if(labelWrapper != null){
                            val params = FrameLayout.LayoutParams(defaultBeatParams)

                            // Measure offset plus the chord's fraction of the measure. Example:
                            // scaledDraw 199, measureIndex 1 and a chord 480 ticks into a
                            // 1920-tick measure give 199 * 0.25 + 199 + beatMarginLeft, about
                            // 248.75 + beatMarginLeft, truncated.
                            params.leftMargin = (scaledDraw * ((entry.key - tickMeasureStart).toFloat() / measureDiff) + (measureIndex * scaledDraw + beatMarginLeft)).toInt()
                            placeChordLabel(this, labelIndex, labelWrapper,  params)
                            labelIndex += 1
                        }
                    }
                }

                measureIndex += 1
            }

            // Labels not used in this update are kept in the pool but hidden; INVISIBLE keeps
            // their layout, while the passes below check for VISIBLE.
            if(labelIndex < chordLabels.size)
            {
                for(i in labelIndex until chordLabels.size)
                {
                    chordLabels[i].visibility = View.INVISIBLE
                }
            }

            chordLabels.toTypedArray().sortWith(compareBy { label -> label.visibility })

            var adjustAmount = 0.0f

            val visibleLabels = chordLabels.filter { label -> label.visibility == View.VISIBLE }

            var totalWidth = 0

            for(label in visibleLabels){
                // Each label counts its drawn width plus 2 px of padding, and the padding is also
                // summed in adjustAmount so that it is left out of the scaling.
                totalWidth += (label.contentRight + 2.0f).roundToInt()
                adjustAmount += 2.0f
            }

            // Shrink the labels when they don't fit into the cell
            val maxWidth = layoutParams.width - sectionMarginLeft * 2
            val totalWidthFloat = totalWidth.toFloat()

            if(totalWidthFloat > maxWidth){
                // Only the content widths are scaled. Example: maxWidth 796 with 3 labels
                // totalling 1006 including 6 of padding gives scale 790 / 1000 = 0.79.
                val scale = (maxWidth - adjustAmount) / (totalWidthFloat - adjustAmount)

                for(label in visibleLabels){
                    label.viewScale = scale
                }
            }

            // Move each visible label left so it ends before the next visible label or the cell's right edge
            for(i in (chordLabels.size - 1) downTo 0){
                if(chordLabels[i].visibility != View.VISIBLE){
                    continue
                }

                // The loop runs from the right, so the next label's leftMargin has already been
                // adjusted when it is used as this label's limit, 2 dp to its left.
                val maxContentRight = if((i+1) < chordLabels.size) {
                    if(chordLabels[i + 1].visibility == View.VISIBLE){
                        (chordLabels[i + 1].layoutParams as FrameLayout.LayoutParams).leftMargin - Math.round(sectionMarginLeft)
                    }else{
                        layoutParams.width - Math.round(sectionMarginLeft * 2)
                    }
                }else{
                    layoutParams.width - Math.round(sectionMarginLeft * 2)
                }

                // Right edge of this label's drawn content in cell coordinates, compared with the
                // limit set by the next label or the cell edge.
                val contentRight = (chordLabels[i].layoutParams as FrameLayout.LayoutParams).leftMargin + chordLabels[i].contentRight

                if (contentRight > maxContentRight) {
                    val labelParams: FrameLayout.LayoutParams = chordLabels[i].layoutParams as FrameLayout.LayoutParams
                    labelParams.leftMargin = maxContentRight - chordLabels[i].contentRight

                    chordLabels[i].layoutParams = labelParams
                }
            }

            // Push labels that start left of the cell or overlap the previous label to the right
            for(i in 0 until chordLabels.size){
                val label = chordLabels[i]
                // If the first label already starts at or right of the cell's left edge, the whole
                // left-to-right pass is skipped.
                if (i == 0 && (label.layoutParams as FrameLayout.LayoutParams).leftMargin >= 0) {
                    break
                }
                // The first label is moved to 2 dp from the left edge; each later one must start 2
                // dp past the previous label's drawn content.
                val minContentLeft = if (i == 0) {
                    Math.round(sectionMarginLeft)
                } else {
                    val leftMargin = (chordLabels[i - 1].layoutParams as FrameLayout.LayoutParams).leftMargin
                    chordLabels[i - 1].contentRight + leftMargin + Math.round(sectionMarginLeft)
                }

                // The pass stops at the first label that already clears its left neighbour, since
                // only labels pushed by the ones before it need to move.
                if ((label.layoutParams as FrameLayout.LayoutParams).leftMargin >= minContentLeft) {
                    break
                }
                val labelParams: FrameLayout.LayoutParams = label.layoutParams as FrameLayout.LayoutParams
                labelParams.leftMargin = minContentLeft
                label.layoutParams = labelParams
            }

        }
    }

    /**
     * Counts the per-measure views made by bind, which equals the number of measure ranges once
     * bind has rebuilt them.
     */
    fun getMeasureCount(): Int {
        return mViews.size
    }

    /**
     * Label 0 gets the wrapped number for measure i + 1 and, while visible, label 1 gets the one
     * for i + 2, both using the song's measure offset from offsetMeasure.
     */
    override fun setMeasureNumberText(i: Int){

        if (jaldeToWrapper != null) {
            val offset = jaldeToWrapper?.offsetMeasure() ?: 0

            val labelVal1 = SongUtility.getWrappedIndex(i + 1, offset)

            getLabelView(0)?.text = labelVal1.toString()

            val labelView1 = getLabelView(1)
            if (labelView1 != null && labelView1.visibility == View.VISIBLE) {
                labelView1.text = SongUtility.getWrappedIndex(i + 2, jaldeToWrapper?.offsetMeasure() ?: 0).toString()
            }
        }
    }

}
