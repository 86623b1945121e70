/*
 * Maps three sensitivity levels to the ints 62, 64 and 66 and back again. fromValue turns any
 * other int into medium after calling MediaSessionCompat.H.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import android.support.v4.media.session.MediaSessionCompat

enum class AutoSectionChangeSensitivity {
    low,
    medium,
    high;

    val value: Int
        get() = when (this) {
            low -> 62
            medium -> 64
            high -> 66
        }

    companion object {
        fun fromValue(value: Int): AutoSectionChangeSensitivity =
            when (value) {
                62 -> low
                64 -> medium
                66 -> high
                else -> {
                    MediaSessionCompat.H(null, null, 0, 7)
                    medium
                }
            }
    }
}
