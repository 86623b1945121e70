/*
 * Supplies chord progression rows to a list, one ChordProgressionInfo per row, from an items list
 * that callers replace as a whole. getView picks an audio or a MIDI cell type from the shared
 * JaldeTo analysis result and sizes the row for the current layout mode. It then passes the
 * AB-repeat range and the selected range to ChordMainFragment and binds the cell with its measure
 * count and starting measure. Values given to the range setters and to useLargeLayout take effect
 * only when rows are next built.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.defaultHeight
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.expandedHeight

class ChordListViewAdapter(
        val context: Context,
        private val measuresPerCell: Int)
    : BaseAdapter() {

    class ChordProgressionInfo {
        // リストの各セルに表示されるコード情報
        var measureRanges: List<Pair<Int, Int>> = emptyList() // 開始小節、残り有効コード小節数
        /**
         * All position fields start at -1f until a value is assigned.
         */
        var locatorPosition: Float = -1f
        var left: Float = -1f
        var top: Float = -1f
        var right: Float = -1f
        var bottom: Float = -1f
    }

    var useLargeLayout: Boolean = false

    var items : List<ChordProgressionInfo> = ArrayList() // リスト表示の各セルに表示するコード情報配列

    private var abRepeatRange: ChordMainFragment.CellRangeData = ChordMainFragment.CellRangeData() // ABリピートの開始、終了セル番号
    private var selectedRange: ChordMainFragment.CellRangeData = ChordMainFragment.CellRangeData() // ユーザ選択のセル番号


    /** コード進行を取得する */
    private fun getJaldeTo(): JaldeToWrapper? {
        return SongSetupWrapper.shared.jaldeTo
    }

    /**
     * セルの高さを取得する
     */
    fun getCellHeight(): Int {
        // Large layout stacks both heights. For example, 60.4 px plus 40.3 px gives 100.7, which
        // rounds to 101.
        val value: Float = if (useLargeLayout) {
            CommonUI.dpToPx(context, expandedHeight) + CommonUI.dpToPx(context, defaultHeight)
        } else {
            CommonUI.dpToPx(context, expandedHeight)
        }
        return Math.round(value)
    }

    /**
     * The if body is empty, so an index outside 0..items.size-1 still reaches items[cellIndex],
     * which throws IndexOutOfBoundsException.
     */
    fun getChordInfo(cellIndex: Int): ChordProgressionInfo {
        if (cellIndex < 0 || cellIndex > items.size - 1) {
            // 範囲外のセル番号
        }
        return items[cellIndex]
    }

    /**
     * Only stores the range; visible rows keep their old marking until getView runs for them
     * again.
     */
    fun setAbRepeatRange(abRepeatRange: ChordMainFragment.CellRangeData) {
        this.abRepeatRange = abRepeatRange
    }

    fun setSelectedRange(selectedRange: ChordMainFragment.CellRangeData) {
        this.selectedRange = selectedRange
    }

    // override functions
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns null when there is no recycled view and no JaldeTo result. A recycled view is cast
     * and reused as it is.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val view: ChordProgressionViewCell
        if (convertView == null) {
            if (getJaldeTo() == null) {
                return null
            }

            // Only AnalyzeType.audio gets the base cell; every other type gets the MIDI cell.
            view = if (getJaldeTo()?.analyzeType == AnalyzeType.audio) {
                ChordProgressionViewCell(context, useLargeLayout)
            } else {
                ChordProgressionViewMIDICell(context, useLargeLayout)
            }
        } else {
            view = convertView as ChordProgressionViewCell
        }

        val chordInfo = getChordInfo(position)
        view.layoutParams = ViewGroup.LayoutParams(parent.width, getCellHeight())

        // 直接MIDIデータを解析した結果かどうかで、先頭のcellIndexに渡す値を変える
        // コードが拍頭から始まってない場合は、先頭の（まだコードが配置されてない）セルの分、マイナス１しておく。
        val cellDiff = if (getJaldeTo() != null &&
                getJaldeTo()?.analyzeType != AnalyzeType.MIDI &&
                getJaldeTo()?.beatIndexOfMeasure(0) != 0) {
            1
        } else {
            0
        }

        // 選択区間設定
        ChordMainFragment.applyAbRepeatRange(chordInfo, position, abRepeatRange)
        ChordMainFragment.applySelectedRange(chordInfo, position, selectedRange)

        // The second argument sums the remaining-measure counts. For example, [(0,2),(2,2)] gives
        // 4.
        view.bind(chordInfo, chordInfo.measureRanges.sumBy { it.second }, (position - cellDiff) * measuresPerCell)

        // loop region
        view.updateLoopPosition()

        // select cells
        view.updateEditAreaPosition(
                selectedRange.start == position,
                selectedRange.end == position
        )

        // Still -1f when no locator position has been set for this row.
        view.setLocatorPosition(chordInfo.locatorPosition)
        return view
    }
}
