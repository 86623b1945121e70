/*
 * Reads the playback position from a native notification, and the !! throws, failing the mapped
 * stream, if no double is present.
 */
package com.dalratix.sp_front.audio.player

import io.reactivex.functions.Function
import com.dalratix.sp_front.audio.NextValue

internal object PlayPositionMapper : Function<NextValue, Double> {

    fun extractPosition(value: NextValue): Double {
        return value.doubleValue!!
    }

    override fun apply(t: NextValue): Double {
        return extractPosition(t)
    }
}
