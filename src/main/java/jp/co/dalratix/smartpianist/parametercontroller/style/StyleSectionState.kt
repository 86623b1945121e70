/*
 * Names four states a style section can be in, with no values or behaviour attached.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

enum class StyleSectionState {
    stop,
    current,
    reserved,
    fill;
}
