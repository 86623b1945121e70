/*
 * Maps a note value to the analyzer's quantize grid, one-to-one from quarter down to thirty-second
 * notes and their triplets.
 */
package app.score

import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinpaalib.ScoreAnalyzerQuantize

internal abstract class NoteValueMapper {
    companion object {
        /**
         * Any NoteValue not listed, such as longer values, falls back to T16, the same grid as
         * Sixteenth.
         */
        fun toQuantize(value: NoteValue): ScoreAnalyzerQuantize = when (value) {
            NoteValue.Quarter -> ScoreAnalyzerQuantize.T4
            NoteValue.TripletQuarter -> ScoreAnalyzerQuantize.T4triplet
            NoteValue.Eighth -> ScoreAnalyzerQuantize.T8
            NoteValue.TripletEighth -> ScoreAnalyzerQuantize.T8triplet
            NoteValue.Sixteenth -> ScoreAnalyzerQuantize.T16
            NoteValue.TripletSixteenth -> ScoreAnalyzerQuantize.T16triplet
            NoteValue.ThirtySecond -> ScoreAnalyzerQuantize.T32
            NoteValue.TripletThirtySecond -> ScoreAnalyzerQuantize.T32triplet
            else -> ScoreAnalyzerQuantize.T16
        }
    }
}
