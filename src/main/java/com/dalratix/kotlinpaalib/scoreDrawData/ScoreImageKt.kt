@file:JvmName("ScoreImageKt")

package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.PointF
import android.graphics.RectF

/** Move with an offset value. "Immutable" for the owned data. */
fun ScoreImage.offset(point: PointF): ScoreImage {
	// RectF.offset changes in place, and frame is this image's own, so the copy keeps the receiver
	// unchanged.
	val frame = RectF(frame)
	frame.offset(point.x, point.y)
	return ScoreImage.from(frame, type)
}
