/*
 * Reads the playing flag from a native notification, and the !! throws, failing the mapped stream,
 * if the flag is absent.
 */
package com.dalratix.sp_front.audio.player

import io.reactivex.functions.Function
import com.dalratix.sp_front.audio.NextValue

internal object IsPlayingMapper : Function<NextValue, Boolean> {

    fun extractIsPlaying(value: NextValue): Boolean {
        return value.boolValue!!
    }

    override fun apply(t: NextValue): Boolean {
        return extractIsPlaying(t)
    }
}
