/*
 * On each tick it updates the playing state and sets the fragment's current cell range as the
 * adapter's A-B repeat range. It then refreshes the chord selection.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

internal class ChordMainFragmentTimingClockAction(private val startCell: Int, private val endCell: Int, private val beat: Int, private val fragment: ChordMainFragment) : Function0<Unit> {
    override fun invoke() {
        // 再生状態の更新
        fragment.updateChordPlayingState()

        // AB-Repeatのセルを設定
        val cell = fragment.currentCellRange()
        // Throws if the list adapter has not been set yet.
        fragment.chordListAdapter!!.setAbRepeatRange(cell)

        // 表示を更新
        fragment.updateChordSelection()
    }
}
