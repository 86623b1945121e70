/*
 * Selects which image of a voice icon pair getVoiceImage loads.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager

enum class VoiceImageSize {
    small, large
}
