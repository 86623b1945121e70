/*
 * Converts an A-B repeat range into its PBAB form by copying each optional point's zero-based
 * measure and beat, with a presence flag for each point.
 */
package app.registration

import app.model3.MusicalPosition2
import app.model3.PBABRepeatRange as PbabRepeatRange
import app.song.ABRepeatRange

class AbRepeatRangeMapper : ItemConverter {

  override fun convert(abRepeatRange: ABRepeatRange): PbabRepeatRange {
    val pointA = abRepeatRange.pointA?.run {
      MusicalPosition2(zeroBasedMeasure, zeroBasedBeat)
    }
    val pointB = abRepeatRange.pointB?.run {
      MusicalPosition2(zeroBasedMeasure, zeroBasedBeat)
    }

    // Each flag is true exactly when its point is non-null.
    return PbabRepeatRange(
        pointA != null,
        pointA,
        pointB != null,
        pointB
    )
  }
}
