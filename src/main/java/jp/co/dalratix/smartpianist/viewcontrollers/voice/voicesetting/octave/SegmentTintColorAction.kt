/*
 * Applies one tint color to every segment button in the cell's radio group. Each child must be a
 * SegmentedControlButton, or the cast throws.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.octave

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton

class SegmentTintColorAction(val cell: OctaveSettingCustomCell, val color: Int) : () -> Unit {
    override fun invoke() {
        val count = cell.segmentGroup.childCount
        for (i in 0 until count) {
            (cell.segmentGroup.getChildAt(i) as SegmentedControlButton).tintColor = color
        }
    }
}
