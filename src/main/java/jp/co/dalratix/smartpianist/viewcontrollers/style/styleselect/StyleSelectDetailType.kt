/*
 * Lists the kinds of style list the selector can open, including the two search variants.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

enum class StyleSelectDetailType {
    favorites,
    recommended,
    allStyle,
    searchFromStyle,
    searchFromAudioArrange,
}
