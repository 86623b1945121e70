/*
 * Holds a text item placed at a start point, with its font size and TextType. Both from and offset
 * build the value from a fresh PointF copy of the position.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF
import com.dalratix.kotlinpaalib.protobuf.TextType

data class ScoreText private constructor(
    private var _startPoint: PointF,
    val text: String,
    val fontSize: Double,
    val type: TextType
) {
    companion object {
        fun from(startPoint: PointF, text: String, fontSize: Double, type: TextType): ScoreText =
            ScoreText(PointF(startPoint.x, startPoint.y), text, fontSize, type)
    }

    // Store a private copy so callers can't mutate the start point
    init {
        _startPoint = PointF(_startPoint.x, _startPoint.y)
    }

    val startPoint: PointF get() = _startPoint
}

/**
 * Only the position moves: start (5,8) offset by (2,-3) gives (7,5), while text, fontSize and type
 * carry over as they are.
 */
fun ScoreText.offset(point: PointF): ScoreText {
    return ScoreText.from(
        PointF(
            startPoint.x + point.x,
            startPoint.y + point.y
        ),
        text,
        fontSize,
        type
    )
}
