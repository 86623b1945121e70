package com.dalratix.sp_front.audio.player

import app.rx.function.i_2
import com.dalratix.sp_front.audio.NextValue

internal object PlayPositionMapper : i_2<NextValue, Double> {

    fun extractPosition(value: NextValue): Double {
        // Throws NullPointerException when the value carries no double.
        return value.getDoubleValue()!!
    }

    override fun apply(t: NextValue): Double {
        return extractPosition(t)
    }
}
