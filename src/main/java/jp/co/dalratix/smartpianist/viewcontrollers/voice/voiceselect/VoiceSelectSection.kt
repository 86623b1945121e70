/*
 * Names the two kinds of section in the voice list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voiceselect

enum class VoiceSelectSection
{
    favorites,
    allVoice
}
