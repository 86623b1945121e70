/*
 * Holds a line segment between two points with a broken-line flag. Both from and offset build the
 * line from fresh PointF copies, and offset returns a shifted line and leaves the original as it
 * was.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF

data class ScoreLine private constructor(
    private var _start: PointF,
    private var _end: PointF,
    val isBrokenLine: Boolean
) {
    companion object {
        fun from(start: PointF, end: PointF, isBrokenLine: Boolean): ScoreLine =
            ScoreLine(
                _start = PointF(start.x, start.y),
                _end = PointF(end.x, end.y),
                isBrokenLine = isBrokenLine
            )
    }

    val start: PointF get() = _start
    val end: PointF get() = _end
    val width = 1.0

    // Store private copies so callers can't mutate the line's points
    init {
        _start = PointF(_start.x, _start.y)
        _end = PointF(_end.x, _end.y)
    }
}

/**
 * Example: start (1,2) and end (3,4) offset by (10,5) give (11,7) to (13,9).
 */
fun ScoreLine.offset(point: PointF): ScoreLine {
    return ScoreLine.from(
        PointF(start.x + point.x, start.y + point.y),
        PointF(end.x + point.x, end.y + point.y),
        isBrokenLine
    )
}
