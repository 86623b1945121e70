/*
 * Gives each of count slots the last beat region's staff number divided by count, truncated (7
 * over 3 gives [2, 2, 2]); no draw data or count ≤ 0 gives an empty list.
 */
package app.score

import app.state.AppState

class EvenDistribution : DistributionSource {
    override fun distribute(state: AppState, count: Long): List<Long> {
        val quantize = state.song.scoreDrawData ?: return emptyList()
        if (count <= 0L) return emptyList()
        val totalRegions = quantize.beatRegions.lastOrNull()?.region?.staffNumber?.toDouble() ?: 0.0
        val perStaff = (totalRegions / count.toDouble()).toLong()
        return List(count.toInt()) { perStaff }
    }
}
