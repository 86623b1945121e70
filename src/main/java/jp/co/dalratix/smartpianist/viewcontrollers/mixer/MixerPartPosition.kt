/*
 * Three positions a mixer part can take: left end, right end or middle.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

enum class MixerPartPosition {
    leftEnd, rightEnd, middle
}
