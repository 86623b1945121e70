/*
 * Turns the lyrics of the current song into ListView rows, one per lyric line, each with the
 * chords that fall within it when the lyric chord switch is on. buildLyricLines runs from the
 * constructor and can be called again; it fills count, lineLyricsInfos and chordInfosList from the
 * shared JaldeToWrapper. getView then reads those lists by position and sizes each
 * LyricListViewCell, either from its chord label layout or from the lyric's measured width.
 * playbackOffset turns the current song position and timing clock count into a tick that every
 * cell receives as its current position.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.support.v4.media.session.MediaSessionCompat
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockController
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.LineLyricsInfo
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.LyricInfoWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class LyricListViewAdapter : BaseAdapter {

    constructor(screenWidth: Int, mContext: Context) : super() {
        this.screenWidth = screenWidth
        this.context = mContext

        buildLyricLines()
    }

    companion object {
        /**
         * The width is measureText rounded up; the height is the font's recommended line spacing
         * from getFontMetrics, also rounded up. A fresh Paint is built on each call.
         */
        fun measureTextSize(text: String, textSize: Int, font: Typeface): Size {
            val paint = Paint()
            paint.textSize = textSize.toFloat()
            paint.typeface = font

            val width = Math.ceil(paint.measureText(text).toDouble()).toInt()
            val height = Math.ceil(paint.getFontMetrics(null).toDouble()).toInt()
            return Size(width, height)
        }

        // Converts [List<LyricInfoWrapper>] to [String].
        fun joinLyrics(lyricInfosLine: List<LyricInfoWrapper>): String {
            // An empty list gives an empty string.
            val joinedLyrics = StringBuilder()
            for (i in lyricInfosLine.indices) {
                joinedLyrics.append(lyricInfosLine[i].lyric)
            }
            return joinedLyrics.toString()
        }
    }

    // 画面幅.
    val screenWidth: Int

    // 歌詞行の総数.
    private var count = 0

    // 歌詞行データ.
    private val lineLyricsInfos = ArrayList<LineLyricsInfo>()

    /** The rows' lyric data, one entry a row, and their number. */
    val lyricInfos: List<LineLyricsInfo>
        get() = lineLyricsInfos
    val lineCount: Int
        get() = count

    // コード情報.
    val chordInfosList = ArrayList<ArrayList<LyricChordInfo>>()

    private val context: Context

    // 歌詞とコードを解析して、歌詞とコードをセルへ表示する為のデータを構築する.
    fun buildLyricLines() {
        // Everything is reset first, so an early return leaves an empty adapter.
        count = 0
        lineLyricsInfos.clear()
        chordInfosList.clear()

        // jaldeTo reads the shared wrapper on every access, so it is captured once here.
        val jaldeTo = this.jaldeTo
        // 歌詞情報が無い場合は何もしない.
        if (jaldeTo == null || jaldeTo.analyzeType != AnalyzeType.MIDI) {
            return
        }
        // tickTolerance becomes half the resolution minus the resolution/1920 ratio, with the
        // ratio counted as at least 1: resolution 480 gives 240 - 1 = 239, and resolution 3840
        // gives 1920 - 2 = 1918.
        val dbl = (jaldeTo.resolution * 1.0) / 1920.0
        LyricListViewCell.tickTolerance =
            (jaldeTo.resolution / 2) - (if (dbl < 1.0) 1 else dbl.toInt())

        count = jaldeTo.lyricsLineCount()
        var nextPosMeasure = 0
        var prevPosEndTick = 0
        for (i in 0 until count) {
            // 1行分の歌詞情報を取得.
            lineLyricsInfos.add(jaldeTo.lyricInfos(i)!!)

            // Each row's tick range starts where the previous row's range ended; the first row
            // starts at tick 0.
            if (i == 0) {
                nextPosMeasure = 0
            } else {
                nextPosMeasure = prevPosEndTick
            }

            val lyricInfos = jaldeTo.lyricInfos(i + 1)
            if (lyricInfos != null && lyricInfos.canGetLyricInfoWrapper(0)) {
                prevPosEndTick = lineLyricsInfos[i].lineEndTick.toInt()
            } else {
                prevPosEndTick = jaldeTo.tick(jaldeTo.numberOfBeats() - 1)
            }
            // The look-ahead line is needed only for the check above, so its wrapper is released
            // here; the one stored for line i is kept.
            lyricInfos?.destruction()

            jaldeTo.midiEventQuantize()
            val jaldeToLine =
                jaldeTo.midiChords(nextPosMeasure, prevPosEndTick)

            val tickLine = jaldeToLine.keys
            val ticks = tickLine.toTypedArray()
            // Sorting keeps each row's chords in ascending tick order.
            java.util.Arrays.sort(ticks)

            // 1行分のコード情報を構築する.
            val chordInfos = ArrayList<LyricChordInfo>()
            // The chord switch result is read for each row; when it is false no entry is added, so
            // chordInfosList stays shorter than lineLyricsInfos.
            val on = MediaSessionCompat.L5(parameterStorage, Pid.SONG_LYRIC_CHORD_ON_OFF, null, null, 6, null) as Boolean
            if (on) {
                for (tick in ticks) {
                    chordInfos.add(
                        LyricChordInfo(
                            tick.toInt(),
                            jaldeToLine[tick]!!
                        )
                    )
                }
                chordInfosList.add(chordInfos)
            }
        }

        return
    }

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Any {
        // 一行の歌詞データを返す.
        return lineLyricsInfos[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Builds one row: the width is the screen width, and the height starts at one line spacing and
     * grows to the number of lines the row needs plus 3 dp.
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        // Re-use the previously created view or, if none is available, create a new one.
        val cellView = if (v == null) {
            // Construct the Android view.
            LyricListViewCell(context)
        } else {
            // Recycled views are assumed to be LyricListViewCell, the only type this adapter
            // creates.
            v as LyricListViewCell
        }

        val cellParams = FrameLayout.LayoutParams(
                screenWidth, LyricListViewCell.getLineSpacing(context))
        cellView.layoutParams = cellParams // Apply layout policy.
        var cellHeight = 0

        // Every cell gets the same current playback tick, computed afresh on each call.
        cellView.currentTick.setValue(this.playbackOffset)
        // Positions at or past count get an emptied cell.
        if (count > position) {
            // 一行の歌詞データを取得.
            val lyricInfosLine = lineLyricsInfos[position].lyricInfos

            cellView.setLyricInfos(lyricInfosLine)

            // The chord switch is read again here and chordInfosList is indexed by position, so
            // this relies on the switch having been on when buildLyricLines last ran.
            val on = MediaSessionCompat.L5(parameterStorage, Pid.SONG_LYRIC_CHORD_ON_OFF, null, null, 6, null) as Boolean
            if (on) {
                // 1行分のコード情報を設定する.
                cellView.chordInfosLine = chordInfosList[position]

                // With no song data, cellHeight stays 0 and the cell keeps its one-line height.
                if (this.jaldeTo != null) {
                    cellHeight = cellView.layoutChordLabels(
                            lineLyricsInfos[position].lyricInfos,
                            chordInfosList[position],
                            screenWidth)
                }
            } else {
                // 歌詞のみの場合

                // コードラベル削除.
                for (chordLabel in cellView.chordLabels) {
                    // Labels left on a recycled cell are removed from its root layout.
                    cellView.binding.rootLayout.removeView(chordLabel)
                }
                cellView.chordLabels.clear()

                // 1行分の歌詞をひとつの文字列にする.
                val strLyric = joinLyrics(lineLyricsInfos[position].lyricInfos)
                val lyricSize = measureTextSize(
                        strLyric,
                        Math.round(CommonUI.dpToPx(context, LyricListViewCell.lyricFontSize)),
                        LyricListViewCell.lyricFont)
                // その文字列が改行をまたぐと、ひと行に収まりきれなくなるので、計算をし、あらたなセルの行数を計算.
                cellHeight = lyricSize.width / (screenWidth -
                        LyricListViewCell.getLineStartMargin(context) * 2) + 1

                // コードラベルを消す.
                cellView.chordInfosLine.clear()
            }

            if (cellHeight > 0) {
                // サイズ更新.
                val lineHeight = Math.round(CommonUI.dpToPx(context, 3.0f))
                // At 100 px spacing, 2 lines and density 2 this gives 100 * 2 + 6 = 206 px. The
                // cell still holds this same params object, so the new height is read when the
                // list measures it.
                cellParams.height = LyricListViewCell.getLineSpacing(context) * cellHeight + lineHeight
                cellView.invalidate()
            }
        } else {
            cellView.lyricInfosLine = ArrayList()
            cellView.chordInfosLine.clear()
        }

        return cellView
    }

    /**
     * Read from SongSetupWrapper.shared on each access rather than stored, so it follows the
     * current song.
     */
    val jaldeTo: JaldeToWrapper?
        get() {
            val jaldeToWrapper = SongSetupWrapper.shared.jaldeTo
            return jaldeToWrapper
        }

    /**
     * Gives the current lyric tick, which stays 0 unless MIDI-analysed data exists and the app
     * state reports a connection.
     */
    val playbackOffset: Int
        get() {
            var currentTick = 0

            val jaldeTo = this.jaldeTo
            if (jaldeTo != null && jaldeTo.analyzeType == AnalyzeType.MIDI) {
                val appState = DependencySetup.shared.appStateStore.current
                val isPlaying = appState.connectionState.isConnected

                if (isPlaying) {
                    val parameters = (MediaSessionCompat.L5(
                        parameterStorage,
                        Pid.SONG_POSITION,
                        null,
                        null,
                        6,
                        null
                    ) as List<Int>)

                    // Both SONG_POSITION values are shifted from 1-based to 0-based; the beat
                    // index is beatIndexOfMeasure of the first value plus the second.
                    val beat = parameters[0] - 1
                    val measure = parameters[1] - 1
                    val beatIndexOfMeasure = jaldeTo.beatIndexOfMeasure(beat)
                    val beatIndex = beatIndexOfMeasure + measure
                    val beatsOfMeasure = jaldeTo.timeSigDenom(beat).toFloat()
                    // Clocks per beat are 96 divided by the denominator from timeSigDenom: 24 for
                    // a denominator of 4, and 12 for 8.
                    val maxClockCount = 4.0f / beatsOfMeasure * 24.0f
                    val currentMaxClockCount = TimingClockController.clockCount

                    var shortestClockCount = maxClockCount
                    // The live clock count is capped at that maximum, so the fraction of the beat
                    // never exceeds 1.
                    if (currentMaxClockCount <= maxClockCount) {
                        shortestClockCount = currentMaxClockCount.toFloat()
                    }

                    val ratioOfBeat = shortestClockCount / maxClockCount
                    // With denominator 4, resolution 480 and 12 clocks, the ratio is 0.5 and 1 *
                    // 0.5 * 480 = 240 ticks past the beat's tick.
                    val ticksOfBeat = (4.0 / beatsOfMeasure * (ratioOfBeat.toDouble() * jaldeTo.resolution.toFloat())).toFloat()
                    val tick = jaldeTo.tick(beatIndex) + ticksOfBeat.toInt()
                    currentTick = tick

                    // lyricWipeOffset is added last, on top of the beat position.
                    currentTick += jaldeTo.lyricWipeOffset()
                }
            }

            return currentTick
        }

    /**
     * One chord in a row: its tick and the chord data as analysed.
     */
    class LyricChordInfo(
        // 開始タイミング
        val tick: Int,

        // コード情報の未加工品
        val chordData: AnalyzedChordDataWrapper
    )
}
