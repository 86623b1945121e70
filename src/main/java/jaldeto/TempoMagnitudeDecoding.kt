/*
 * Maps a stored Long code to a TempoMagnitude: -1 is Half, 0 is Equal and 1 is Double.
 */
package jaldeto

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.sp_front.core.error.CoreError

@Throws(CoreError.FailedToDecode::class)
internal fun TempoMagnitude.Companion.toTempoMagnitude(value: Long): TempoMagnitude {
    return when (value) {
        -1L -> TempoMagnitude.Half
        0L -> TempoMagnitude.Equal
        1L -> TempoMagnitude.Double
        else -> {
            // Any other code, such as 2 or -2, is rejected.
            throw CoreError.FailedToDecode
        }
    }
}
