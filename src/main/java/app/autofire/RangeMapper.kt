package app.autofire

import kotlin.ranges.ClosedRange
import kotlin.ranges.LongProgression

/**
 * Step 1 includes endInclusive; a start above endInclusive yields an empty list.
 */
inline fun <reified R : Any> ClosedRange<Long>.mapRange(transform: (Long) -> R) =
  LongProgression.fromClosedRange(start, endInclusive, 1).map { transform(it) }

/**
 * The same mapping for callers that hand the range in as an argument.
 */
object RangeMapper {
    inline fun <reified R : Any> mapRange(range: ClosedRange<Long>, transform: (Long) -> R) = range.mapRange(transform)
}
