/*
 * Rebuilds the cell's segment buttons from a list of titles. It clears the radio group and adds
 * one equal-weight button per title, each with a position, text size and fixed height, and checks
 * only the first. An empty list leaves the group empty.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.octave

import android.util.TypedValue
import android.widget.RadioGroup

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton

class SegmentedTitlesAction(val cell: OctaveSettingCustomCell, val titles: List<String>) : () -> Unit {
    override fun invoke() {
        cell.segmentGroup.removeAllViews()
        titles.forEachIndexed { i, title ->
            val btn = SegmentedControlButton(cell.itemView.context)
            // position value for the first, last or a middle segment
            btn.position = when (i) {
                0 -> 0
                // With a single title, index 0 matches the first branch, so that lone segment gets
                // 0, not 2.
                titles.size - 1 -> 2
                else -> 1
            }
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            btn.text = title
            val h = run {
                // The height is rounded because LayoutParams takes a whole-pixel Int.
                val px = CommonUI.dpToPx(cell.itemView.context, 29f)
                val rx = Math.round(px)
                rx
            }
            val param = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, h, 1f)
            cell.segmentGroup.addView(btn, i, param)

            // Checking the first button with the listener detached keeps the rebuild from calling
            // onSegmentSelected.
            cell.segmentGroup.setOnCheckedChangeListener(null)
            btn.isChecked = (i == 0)
            cell.segmentGroup.setOnCheckedChangeListener(cell.checkedChangeListener)
        }
    }
}
