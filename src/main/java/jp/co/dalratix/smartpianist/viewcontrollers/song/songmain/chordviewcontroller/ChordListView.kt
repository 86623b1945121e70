/*
 * A ListView of ChordProgressionViewCell rows that can report which inner view of a visible row
 * lies under a point.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionViewCell

class ChordListView : ListView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns the child index among the rows currently on screen together with the matching inner
     * view, or null when no row and inner view contain the point. x and y are in the list's
     * coordinates, while each inner view's hit rect is relative to its row, so the point is
     * shifted by the row's left and top.
     */
    fun findCellViewAt(x: Int, y: Int): Pair<Int, View>? {
        val childCount = this.childCount
        val rect = Rect()
        val rowRect = Rect()
        for (i in 0 until childCount) {
            // Any child that is not a ChordProgressionViewCell makes this cast throw
            // ClassCastException.
            val row = this.getChildAt(i) as ChordProgressionViewCell
            row.getHitRect(rect)
            if (rect.contains(x, y)) {
                // running at row hit
                row.views.forEach {
                    it.getHitRect(rowRect)
                    if (rowRect.contains(x - rect.left, y - rect.top)) {
                        return Pair(i, it)
                    }
                }
            }
        }

        return null
    }
}
