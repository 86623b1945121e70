package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.graphics.Color

object UIColor {
    /**
     * Opaque ARGB ints, with clear as the only transparent entry. red is a var and can be
     * reassigned.
     */
    val black = Color.argb(255, 0, 0, 0)
    val darkGray = Color.argb(255, 85, 85, 85)
    val lightGray = Color.argb(255, 170, 170, 170)
    val white = Color.argb(255, 255, 255, 255)
    val gray = Color.argb(255, 128, 128, 128)
    var red = Color.argb(255, 255, 0, 0)
    val green = Color.argb(255, 0, 255, 0)
    val blue = Color.argb(255, 0, 0, 255)
    val orange = Color.argb(255, 255, 128, 0)
    val purple = Color.argb(255, 128, 0, 128)

    val clear = Color.argb(0, 0, 0, 0)

    /** The scale lines of the master EQ graph. */
    val eqScaleLine = Color.argb(255, 85, 85, 85)
}
