/*
 * Adds an extension that returns a new tuplet with both end points shifted by the same vector,
 * leaving the receiver unchanged.
 */
@file:JvmName("ScoreTupletKt")

package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF

/**
 * 連符オブジェクトのオフセットを取得する
 * @param point 追加座標
 */
fun ScoreTuplet.offset(point: PointF): ScoreTuplet {
    return ScoreTuplet.from(
        start = PointF(start.x + point.x, start.y + point.y),
        end = PointF(end.x + point.x, end.y + point.y),
        number = number, drawFrame = drawFrame, height = height
    )
}
