/*
 * Names the two stereo channels; longAsleftIsZero gives Left index 0 and Right 1.
 */
package com.dalratix.kotlinutilitylib

enum class StereoChannel {
    Left,
    Right;

    val longAsleftIsZero: Long
        get() = when(this) {
            Left -> 0L
            Right -> 1L
        }
}
