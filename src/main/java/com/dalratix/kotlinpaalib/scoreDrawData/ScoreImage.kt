package com.dalratix.kotlinpaalib.scoreDrawData

import android.graphics.RectF

data class ScoreImage private constructor(
	/** The filling region of the image. */
	private var _frame: RectF,
	/** The kind of image to draw. */
	val type: ScoreImageType,
) {
	/** Copies the frame so that the image owns its own instance. */
	init {
		// RectF is mutable, so this copy keeps later offset or set calls on the caller's rectangle
		// out of the image.
		_frame = RectF(_frame)
	}

	/** The filling region of the image. */
	val frame: RectF
		get() = _frame

	companion object {
		fun from(frame: RectF, type: ScoreImageType): ScoreImage {
			return ScoreImage(_frame = RectF(frame), type = type)
		}
	}
}
