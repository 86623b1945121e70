/*
 * Returns the beat of the first listed entry on staff inStaff whose rectangle contains the point,
 * or null.
 */
@file:JvmName("BeatWithRegion_beatKt")

package com.dalratix.kotlinpaalib

import android.graphics.PointF
import com.dalratix.kotlinmusiccomponentlib.Beat

fun List<BeatWithRegion>.beat(point: PointF, inStaff: Long): Beat? {
    return this.firstOrNull {
        it.region.staffNumber == inStaff
                && it.region.rect.contains(point.x, point.y)
    }?.beat
}
