/*
 * Builds a BeatWithRegion whose region rectangle is shifted by the point's x and y, keeping the
 * same beat and staff number.
 */
@file:JvmName("BeatWithRegionKt")

package com.dalratix.kotlinpaalib

import android.graphics.PointF

fun BeatWithRegion.offset(point: PointF): BeatWithRegion {
    val beat = this.beat
    val staffNumber = this.region.staffNumber
    val rect = this.region.rect.also {
        it.offset(point.x, point.y)
    }

    return BeatWithRegion.from(
        beat,
        RegionOnScore.from(
            staffNumber,
            rect
        )
    )
}
