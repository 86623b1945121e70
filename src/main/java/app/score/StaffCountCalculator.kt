/*
 * Estimates how many staffs fit the display height by dividing it by staff height plus spacing;
 * missing data or a non-positive staff height gives 0.
 */
package app.score

import app.state.AppState

class StaffCountCalculator : StaffCounter {
    // Extra vertical space added to each staff's height.
    internal val spacing = 10.0

    override fun countStaffsFitting(state: AppState): Long {
        val staffSize = state.song.scoreDrawData?.maxStaffSize ?: return 0L
        if (staffSize.height <= 0.0f) return 0L

        val area = state.song.songDisplayAreaSize ?: return 0L
        // Area 500 with staff height 40 gives floor(500 / 50) = 10.
        val rawLineCount = Math.floor(area.height / (staffSize.height + spacing)).toLong()
        return if (rawLineCount == 0L) 1L else rawLineCount
    }
}
