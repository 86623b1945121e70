/*
 * Converts a library BeatWithRegion into a BeatWithRegion2 that holds the beat index, the staff
 * number and an SpRect of doubles.
 */
package app.presenter

import app.action2.BeatWithRegion2
import app.action2.SpRect
import app.action2.SpRegionOnScore
import com.dalratix.kotlinpaalib.BeatWithRegion

/**
 * Passes left, top, bottom minus top, then right minus left; a rect with left 10, top 20, right
 * 110 and bottom 70 gives (10.0, 20.0, 50.0, 100.0).
 */
private fun toRect(beatWithRegion: BeatWithRegion) = SpRect(
        beatWithRegion.region.rect.left.toDouble(),
        beatWithRegion.region.rect.top.toDouble(),
        beatWithRegion.region.rect.bottom.toDouble() - beatWithRegion.region.rect.top,
        beatWithRegion.region.rect.right.toDouble() - beatWithRegion.region.rect.left
)

private fun toStaffRegion(beatWithRegion: BeatWithRegion): SpRegionOnScore = SpRegionOnScore(
        beatWithRegion.region.staffNumber,
        toRect(beatWithRegion)
)

fun BeatWithRegion.toBeatRegion(): BeatWithRegion2 = BeatWithRegion2(
        beat.index,
        toStaffRegion(this)
)
