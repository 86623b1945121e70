/*
 * Describes a rectangular beat area on a numbered staff, built either from a caller's rectangle or
 * from a pair of native beat lines.
 */
package com.dalratix.kotlinpaalib

import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import com.dalratix.kotlinpaalib.protobuf.ResultMessage.BeatLine

/**
 * The rectangle is copied on construction and on every assignment, so later changes to a RectF
 * passed in do not alter the region.
 */
data class RegionOnScore private constructor(var staffNumber: Long, private var _rect: RectF) {

    companion object {
        fun from(
            staffNumber: Long,
            rect: RectF,
        ) = RegionOnScore(staffNumber, RectF(rect))

        internal fun from(
            staffNumber: Long,
            line1: BeatLine,
            line2: BeatLine,
        ): RegionOnScore {
            if (line1.startPoint == null) throw AssertionError()
            if (line2.startPoint == null) throw AssertionError()
            if (line1.endPoint == null) throw AssertionError()
            if (line2.endPoint == null) throw AssertionError()

            // The left edge sits 10 units before the smaller start x and the top is fixed at 0:
            // start x 100 and 140 give left 90, width 40, right 130.
            val leftTop = PointF(minOf(line1.startPoint!!.x, line2.startPoint!!.x) - 10f, 0.0f)
            val width = maxOf(1f, (maxOf(line1.startPoint!!.x, line2.startPoint!!.x) - minOf(line1.startPoint!!.x, line2.startPoint!!.x)).toFloat())
            // The height runs from the smallest start y to the largest end y: start y 20 and 25
            // with end y 80 and 90 give 70; the width is never below 1.
            val rightBottom =
                SizeF(
                    width,
                    (maxOf(line1.endPoint!!.y, line2.endPoint!!.y) - minOf(line1.startPoint!!.y, line2.startPoint!!.y)).toFloat(),
                )

            return RegionOnScore(
                staffNumber,
                RectF(
                    leftTop.x,
                    leftTop.y,
                    leftTop.x + rightBottom.width,
                    leftTop.y + rightBottom.height,
                ),
            )
        }
    }

    var rect: RectF
        get() = _rect
        set(value) {
            _rect = RectF(value)
        }

    init {
        _rect = RectF(rect)
    }
}
