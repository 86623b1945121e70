/*
 * Holds the drawing data for a tuplet bracket: two end points, the tuplet number, a frame flag and
 * a height adjustment. The factory and the init block both copy the points, so changing a PointF
 * after passing it in does not move the stored bracket.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF

/**
 * 連符オブジェクト
 * @property start 始点座標
 * @property end 終点座標
 * @property number 連数
 * @property drawFrame 連符枠描画フラグ
 * @property height 連符描画高さ調整値
 */
data class ScoreTuplet private constructor(private var _start: PointF,
                                   private var _end: PointF,
                                   val number: Long,
                                   val drawFrame: Boolean,
                                   val height: Double) {

    /**
     * コンストラクタ
     */
    init {
        // Replaces the received point with a fresh copy, so every construction path, including the
        // data class copy, stores its own instance.
        _start = PointF(_start.x, _start.y)
        _end = PointF(_end.x, _end.y)
    }

    /**
     * コンパニオンが持つコンストラクタ
     */
    companion object {
        fun from(start: PointF,
                 end: PointF,
                 number: Long,
                 drawFrame: Boolean,
                 height: Double): ScoreTuplet {
            return ScoreTuplet(PointF(start.x, start.y), PointF(end.x, end.y), number, drawFrame, height)
        }
    }

    /**
     * 始点
     */
    val start: PointF
        get() = _start

    /**
     * 終点
     */
    val end: PointF
        get() = _end
}
