package app.score

import app.song.PageSize
import com.dalratix.kotlinpaalib.ScoreDisplaySize

/** Converts a [PageSize] to the [ScoreDisplaySize] used for the score display. */
fun PageSize.toDisplaySize(): ScoreDisplaySize = when (this) {
	// The when is exhaustive, so a new PageSize entry must be mapped here.
	PageSize.Small -> ScoreDisplaySize.Minimam
	PageSize.Medium -> ScoreDisplaySize.Normal
	PageSize.Large -> ScoreDisplaySize.Maximum
}
