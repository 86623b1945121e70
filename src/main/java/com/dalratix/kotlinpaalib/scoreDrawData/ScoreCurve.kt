package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF

data class ScoreCurve private constructor(
	/** Points of the curve. [from] requires exactly 4 of them. */
	private var _points: List<PointF>,
) {
	/** Copies the points so that the curve owns its own instances. */
	init {
		// Runs on every construction, so later changes to the caller's PointF objects never reach
		// the curve. The getter still hands out these own objects, which are mutable.
		_points = _points.map { PointF(it.x, it.y) }
	}

	/** Points of the curve. [from] requires exactly 4 of them. */
	val points: List<PointF>
		get() = _points

	companion object {
		/** Creates a curve from a copy of [points].
		@param points Points of the curve; there must be exactly 4 of them.
		*/
		fun from(points: List<PointF>): ScoreCurve {
			// Any other count, such as 3 or 5, throws AssertionError rather than
			// IllegalArgumentException.
			if (points.size != 4) throw AssertionError()
			return ScoreCurve(_points = points.map { PointF(it.x, it.y) })
		}
	}
}
