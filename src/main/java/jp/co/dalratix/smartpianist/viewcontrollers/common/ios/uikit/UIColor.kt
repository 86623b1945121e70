package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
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
    /**
     * The app's accent and background colours, as the controls read them from UIColor. The accent is
     * what a segmented control's checked segment writes its title in, on the tint (the app's blue): white.
     */
    val accentColor: Int get() = AppColor.selectedTextColor
    val backgroundColor: Int get() = AppColor.backgroundColor
    val textColor: Int get() = AppColor.textColor
}

/** The colour 0xRRGGBB with the alpha (0 to 1). */
fun UIColor.rgb(rgb: Int, alpha: Float): Int = (rgb and 0xFFFFFF) or (Math.round(alpha * 255) shl 24)

/** The colour with its alpha replaced (0 to 1). */
fun Int.withAlpha(alpha: Float): Int = (this and 0xFFFFFF) or (Math.round(alpha * 255) shl 24)
