/*
 * Tells the selector whether it was opened from style or from audio arrange.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

enum class StyleSelectMode {
    fromStyle,
    fromAudioArrange,
}
