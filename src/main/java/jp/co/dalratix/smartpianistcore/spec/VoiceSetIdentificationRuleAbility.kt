/*
 * Says whether a voice set is identified by several voices or by one.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VoiceSetIdentificationRuleAbility {
    byMultipleVoice,
    bySingleVoice
}
