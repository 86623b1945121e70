/*
 * Holds a tie drawn either as one stroked curve or as two curves for a filled shape. Offset shifts
 * every curve point by the same amount.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF

data class ScoreTie private constructor(
    val type: ScoreTieDrawType,
    private var _curves: List<ScoreCurve>
) {
    companion object {
        /**
         * Throws AssertionError when a Stroke tie gets anything but one curve or a Fill tie
         * anything but two. Offset also goes through here, so shifted ties keep the same rule.
         */
        fun from(type: ScoreTieDrawType, curves: List<ScoreCurve>): ScoreTie {
            if (type == ScoreTieDrawType.Stroke) {
                if (curves.size != 1) throw AssertionError()
            }
            if (type == ScoreTieDrawType.Fill) {
                if (curves.size != 2) throw AssertionError()
            }
            return ScoreTie(type, curves.map { it.copy() })
        }
    }

    // Store private copies of the curves
    init {
        _curves = _curves.map { it.copy() }
    }

    val curves: List<ScoreCurve> get() = _curves
}

fun ScoreTie.offset(point: PointF): ScoreTie {
    return ScoreTie.from(
        type,
        curves.map { curve ->
            ScoreCurve.from(curve.points.map { PointF(it.x + point.x, it.y + point.y) })
        }
    )
}
