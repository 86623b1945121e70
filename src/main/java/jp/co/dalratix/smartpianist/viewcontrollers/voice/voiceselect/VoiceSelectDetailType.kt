/*
 * Names the display modes of a voice selection detail view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voiceselect

enum class VoiceSelectDetailType { favorites, allVoice, search }
