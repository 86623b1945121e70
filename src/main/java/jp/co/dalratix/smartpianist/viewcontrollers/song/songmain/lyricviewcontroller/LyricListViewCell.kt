/*
 * Draws one line of song lyrics in a frame, colours each syllable by whether playback has passed
 * it, and places tappable chord labels above the words. A caller hands over the lyrics through
 * setLyricInfos, fills chordInfosLine, and calls layoutChordLabels, which returns how many display
 * lines the cell needs. Each change to currentTick can redraw the colouring through
 * updateLyricLabelWipe. A touch on a visible chord label publishes that chord's tick and data
 * through LyricLiveDataManager. findLyricPosition, shared through the companion, maps a chord tick
 * to the lyric line it falls on and that line's pixel offset.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller

import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.text.Html
import android.text.StaticLayout
import android.util.SizeF
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.awt.font.TextAttribute
import jp.co.dalratix.smartpianist.databinding.SongLyricListviewCellBinding
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.ChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.LyricInfoWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordInfoWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel.ChordLabel
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.MonitoringVariableState
import jp.co.dalratix.smartpianistcore.android.AttributedStringEx
import kotlin.math.abs
import kotlin.math.roundToInt

class LyricListViewCell(private val mContext: Context) : FrameLayout(mContext) {

    val binding: SongLyricListviewCellBinding = SongLyricListviewCellBinding.inflate(
        LayoutInflater.from(mContext),
        this,
        true
    )

    /**
     * Read by currentTick's change check and by updateLyricLabelWipe; setLyricInfos stores a copy
     * here.
     */
    internal var lyricInfosLine: List<LyricInfoWrapper> = ArrayList()

    /**
     * Indexed in step with chordLabels: the touch handler takes a hit label's index in chordLabels
     * and reads the entry at the same index here.
     */
    internal var chordInfosLine = ArrayList<LyricListViewAdapter.LyricChordInfo>()

    val currentTick: MonitoringVariableState<Int> = object : MonitoringVariableState<Int>(0) {
        override fun onValueChanged(value: Int) {
            if (lyricInfosLine.size > 0) {
                // Skips the redraw when the new argument and the stored value both lie before the
                // first lyric tick, where every wiped syllable stays white, or both lie after the
                // last one, where all stay grey. Crossing into or out of the line still redraws.
                if (value < lyricInfosLine[0].tick.toInt() && this.value < lyricInfosLine[0].tick.toInt()) {
                    return
                }
                if (value > lyricInfosLine[lyricInfosLine.size - 1].tick.toInt() && this.value > lyricInfosLine[lyricInfosLine.size - 1].tick.toInt()) {
                    return
                }
                updateLyricLabelWipe()
            }
        }
    }

    /**
     * layoutChordLabels only appends to this list; labels past the current chord count are made
     * invisible rather than removed.
     */
    val chordLabels = ArrayList<ChordLabel>()

    private fun getChordLabelHight(): Int {
        return CommonUI.dpToPx(mContext, 30F).roundToInt()
    }

    private fun getChordLabelWidth(): Int {
        return CommonUI.dpToPx(mContext, 80F).roundToInt()
    }

    fun layoutChordLabels(
        lyricInfosLine: List<LyricInfoWrapper>,
        chordInfosLine: ArrayList<LyricListViewAdapter.LyricChordInfo>,
        containerSize: Int
    ): Int {
        // Chord labels layout.
        val textJoined =
            LyricListViewAdapter.joinLyrics(lyricInfosLine)
        val lineTotalHeight = LyricListViewAdapter.measureTextSize(
            textJoined,
            CommonUI.dpToPx(mContext, lyricFontSize).roundToInt(),
            lyricFont
        )
        // Integer division plus one. Text 1000 px wide in a 600 px usable width gives 1000 / 600 +
        // 1 = 2 lines; the usable width is the container minus the start margin on both sides.
        val maxLine = (lineTotalHeight.width / (containerSize - getLineStartMargin(mContext) * 2)) + 1
        val maxWidth = containerSize - getLineStartMargin(mContext) * 2
        val linePositions = ArrayList<Int>()
        for (index in 0 until chordInfosLine.size) {
            val labelLayoutParams: FrameLayout.LayoutParams
            val chordLabel: ChordLabel
            // Reuses labels by index and creates a new one, in an 80 x 30 dp box, only when there
            // are more chords than labels. Reused labels are reset to full scale and made visible.
            if (index >= chordLabels.size) {
                chordLabel = ChordLabel(mContext, -1)
                labelLayoutParams = FrameLayout.LayoutParams(
                    getChordLabelWidth(),
                    getChordLabelHight()
                )
                binding.rootLayout.addView(chordLabel, labelLayoutParams)

                chordLabels.add(chordLabel)
            } else {
                chordLabel = chordLabels[index]
                labelLayoutParams = chordLabel.layoutParams as FrameLayout.LayoutParams
                labelLayoutParams.width = getChordLabelWidth()
                chordLabel.viewScale = 1F
                chordLabel.visibility = VISIBLE
            }

            val chordData = chordInfosLine[index].chordData
            val rootTup = chordData.rootDataWithCapoTranspose(true)
            val onBassTup = chordData.onBassDataWithCapoTranspose(true)
            chordLabel.setChordText(
                ChordInfoWrapper.rootNameOfRootData(rootTup),
                ChordInfoWrapper.typeNameOfChord(
                    ChordDataWrapper(
                        chordData.root,
                        chordData.type,
                        chordData.onBass
                    ).handler, true
                ),
                ChordInfoWrapper.onBassNameOfOnBassData(onBassTup, null, false))
            // Narrows the label to the right edge of its rendered text, so the overlap passes
            // below work with the real width.
            labelLayoutParams.width = chordLabel.getContentRight()

            // findLyricPosition always returns the start margin as x, so every label begins at the
            // same left edge and only the passes below spread the labels out. The returned line
            // index is kept per label in linePositions.
            val position = findLyricPosition(mContext, chordInfosLine[index].tick, lyricInfosLine, maxWidth.toFloat())
            labelLayoutParams.leftMargin = position.first.x.toInt()
            labelLayoutParams.topMargin = position.first.y.toInt()
            linePositions.add(position.second)
        }
        val textJoined2 =
            LyricListViewAdapter.joinLyrics(lyricInfosLine)
        val lineTotalHeight2 = LyricListViewAdapter.measureTextSize(
            textJoined2,
            CommonUI.dpToPx(mContext, lyricFontSize).roundToInt(),
            lyricFont
        )
        val maxLine2 = (lineTotalHeight2.width / maxWidth) + 1
        // Lines added below the lyric when labels on the last line overflow.
        var lineCount = 0
        // For each lyric line, labels are first pushed right so none overlaps its predecessor,
        // then fitted to maxWidth.
        for (line in 0 until maxLine2) {
            val lineLabels = ArrayList<FrameLayout.LayoutParams>()
            var lineWidth = 0
            for (index in 0 until linePositions.size) {
                if (line == linePositions[index]) {
                    val params = chordLabels[index].layoutParams as FrameLayout.LayoutParams
                    lineLabels.add(params)
                    lineWidth += params.width + getLabelSpacing(mContext)
                }
            }
            for (i in 0 until lineLabels.size) {
                val position = lineLabels[i]
                val lastChordPosition =
                    if (i - 1 >= 0)
                        lineLabels[i - 1].leftMargin + lineLabels[i - 1].width + getLabelSpacing(mContext)
                    else 0

                // With spacing taken as 2 px, two labels 50 and 60 px wide that both start at 40
                // end up at 40 and 92.
                if (position.leftMargin < lastChordPosition) {
                    position.leftMargin = lastChordPosition
                }
            }
            if (line == maxLine2 - 1) {
                // Wrapped rows start one line spacing below the last lyric line, using the same 18
                // dp offset and 70 dp spacing that findLyricPosition uses for lyric lines.
                var topMargin = CommonUI.dpToPx(mContext, 18F).roundToInt() + getLineSpacing(mContext) * (line + 1)
                var lastChordPosition = 0
                for (i in 0 until lineLabels.size) {
                    // After the push-right pass each label starts past its predecessor's end. So
                    // once one label crosses maxWidth, every later one does too, and all of them
                    // move to wrapped rows starting at x 0.
                    if (lineLabels[i].leftMargin + lineLabels[i].width > maxWidth) {
                        if (lineCount == 0) {
                            lineCount++
                        } else {
                            // A new row is opened only when the next label would not fit after the
                            // labels already placed on the current row.
                            if (lastChordPosition + lineLabels[i].width > maxWidth) {
                                topMargin += getLineSpacing(mContext)
                                lineCount++
                                lastChordPosition = 0
                            }
                        }
                        lineLabels[i].leftMargin = lastChordPosition
                        lineLabels[i].topMargin = topMargin
                        lastChordPosition += lineLabels[i].width + getLabelSpacing(mContext)
                    }
                }
            } else {
                // On other lines, labels whose total width exceeds the line are packed from x 0
                // with fixed spacing.
                if (lineWidth > maxWidth) {
                    var lastChordPosition = 0
                    for (i in 0 until lineLabels.size) {
                        lineLabels[i].leftMargin = lastChordPosition
                        lastChordPosition += lineLabels[i].width + getLabelSpacing(mContext)
                    }
                } else {
                    // Otherwise labels are pulled left from the end. The last label's right edge
                    // is clamped to maxWidth and each earlier one to just before its successor,
                    // stopping at the first label that already fits. For example, with maxWidth
                    // 600 a last label at 580 and 50 wide moves to 550; a label before it at 520
                    // and 40 wide must then end by 548 and moves to 508.
                    var index = lineLabels.size - 1
                    while (index >= 0) {
                        val nextPosition = if (index == lineLabels.size - 1) {
                            maxWidth
                        } else {
                            lineLabels[index + 1].leftMargin - getLabelSpacing(mContext)
                        }

                        if (lineLabels[index].leftMargin + lineLabels[index].width > nextPosition) {
                            lineLabels[index].leftMargin = nextPosition - lineLabels[index].width

                            index--
                            continue
                        }

                        break
                    }
                }
            }
        }

        // Hides leftover labels so the touch handler, which only hits visible labels, cannot pick
        // a label past this chord list.
        if (chordInfosLine.size < chordLabels.size) {
            for (index in chordInfosLine.size until chordLabels.size) {
                chordLabels[index].visibility = INVISIBLE
            }
        }

        // Reports the measured lyric lines plus any rows added for wrapped chord labels, taking
        // the larger of that and maxLine.
        val lyricLineCount = maxLine2 + lineCount
        return if (maxLine < lyricLineCount) lyricLineCount else maxLine
    }

    fun updateLyricLabelWipe() {
        var builder = StringBuilder()
        for (item in lyricInfosLine) {
            item.lyric?.let {
                // Syllables flagged isWipe whose tick is still ahead of currentTick are drawn
                // white; played syllables and those without the flag are grey. Entries with a null
                // lyric add nothing.
                if (item.isWipe &&
                    item.tick.toInt() > currentTick.value
                ) {
                    builder.append("<font color=\"#ffffff\">" + item.lyric + "</font>")
                } else {
                    builder.append("<font color=\"#808080\">" + item.lyric + "</font>")
                }
            }
        }
        // Sets the size in pixels from the same lyricFontSize that layoutChordLabels measures
        // with, so the drawn text and the measured text stay the same size.
        binding.lyricText.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUI.dpToPx(mContext, lyricFontSize))
        binding.lyricText.text = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY)
        // Replaced on every redraw. A touch strictly inside a visible chord label publishes that
        // chord and consumes the event; any other touch returns false and is not consumed.
        binding.lyricText.setOnTouchListener { view, motionEvent ->
            if ((chordLabels.size > 0) and (chordInfosLine.size > 0)) {
                val eventX = motionEvent.x
                val eventY = motionEvent.y
                // If labels overlap, the first match in list order wins.
                val findLabel = chordLabels.firstOrNull {
                    it.visibility == VISIBLE &&
                            eventX > it.x &&
                            eventX < (it.x + it.width) &&
                            eventY > it.y &&
                            eventY < (it.y + it.height)
                }
                findLabel?.let {
                    LyricLiveDataManager.lyricListItemPress.publish(
                        LyricListViewAdapter.LyricChordInfo(
                            chordInfosLine[chordLabels.indexOf(it)].tick,
                            chordInfosLine[chordLabels.indexOf(it)].chordData
                        )
                    )
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }
    }

    fun setLyricInfos(lyricInfosLine: List<LyricInfoWrapper>) {
        // Copies the list so later changes to the caller's list do not affect the colouring, then
        // redraws at the current tick.
        this.lyricInfosLine = lyricInfosLine.toList()
        updateLyricLabelWipe()
    }

    companion object {
        val lyricFont = Typeface.SANS_SERIF
        const val lyricFontSize = 25F
        /**
         * Shared by all cells. A lyric counts as at or after a chord when its tick is no more than
         * this many ticks before the chord's tick.
         */
        var tickTolerance = 0

        private fun getLabelSpacing(context: Context): Int = CommonUI.dpToPx(context, 2F).roundToInt()
        /**
         * Applied on both sides when computing the usable width, and used as every label's
         * starting x.
         */
        fun getLineStartMargin(context: Context): Int = CommonUI.dpToPx(context, 40F).roundToInt()
        fun getLineSpacing(context: Context): Int = CommonUI.dpToPx(context, 70F).roundToInt()

        fun findLyricPosition(
            context: Context,
            tick: Int,
            lyricInfos: List<LyricInfoWrapper>,
            viewWidth: Float
        ): Pair<PointF, Int> {
            // These mirror getLineSpacing, getLineStartMargin and the 18 dp offset in
            // layoutChordLabels, which positions wrapped rows relative to the y values built here.
            val lineHeight = CommonUI.dpToPx(context, 70F)
            val startMargin = CommonUI.dpToPx(context, 40F)
            val topMargin = CommonUI.dpToPx(context, 18F)

            var lyricStrings = ""
            lyricInfos.forEach { item ->
                item.lyric?.let {
                    lyricStrings += it
                }
            }
            val text = AttributedStringEx(context, lyricStrings)
            text.addAttribute(TextAttribute.FONT, lyricFont)
            text.addAttribute(TextAttribute.SIZE, lyricFontSize)
            val textPaint = text.createTextPaint()
            val textPaintWidth = textPaint.measureText(text.rawText)
            val textPaintHeight = textPaint.getFontMetrics(null)
            // Despite its name this is an estimated line count: the measured width over viewWidth,
            // plus one. It caps the StaticLayout line count below.
            var totalViewHeight =
                ((SizeF(textPaintWidth, textPaintHeight).width) / viewWidth).toInt() + 1
            if (0 == text.textLength) {
                return Pair(PointF(startMargin, topMargin), 0)
            }

            // Count the characters that precede the lyric the chord belongs to.
            var textIndex = 0
            for (i in lyricInfos.indices) {
                val lyric = lyricInfos[i]

                var chordPosition = false
                // This takes the first lyric at or after the chord tick. It is kept only if it is
                // strictly closer than the next non-empty lyric, or if no such lyric follows. For
                // a chord at tick 480, lyrics at 500 and 520 give 20 < 40, so the first is kept;
                // on a tie, the search moves on. Lyrics after i with null text are skipped.
                if (lyric.tick.toInt() >= tick - tickTolerance) {
                    var nextLyric: LyricInfoWrapper? = null
                    for (v in i + 1 until lyricInfos.size) {
                        if (!lyricInfos[v].lyric.isNullOrEmpty()) {
                            nextLyric = lyricInfos[v]
                            break
                        }
                    }

                    if (nextLyric != null) {
                        val currentFragment = lyric.tick.toInt() - tick
                        val nextFragment = nextLyric.tick.toInt() - tick
                        if (abs(currentFragment) < abs(nextFragment)) {
                            chordPosition = true
                        }
                    } else {
                        chordPosition = true
                    }
                }

                if (chordPosition) {
                    break
                }

                lyric.lyric?.let {
                    textIndex += it.length
                }
            }

            // If no lyric qualifies, textIndex equals the full length and is clamped to the last
            // character, so the chord is placed using nearly the whole text.
            val lyricTextIndex =
                if (textIndex >= text.textLength) {
                    text.textLength - 1
                } else {
                    textIndex
                }

            val paint = text.createTextPaint()
            // Lays out only the text before the chosen lyric at viewWidth, so its line count
            // approximates the line where that lyric starts. For example, a prefix that wraps into
            // 2 lines, with an estimate of 3, gives line index 1 and y = 70 dp + 18 dp.
            val layout = StaticLayout.Builder.obtain(text.rawText, 0, lyricTextIndex, paint, viewWidth.toInt()).build()
            if (layout.lineCount <= totalViewHeight) {
                totalViewHeight = layout.lineCount
            }

            return Pair(
                PointF(
                    startMargin + 0F,
                    (totalViewHeight - 1) * lineHeight + topMargin
                ), (totalViewHeight - 1)
            )
        }
    }
}
