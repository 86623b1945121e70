/*
 * Converts a native notification holding a double range into an optional playable range, with the
 * same logic as the A-B repeat mapper.
 */
package com.dalratix.sp_front.audio.player

import io.reactivex.functions.Function
import app.util.DoubleRange
import com.dalratix.sp_front.audio.NextValue
import java.util.Optional

internal object PlayableRangeMapper : Function<NextValue, Optional<DoubleRange>> {

    // -1.0 on either end means that no range is set
    fun toOptionalRange(value: NextValue): Optional<DoubleRange> {
        // The !! throws when the notification carries no range, which fails the stream that
        // applies this mapper.
        val range = value.doubleRangeValue!!
        return if (range.lower == -1.0 || range.upper == -1.0) {
            Optional.empty()
        } else {
            Optional.of(DoubleRange(range.lower, range.upper))
        }
    }

    override fun apply(t: NextValue): Optional<DoubleRange> {
        return toOptionalRange(t)
    }
}
