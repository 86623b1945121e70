/*
 * Declares VoiceControllerKt, an empty class with no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

class VoiceControllerKt
