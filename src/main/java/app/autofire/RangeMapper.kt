package app.autofire

import kotlin.ranges.ClosedRange
import kotlin.ranges.LongProgression

/**
 * Step 1 includes endInclusive; a start above endInclusive yields an empty list.
 */
inline fun <reified R : Any> ClosedRange<Long>.mapRange(transform: (Long) -> R) =
  LongProgression.fromClosedRange(start, endInclusive, 1).map { transform(it) }
