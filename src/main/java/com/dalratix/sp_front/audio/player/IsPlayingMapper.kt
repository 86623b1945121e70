package com.dalratix.sp_front.audio.player

import app.rx.function.i_2
import com.dalratix.sp_front.audio.NextValue

internal object IsPlayingMapper : i_2<NextValue, Boolean> {

    /**
     * Throws NullPointerException when the value carries no boolean.
     */
    fun extractIsPlaying(value: NextValue): Boolean {
        return value.getBoolValue()!!
    }

    override fun apply(t: NextValue): Boolean {
        return extractIsPlaying(t)
    }
}
